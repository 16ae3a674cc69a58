/*
 * Runs a ten-round listening quiz. onCreate loads one level's words and builds a pool of
 * questions, each holding a sound name, the correct English word and three neighbouring English
 * words. showNextQuiz plays the sound, shuffles the four choices onto the buttons and starts a
 * 15-second CounterClass. A tap goes to checkAnswer, which scores the answer, stops the timer and
 * after three seconds starts the chained slide-out in view_animation; the last slide-out calls the
 * timer's onFinish itself, which is also where an expired timer lands. onFinish either moves to
 * the next round or opens ResultMain with the score, and leaving the screen or confirming exit
 * ends the game.
 */
package com.talvinix.ng.learnndebele.app;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TranslationGameActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress) TextView progress;
    @BindView(R.id.points) TextView points;
    @BindView(R.id.timer) TextView timer;
    @BindView(R.id.ansBtn1) TextView ansBtn1;
    @BindView(R.id.ansBtn2) TextView ansBtn2;
    @BindView(R.id.ansBtn3) TextView ansBtn3;
    @BindView(R.id.ansBtn4) TextView ansBtn4;
    @BindView(R.id.translationProgressBar) MaterialProgressBar translationProgressBar;

    DatabaseHelper db;
    /**
     * Words of the chosen level; every question and its distractors come from this list.
     */
    List<Word> dataList;

    /**
     * Timer of the current round; showNextQuiz replaces it each round, and checkAnswer, the exit
     * dialogs and the results path cancel it.
     */
    CounterClass timeCount;
    /**
     * Grows by one on each CounterClass tick and is not reset between rounds.
     */
    long timePassed = 0;

    Random r = new Random();
    /**
     * English text of the current round's correct choice, compared against the tapped button's
     * text.
     */
    private String rightAns;
    /**
     * Holds a score, not a count: each right answer adds 10, and the total is sent to ResultMain
     * as RIGHT_ANS_COUNT.
     */
    private int rightAnsCount = 0;
    private static final int QUIZ_COUNT = 10;
    /**
     * 1-based number of the current round; the game ends in onFinish when it equals QUIZ_COUNT.
     */
    private int quizCount = 1;
    /**
     * Player for the current round's sound; showNextQuiz replaces and releases it, and
     * OnListenClick reuses it.
     */
    MediaPlayer mp;
    int levelNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated layout uses it.
        setTheme(Splash.current_Theme.getTheme_ref());
        setContentView(R.layout.activity_translation_game);
        ButterKnife.bind(this);

        db = new DatabaseHelper(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Translation Game");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra means level 1, and values outside 1 to 5 also fall back to the level one
        // list.
        levelNumber = getIntent().getIntExtra("level",1);

        switch (levelNumber){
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
                break;
        }

        points.setText("Pts: " + rightAnsCount);

        // Builds one question per word slot, picking a random word each time, so a word can appear
        // in several questions or in none. Distractors are the three words after the pick, or the
        // three before it near the end of the list: with 10 words, pos 6 uses 7, 8 and 9, while
        // pos 7 fails 7 + 3 < 10 and uses 6, 5 and 4.
        for(int i = 0; i < dataList.size(); i++){

            int pos = r.nextInt(dataList.size());
            // Layout of each question: index 0 is the sound resource name, 1 the correct English
            // word, 2 to 4 the distractors; showNextQuiz relies on this order.
            List<Object> quiz = new ArrayList<>();
            quiz.add(dataList.get(pos).getSound());
            quiz.add(dataList.get(pos).getEnglish());

            if((pos + 3) < dataList.size()){
                quiz.add(dataList.get(pos + 1).getEnglish());
                quiz.add(dataList.get(pos + 2).getEnglish());
                quiz.add(dataList.get(pos + 3).getEnglish());
            } else {
                quiz.add(dataList.get(pos - 1).getEnglish());
                quiz.add(dataList.get(pos - 2).getEnglish());
                quiz.add(dataList.get(pos - 3).getEnglish());
            }

            quizArray.add(quiz);
        }

        // Staggers the four buttons' entry animation by 200 ms each.
        reset_anim(ansBtn1, 0);
        reset_anim(ansBtn2, 200);
        reset_anim(ansBtn3, 400);
        reset_anim(ansBtn4, 600);

        showNextQuiz();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow asks for confirmation instead of leaving directly; only YES
        // releases the player, stops the timer and returns to the level list for this game.
        if(item.getItemId() == android.R.id.home){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Alert!");
            alertDialog.setMessage("Are you sure you wish to exit?");

            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    mp.release();
                    timeCount.cancel();

                    Intent intent = new Intent(TranslationGameActivity.this, LevelsActivity.class);
                    intent.putExtra("gameID", 1);
                    intent.putExtra("gameName","Translation Game");
                    TranslationGameActivity.this.startActivity(intent);
                    TranslationGameActivity.this.finish();
                }
            });

            alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Plays the entry animation on a view after delay milliseconds.
     */
    public void reset_anim(View view, long delay){

        Animation reset_anim = AnimationUtils.loadAnimation(this,R.anim.txtview_reset_anim);
        reset_anim.setStartOffset(delay);
        view.startAnimation(reset_anim);
    }

    List<Integer> addedQuestions = new ArrayList<>();
    long sec = 1;

    /**
     * Questions not yet shown; showNextQuiz removes each entry it uses, so no entry repeats within
     * a game.
     */
    ArrayList<List<Object>> quizArray = new ArrayList<>();

    /**
     * --------------------------- hENCE iS ThE GAME METHOD CALL -------------------------------------
     */
    private void showNextQuiz(){

        progress.setText( quizCount + "/" + QUIZ_COUNT );

        Random r = new Random();
        // nextInt throws on an empty pool, so a full game needs at least QUIZ_COUNT entries, which
        // means at least ten words in the level.
        int pos = r.nextInt(quizArray.size());
        List<Object> quiz = quizArray.get(pos);
        String fileName = (String)quiz.get(0);
        // Looks up the raw audio resource whose name is the stored sound string.
        int res = getResources().getIdentifier(fileName ,"raw",getPackageName());

        // The previous round's player is stopped and released before a new one replaces the
        // reference.
        if (mp != null){
            mp.stop();
            mp.release();
        }
        mp = MediaPlayer.create(getApplicationContext(),res);
        mp.start();

        // The correct answer is read before removing the sound name shifts the list; after the
        // removal four English strings remain, and shuffling them puts the correct one on a random
        // button.
        rightAns = quiz.get(1).toString();
        quiz.remove(0);
        Collections.shuffle(quiz);

        ansBtn1.setText(quiz.get(0).toString());
        ansBtn2.setText(quiz.get(1).toString());
        ansBtn3.setText(quiz.get(2).toString());
        ansBtn4.setText(quiz.get(3).toString());

        quizArray.remove(pos);
        // Fills the bar; CounterClass.onTick then drains it from 100 to 0 over the 15 seconds.
        translationProgressBar.setProgress(100);

        // Gives a 15-second round that ticks every 10 ms.
        timeCount = new CounterClass(15000, 10);
        timeCount.start();
    }

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause finishes the game; its timer and player go with it.
        timeCount.cancel();
        mp.release();
    }

    /**
     * Replays the current round's sound.
     */
    public void OnListenClick(View view) {
        mp.start();
    }

    public void checkAnswer(View view)  {

        // The bound fields are typed as TextView, but the clicked view must actually be a Button.
        Button answerBtn = findViewById(view.getId());
        int ptsAdd = (10 - (int)timePassed) / 10;

        // On a right answer the tapped button gets the right-answer background and 10 points are
        // added. On a wrong one it gets the wrong-answer background and the button holding
        // rightAns is highlighted instead.
        if(answerBtn.getText().toString().equals(rightAns)) {
            answerBtn.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            rightAnsCount += 10;
            points.setText("Pts: " + rightAnsCount);

        } else {
            answerBtn.setBackground(getResources().getDrawable(R.drawable.mybtn_wrong_answer));

            if (ansBtn1.getText().equals(rightAns)) {
                ansBtn1.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));

            } else if (ansBtn2.getText().equals(rightAns)) {
                ansBtn2.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));

            } else if (ansBtn3.getText().equals(rightAns)) {
                ansBtn3.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));

            } else if (ansBtn4.getText().equals(rightAns)) {
                ansBtn4.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            }
        }

        // Cancelling keeps the timer's onFinish from also advancing the round, so the round
        // advances only through view_animation. Disabling the buttons blocks a second answer
        // during the 3-second pause.
        timeCount.cancel();
        ansBtn1.setClickable(false);
        ansBtn2.setClickable(false);
        ansBtn3.setClickable(false);
        ansBtn4.setClickable(false);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view_animation(1);
            }
        }, 3000);
    }

    /**
     * Slides button number buttonNumber out. When its left animation ends it starts the next
     * button's and plays its own right animation, so the buttons leave one after another; numbers
     * outside 1 to 4 do nothing.
     */
    public void view_animation(final int buttonNumber) {
        final View view;

        switch (buttonNumber){
            case 1:
                view = ansBtn1;
                break;
            case 2:
                view = ansBtn2;
                break;
            case 3:
                view = ansBtn3;
                break;
            case 4:
                view = ansBtn4;
                break;
            default:
                return;
        }

        Animation left_anim = AnimationUtils.loadAnimation(this,R.anim.txtview_left_anim);
        view.startAnimation(left_anim);
        left_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                switch (buttonNumber){
                    case 1:
                        view_animation(2);
                        break;
                    case 2:
                        view_animation(3);
                        break;
                    case 3:
                        view_animation(4);
                        break;
                    default:
                        break;
                }

                final Animation right_anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.txtview_right_anim);
                view.startAnimation(right_anim);
                right_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        view.setVisibility(View.INVISIBLE);

                        // After the last button leaves, the buttons are restored for the next
                        // round unless this was the final one. Then onFinish is called directly
                        // because checkAnswer already cancelled the timer.
                        if(buttonNumber == 4){
                            if(quizCount != QUIZ_COUNT){

                                resetBtn(ansBtn1);
                                resetBtn(ansBtn2);
                                resetBtn(ansBtn3);
                                resetBtn(ansBtn4);
                            }
                            timeCount.onFinish();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Restores the default background, visibility and clickability that checkAnswer and
     * view_animation changed.
     */
    public void resetBtn(View view) {

        view.setBackground(getResources().getDrawable(R.drawable.mybutton));
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);
    }

    @Override
    protected void onPause() {
        // Any pause ends the game, so the activity never resumes a round.
        finish();
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // The back button shows the same exit confirmation as the toolbar up arrow.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Are you sure you wish to exit?");

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mp.release();
                timeCount.cancel();
                Intent intent = new Intent(TranslationGameActivity.this, LevelsActivity.class);
                intent.putExtra("gameID", 1);
                intent.putExtra("gameName", "Translation Game");
                TranslationGameActivity.this.startActivity(intent);
                TranslationGameActivity.this.finish();
            }
        });

        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Round timer, written as an inner class so its ticks and finish update the activity's views
     * and round state directly.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            timePassed = timePassed + 1;
            // Shows whole seconds left, e.g. 14999 ms becomes 00:14.
            String hms = String.format("00:%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            timer.setText(hms);
            // Maps 15000 ms to 100 and 0 ms to 0, e.g. 7500 ms gives 50.
            int totalProgress = (int) millisUntilFinished / 150;

            // The animated setProgress overload exists only from API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                translationProgressBar.setProgress(totalProgress, true);
            } else {
                translationProgressBar.setProgress(totalProgress);
            }
        }

        @Override
        public void onFinish() {

            if(quizCount == QUIZ_COUNT){
                Intent intent = new Intent(TranslationGameActivity.this, ResultMain.class);
                intent.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
                intent.putExtra("gameID", 1);
                intent.putExtra("gameName","Translation Game");
                intent.putExtra("level",levelNumber);
                startActivity(intent);
                mp.release();
                timeCount.cancel();
                finish();

            } else {
                quizCount ++;
                showNextQuiz();
            }
        }

        /**
         * Returns the activity's shared timePassed tick counter.
         */
        public long getTimePassed() {
            return timePassed;
        }
    }
}
