/*
 * Runs a ten-question spelling game. A level's words are loaded from the database, each question
 * plays a word's sound, and the player types the word, earning ten points for a correct answer.
 * onCreate fills quizArray from the level list, then showNextQuiz takes out one random entry,
 * plays its sound and starts a 20-second CounterClass. Submitting cancels that timer and shows a
 * right/wrong dialog, then the answer dialog; goNext calls the timer's onFinish by hand, which
 * either asks the next question or, once quizCount reaches QUIZ_COUNT, opens the results screen. A
 * timer that runs out reaches onFinish by itself and moves on without scoring.
 */
package com.talvinix.ng.learnndebele.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.Dialog.AnswerDialog;
import com.talvinix.ng.learnndebele.Dialog.AnswerSignDialog;
import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WritingGameActivity extends AppCompatActivity {

    DatabaseHelper db;
    int levelNumber;

    @BindView(R.id.writinGameProgressBar)
    MaterialProgressBar writinGameProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.write)
    EditText ansText;

    private static final int QUIZ_COUNT = 10;
    private String rightAns;
    /**
     * Running score, not a count: OnSubmit adds 10 per right answer, so ten right answers give
     * 100, and this value is sent to the results screen as RIGHT_ANS_COUNT.
     */
    private int rightAnsCount = 0;
    /**
     * Number of the question on screen, starting at 1; onFinish compares it with QUIZ_COUNT before
     * incrementing, so the results screen opens when the tenth question ends.
     */
    private int quizCount = 1;
    long sec = 1;

    List<Word> dataList;
    /**
     * Taken from the current quiz entry for the answer dialog, which shows them as "biniWord -
     * englishWord".
     */
    String englishWord, biniWord;

    CounterClass timeCount;
    /**
     * Incremented once per timer tick and not reset between questions, so it adds up over the
     * whole session.
     */
    long timePassed = 0;

    AnswerDialog answerDialog;
    AnswerSignDialog answerSignDialog;

    int hintCount = 3;
    int livesCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views are created with it.
        setTheme(Splash.current_Theme.getTheme_ref());
        setContentView(R.layout.activity_writing_game);
        // Fills the @BindView fields; they are null before this call, so every view access below
        // must come after it.
        ButterKnife.bind(this);
        db = new DatabaseHelper(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Spelling Bee");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Level defaults to 1 when the extra is missing, and the switch also falls back to level
        // one for any number outside 1 to 5.
        levelNumber = intent.getIntExtra("level",1);

        // Each list is asked for with true, which leaves out rows whose sound is marked as
        // missing, since every question starts by playing a sound.
        switch(levelNumber) {
            case 1:
                dataList = db.getLevelOneList(true);
                break;
            case 2:
                dataList = db.getLevelTwoList(true);
                break;
            case 3:
                dataList = db.getLevelThreeList(true);
                break;
            case 4:
                dataList = db.getLevelFourList(true);
                break;
            case 5:
                dataList = db.getLevelFiveList(true);
                break;
            default:
                dataList = db.getLevelOneList(true);
        }

        points.setText("Pts: " + rightAnsCount);

        // Draws a random index once per word, so picks are made with replacement: with three
        // words, draws of 2, 0, 2 repeat one word and leave another out. Each entry holds the
        // sound name, the getBini text and the English text at positions 0, 1 and 2, and
        // showNextQuiz reads them by those positions.
        for (int i =0; i<dataList.size(); i++){
            int index = r.nextInt(dataList.size());
            List<Object> rowcon = new ArrayList<>();
            rowcon.add(dataList.get(index).getSound());
            rowcon.add(dataList.get(index).getBini());
            rowcon.add(dataList.get(index).getEnglish());
            quizArray.add(rowcon);
        }

        try {
            showNextQuiz();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow asks for confirmation; YES stops the sound and timer and returns
        // to the level list for game 2, and CANCEL only closes the dialog.
        if(id == android.R.id.home){
            AlertDialog.Builder warningBuild = new AlertDialog.Builder(WritingGameActivity.this);
            warningBuild.setTitle("Alert!");
            warningBuild.setMessage("Are you sure you wish to exit?");
            warningBuild.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mp.release();
                    timeCount.cancel();
                    Intent i = new Intent(WritingGameActivity.this, LevelsActivity.class);
                    i.putExtra("gameID", 2);
                    i.putExtra("gameName", "Spelling Bee");
                    startActivity(i);
                    finish();
                }
            });

            warningBuild.setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            AlertDialog alert = warningBuild.create();
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }

    Random r = new Random();
    MediaPlayer mp;

    /**
     * Questions still to be asked; showNextQuiz removes each entry it uses, so no entry is asked
     * twice, though duplicate entries from onCreate can repeat a word.
     */
    ArrayList<List<Object>> quizArray = new ArrayList<>();
    private void showNextQuiz() throws Exception {
        // quizCount is shown against the fixed total of 10, not against the size of quizArray.
        progress.setText(quizCount + "/"+ QUIZ_COUNT);
        ansText.setText("");

        Random random = new Random();
        int randomIndex = random.nextInt(quizArray.size());
        List<Object> quiz_item = quizArray.get(randomIndex);

        String sound_url = (String) quiz_item.get(0);
        // Look up the sound's resource id in the raw directory
        int sound_resource = getResources().getIdentifier(sound_url, "raw", getPackageName());

        // The previous question's player is stopped and released before a new one is created, so
        // only one MediaPlayer is held at a time.
        if (mp != null) {
            mp.stop();
            mp.release();
        }
        mp = MediaPlayer.create(getApplicationContext(),sound_resource);
        mp.start();
        String binWord = quiz_item.get(1).toString();
        // Stored lowercased; OnSubmit lowercases the typed text too, so "ABC" typed matches a
        // stored "abc".
        rightAns = binWord.toLowerCase();
        englishWord = quiz_item.get(2).toString();
        biniWord = quiz_item.get(1).toString();
        // Removed only after its fields have been read, so the entry is not offered again.
        quizArray.remove(randomIndex);
        // 20 000 ms with a tick every 10 ms; onTick updates the clock and progress bar, and
        // onFinish moves on if the player does not submit first.
        timeCount= new CounterClass(20000,10);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause finishes the game; its timer and player go with it. Both are null when the
        // first question could not be asked.
        if (timeCount != null) timeCount.cancel();
        if (mp != null) mp.release();
    }

    /**
     * Replays the current question's sound; once playback has completed, start() plays it again
     * from the beginning.
     */
    public void OnListenClick(View view) {
        mp.start();
    }

    public void OnSubmit(View view) {
        int maxTime = 10 -  (int) timeCount.getTimePassed();
        int scorePoint = maxTime / 10;
        // Exact match after lowercasing both sides, so leading or trailing spaces in the typed
        // text make the answer wrong.
        if(ansText.getText().toString().toLowerCase().equals(rightAns)) {
            // Each right answer is worth 10 points, whatever time it took.
            rightAnsCount = rightAnsCount + 10;
            points.setText("Pts: " + rightAnsCount);
            answerSignDialog = new AnswerSignDialog(WritingGameActivity.this, true);
            answerSignDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not cancelable, so Back does not close it; goNext dismisses it.
            answerSignDialog.setCancelable(false);
            answerSignDialog.show();
        } else {
            answerSignDialog = new AnswerSignDialog(WritingGameActivity.this, false);
            answerSignDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            answerSignDialog.setCancelable(false);
            answerSignDialog.show();
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // The answer dialog follows one second after the right/wrong sign, posted to the main
        // thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The game may have been left in that second; a finished one shows no dialog.
                if (isFinishing()) return;
                answerDialog = new AnswerDialog(WritingGameActivity.this, biniWord + " - " + englishWord);
                answerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                answerDialog.setCancelable(false);
                answerDialog.show();
            }
        }, 1000);
        // Stops the countdown so onFinish is not triggered by time; goNext calls it instead once
        // the answer has been seen.
        timeCount.cancel();
    }

    /**
     * Dismisses both dialogs and calls onFinish directly, since the timer was cancelled in
     * OnSubmit and will not call it.
     */
    public void goNext(View view) {
        answerDialog.dismiss();
        answerSignDialog.dismiss();
        timeCount.onFinish();
    }

    @Override
    protected void onPause() {
        // No pause or resume state is kept: any move to the background ends the activity, and
        // onDestroy then stops the timer and the sound.
        finish();
        super.onPause();
    }

    /**
     * Countdown for a single question; showNextQuiz creates a new one each time, but every
     * instance writes to the activity's shared timePassed.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            timePassed +=1;
            // Shows whole seconds left, so 12 345 ms gives 00:12; the fixed 00 minutes holds
            // because a question lasts 20 s.
            String hms = String.format("00:%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            timer.setText(hms);
            // The cast applies to millisUntilFinished before dividing, so 20 000 ms left gives 100
            // and 1 000 ms gives 5.
            int progress = (int) millisUntilFinished/200;
            // The animated setProgress overload exists only from API 24 (N); older versions use
            // the plain one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                writinGameProgressBar.setProgress(progress, true);
            } else
                writinGameProgressBar.setProgress(progress);
        }

        @Override
        public void onFinish() {
            // When question 10 ends, the results screen opens with the score, level and game id.
            if (quizCount == QUIZ_COUNT) {
                Intent i = new Intent(WritingGameActivity.this,ResultMain.class);
                i.putExtra("RIGHT_ANS_COUNT",rightAnsCount);
                i.putExtra("gameID", 2);
                i.putExtra("gameName", "Writing Game");
                i.putExtra("level", levelNumber);
                startActivity(i);
            } else {
                quizCount += 1;
                // Hides the keyboard left open from typing the previous answer.
                closeSoftKeyboard();
                try {
                    showNextQuiz();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns the shared tick count, not seconds.
         */
        public long getTimePassed() {
            return timePassed;
        }
    }
     /**
      * Does nothing when no view has focus, since there is then no window token to hide the
      * keyboard from.
      */
     public void closeSoftKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Back works like the toolbar's up arrow: the same confirmation and the same return to the
     * level list.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder warningBuild = new AlertDialog.Builder(WritingGameActivity.this);
        warningBuild.setTitle("Alert!");
        warningBuild.setMessage("Are you sure you wish to exit?");
        warningBuild.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mp.release();
                timeCount.cancel();
                Intent i = new Intent(WritingGameActivity.this, LevelsActivity.class);
                i.putExtra("gameID", 2);
                i.putExtra("gameName", "Spelling Bee");
                startActivity(i);
                finish();
            }
        });

        warningBuild.setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });
        AlertDialog alert = warningBuild.create();
        alert.show();
    }
}
