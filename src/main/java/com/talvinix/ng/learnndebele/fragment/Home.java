package com.talvinix.ng.learnndebele.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.app.BeninDetails;
import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.OpenWebsiteActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Home screen: shows a daily word from one category, the current date and time, and links out to
 * the website and social pages.
 */
public class Home extends Fragment {

    @BindView(R.id.binipharse) TextView translation;
    @BindView(R.id.englishtrans) TextView nativePhrase;
    @BindView(R.id.time) TextView timez;
    @BindView(R.id.card_view2) CardView history;
    @BindView(R.id.playSound) ImageView playSoundIcon;
    @BindView(R.id.ib_fb) ImageButton ibFacebook;
    @BindView(R.id.ib_twitter) ImageButton ibTwitter;
    @BindView(R.id.ib_aflang) ImageButton ibAflang;
    private MediaPlayer mp;
    private Random r = new Random();
    private int num;
    private List<Word> wordList;
    private DatabaseHelper databaseHelper;
    private int wordID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, view);

        // Listeners are attached only after binding, since the buttons are null before it.
        setListeners();

        databaseHelper = new DatabaseHelper(getActivity());
        // An empty player is made up front so playSound can always stop and release the current
        // one.
        mp = new MediaPlayer();

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, BeninDetails.class);
                context.startActivity(intent);
            }
        });

        //set time
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        Date date = new Date();
        String Result = dateFormat.format(date);
        timez.setText(Result);

        //declare sharedPreference variables
        SharedPreferences sp = getActivity().getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);

        //retrieve stored data from shared preference
        int dayOfMonth = sp.getInt("dayOfMonth", 0);

        // 0 is never a real date number, so it can stand for nothing stored yet.
        if (dayOfMonth == 0) { // this indicates that no previous entry made in the sharedPref. True for first time app usage.

            SharedPreferences.Editor spe = getActivity().getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE).edit();

            spe.putInt("dayOfMonth", today()); //save current date
            // The first launch always starts with category 0, greeting.
            spe.putInt("wordID", 0); //save ID of the current feature : Greeting
            wordID = 0;

            getDataList();

            // nextInt throws when the list is empty, so the category must hold at least one word.
            num = r.nextInt(wordList.size());

            //set the english and bini variable to text
            nativePhrase.setText(wordList.get(num).getEnglish());
            translation.setText(wordList.get(num).getBini());

            // Sound plays on its own only on the first creation of this fragment in the process;
            // recreations stay silent.
            if (MainActivity.isFirstTime) playSound(wordList.get(num).getSound());

            spe.putInt("wordPosition", num); //save current word position in the category
            // apply saves in the background; the values stay readable from this store at once.
            spe.apply(); //save now!

        } else { // this indicates that stored data exists.
            int currentDay = today(); //get current date
            // On a new day this value is advanced, not shown again.
            wordID = sp.getInt("wordID", 0); //get ID of the word to get on home page

            // The whole date is compared, so a relaunch on the same day keeps the saved word
            // instead of drawing a new one, and the same day number in another month is a new day.
            if (dayOfMonth == currentDay) { //if the date is still the same. True when soft relaunch.

                // The saved index is reused as is, so it must still be in range for the list that
                // getDataList loads.
                num = sp.getInt("wordPosition", 0); //get the saved position of current word in the category

                getDataList();

                nativePhrase.setText(wordList.get(num).getEnglish());
                translation.setText(wordList.get(num).getBini());

                if (MainActivity.isFirstTime) playSound(wordList.get(num).getSound());
            } else { //if new day. True when relaunch during next day.

                // Example: a saved wordID of 5 becomes 6, is reset to 1, and day one's greeting
                // (0) is never picked again.
                wordID = ++wordID;
                if (wordID > 5) wordID = 1; //the daily word cycles through categories 1 to 5 only, hence wordID should not exceed 5.

                getDataList();
                num = r.nextInt(wordList.size());

                nativePhrase.setText(wordList.get(num).getEnglish());
                translation.setText(wordList.get(num).getBini());

                if (MainActivity.isFirstTime) playSound(wordList.get(num).getSound());

                SharedPreferences.Editor editor = getActivity().getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE).edit();

                editor.putInt("wordID", wordID);
                editor.putInt("wordPosition", num);
                // currentDay is stored so later launches on this day count as a soft relaunch.
                editor.putInt("dayOfMonth", currentDay);
                editor.apply();
            }
        }

        // Cleared after the first display so later creations of Home do not play the sound on
        // their own.
        MainActivity.isFirstTime = false;

        //play sound button is clicked
        playSoundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replays the word chosen above; num and wordList are fixed for the life of this
                // view.
                playSound(wordList.get(num).getSound());
            }
        });

        return view;
    }

    /**
     * Today's date as one number, year * 1000 + day of the year, which is what "dayOfMonth" holds.
     */
    private static int today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Each button opens OpenWebsiteActivity and passes it a "title" and a "url" extra.
     */
    private void setListeners() {
        ibAflang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, OpenWebsiteActivity.class);
                intent.putExtra("title", "Our Website");
                intent.putExtra("url", "http://www.sampleorg.example/");
                context.startActivity(intent);
            }
        });

        ibFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, OpenWebsiteActivity.class);
                intent.putExtra("title", "Follow us on Facebook");
                intent.putExtra("url", "http://www.facebook.com/sampleorg/");
                context.startActivity(intent);
            }
        });

        ibTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, OpenWebsiteActivity.class);
                intent.putExtra("title", "Follow us on Twitter");
                intent.putExtra("url", "https://twitter.com/sampleorg");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Maps wordID to a category name. Cases 0 to 25 follow the same order as the images and titles
     * in Learn. Any other value matches no case and leaves wordList as it was.
     */
    private void getDataList() {
        switch (wordID) {
            case 0:
                wordList = databaseHelper.getListOfWords("greeting");
                break;

            case 1:
                wordList = databaseHelper.getListOfWords("general_conversation");
                break;

            case 2:
                wordList = databaseHelper.getListOfWords("family");
                break;

            case 3:
                wordList = databaseHelper.getListOfWords("emergency");
                break;

            case 4:
                wordList = databaseHelper.getListOfWords("numbers");
                break;

            case 5:
                wordList = databaseHelper.getListOfWords("fashion");
                break;

            case 6:
                wordList = databaseHelper.getListOfWords("food_drinks");
                break;

            case 7:
                wordList = databaseHelper.getListOfWords("dating");
                break;

            case 8:
                wordList = databaseHelper.getListOfWords("shopping");
                break;

            case 9:
                wordList = databaseHelper.getListOfWords("cooking");
                break;

            case 10:
                wordList = databaseHelper.getListOfWords("directions");
                break;

            case 11:
                wordList = databaseHelper.getListOfWords("places");
                break;

            case 12:
                wordList = databaseHelper.getListOfWords("time_date");
                break;

            case 13:
                wordList = databaseHelper.getListOfWords("colours");
                break;

            case 14:
                wordList = databaseHelper.getListOfWords("electronics");
                break;

            case 15:
                wordList = databaseHelper.getListOfWords("transport");
                break;

            case 16:
                wordList = databaseHelper.getListOfWords("human_anatomy");
                break;

            case 17:
                wordList = databaseHelper.getListOfWords("well_being");
                break;

            case 18:
                wordList = databaseHelper.getListOfWords("fruits_nuts");
                break;

            case 19:
                wordList = databaseHelper.getListOfWords("tourism");
                break;

            case 20:
                wordList = databaseHelper.getListOfWords("animals");
                break;

            case 21:
                wordList = databaseHelper.getListOfWords("professions");
                break;

            case 22:
                wordList = databaseHelper.getListOfWords("subjects");
                break;

            case 23:
                wordList = databaseHelper.getListOfWords("hobbies");
                break;

            case 24:
                wordList = databaseHelper.getListOfWords("housing");
                break;

            case 25:
                wordList = databaseHelper.getListOfWords("conjugation");
                break;
        }
    }

    /**
     * The lookup and playback run on a new thread each call. The player field is swapped in from
     * that thread, one thread at a time, with the context taken while the fragment is attached.
     */
    private void playSound(final String sound_name) {
        final Context context = getActivity();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (sound_name != null) {
                    int sound_id = context.getResources().getIdentifier(sound_name, "raw", context.getPackageName());
                    if (sound_id != 0) {

                        // The current player is released before being replaced, so one clip plays
                        // at a time. After onDestroyView there is none, and nothing plays.
                        synchronized (Home.this) {
                            if (mp == null) return;
                            mp.stop();
                            mp.release();

                            mp = MediaPlayer.create(context, sound_id);
                            mp.start();
                        }
                    }
                }
            }
        });
        t.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player made in onCreateView goes with its view.
        synchronized (this) {
            mp.release();
            mp = null;
        }
    }
}
