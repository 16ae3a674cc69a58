/*
 * Runs a timed pairs game over one level's words: each of ten rounds puts six words on twelve
 * buttons, Bini text on odd buttons and English on even ones. showNextQuiz fills the board and
 * starts a 15-second CounterClass. onClick keeps the pending selection in matchCase, selectedCard
 * and type, scores 2 per correct pair, hides it and counts it in mycounter. Six matches or a
 * timeout advance quizCount, then reset and showNextQuiz run, except in round 10, which opens
 * ResultMain. A wrong pair blocks all touches for two seconds through stopUserInteractions.
 */
package com.talvinix.ng.learnndebele.app;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.DragEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class PlanetariaGameActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened in onCreate and used there to load the word list for the chosen level.
     */
    DatabaseHelper db;

    Random r = new Random();
    /**
     * Score; each correct pair adds 2, so a full round of six pairs gives 12 and ten full rounds
     * give 120.
     */
    private int rightAnsCount = 0;
    /**
     * Current round, starting at 1; the end-of-game checks compare it with QUIZ_COUNT, so round 10
     * is the last.
     */
    private int quizCount = 1;
    /**
     * Number of rounds: the denominator of the progress text, e.g. "3/10", and the last round.
     */
    private static final int QUIZ_COUNT = 10;
    /**
     * Timer for the current round; showNextQuiz replaces it each round, after the previous one has
     * finished or been cancelled by the caller.
     */
    CounterClass timeCount;
    long sec = 1;
    /**
     * Counts ticks, not seconds: onTick adds 1 about every 10 ms, and nothing resets it between
     * rounds.
     */
    long timePassed = 0;
    /**
     * Pairs matched in the current round; reaching 6 in onClick ends the round, after which it
     * returns to 0.
     */
    int mycounter = 0;
    /**
     * Selection state: matchCase is true while one button is picked, selectedCard is that button,
     * and type is its kind (2 Bini, 1 English, 0 none).
     */
    boolean matchCase = false;
    View selectedCard = null;
    int type = 0;
    /**
     * While true, dispatchTouchEvent swallows every touch, so nothing can be tapped while a wrong
     * pair is shown.
     */
    private boolean stopUserInteractions = false;

    private String rightAns1;
    private String rightAns2;
    private String rightAns3;
    private String rightAns4;
    int levelNumber;


    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.planetariaGameProgressBar)
    MaterialProgressBar planetariaGameProgressBar;

    List<Word> dataList;
    @BindView(R.id.planetariaLinearLayout)
    LinearLayout planetariaLinearLayout;
    @BindView(R.id.first)
    Button first;
    @BindView(R.id.second)
    Button second;
    @BindView(R.id.third)
    Button third;
    @BindView(R.id.fourth)
    Button fourth;
    @BindView(R.id.fifth)
    Button fifth;
    @BindView(R.id.sixth)
    Button sixth;
    @BindView(R.id.seventh)
    Button seventh;
    @BindView(R.id.eighth)
    Button eighth;
    @BindView(R.id.nineth)
    Button nineth;
    @BindView(R.id.tenth)
    Button tenth;
    @BindView(R.id.eleven)
    Button eleven;
    @BindView(R.id.twelve)
    Button twelve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(Splash.current_Theme.getTheme_ref());
        setContentView(R.layout.activity_planetaria_game);
        // Fills every BindView field; all later uses of the buttons and text views depend on this
        // call.
        ButterKnife.bind(this);
        db = new DatabaseHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pairs Game");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // All twelve buttons share one click handler, which tells Bini buttons from English
        // buttons by identity.
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        third.setOnClickListener(this);
        fourth.setOnClickListener(this);
        fifth.setOnClickListener(this);
        sixth.setOnClickListener(this);
        seventh.setOnClickListener(this);
        eighth.setOnClickListener(this);
        nineth.setOnClickListener(this);
        tenth.setOnClickListener(this);
        eleven.setOnClickListener(this);
        twelve.setOnClickListener(this);


        Intent i = getIntent();
        // A missing extra gives level 1, and any number outside 1 to 5 also falls through to the
        // level one list below.
        levelNumber = i.getIntExtra("level", 1);

        switch (levelNumber) {
            case 1:
                dataList = db.getLevelOneList(false);
                break;
            case 2:
                dataList = db.getLevelTwoList(false);
                break;
            case 3:
                dataList = db.getLevelThreeList(false);
                break;
            case 4:
                dataList = db.getLevelFourList(false);
                break;
            case 5:
                dataList = db.getLevelFiveList(false);
                break;
            default:
                dataList = db.getLevelOneList(false);
                break;
        }
        points.setText("Pts: " + rightAnsCount);

        // Starts the first round and its timer, which also sets timeCount before either exit
        // dialog can cancel it.
        showNextQuiz();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button is intercepted, with the same confirmation as
        // onBackPressed; the method still returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Alert!");
            alertDialogBuilder
                    .setMessage("Are you sure you wish to exit?");

            alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Stops the round timer so that onFinish cannot start another round or the
                    // results screen after leaving.
                    timeCount.cancel();
                    Intent i = new Intent(PlanetariaGameActivity.this, LevelsActivity.class);
                    i.putExtra("gameID", 3);
                    i.putExtra("gameName", "Pairs Game");
                    startActivity(i);
                    finish();


                }
            });

            alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            alertDialogBuilder.show();

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Round timer: onTick redraws the clock and progress bar, and onFinish treats a timeout as the
     * end of the round, whatever pairs remain.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timePassed += 1;
            // Shows whole seconds left, truncated, e.g. 9999 ms shows 00:09; the minutes stay at
            // 00 because a round lasts 15 seconds.
            String hms = String.format("00:%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            timer.setText(hms);
            // Maps remaining time onto 0 to 100: 15000 ms gives 100 and 7500 ms gives 50; the cast
            // applies to millisUntilFinished before the division.
            int percentage = (int) millisUntilFinished / 150;
            // The animated setProgress overload exists only from API 24 (N), so older devices use
            // the plain one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                planetariaGameProgressBar.setProgress(percentage, true);
            } else {
                planetariaGameProgressBar.setProgress(percentage);
            }


        }

        @Override
        public void onFinish() {
            // A timeout in round 10 opens the results with the score so far; otherwise the round
            // counter advances and the board is reset and refilled.
            if (quizCount == QUIZ_COUNT) {
                Intent i = new Intent(PlanetariaGameActivity.this, ResultMain.class);
                i.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
                i.putExtra("gameID", 3);
                i.putExtra("gameName", "Planetaria Game");
                i.putExtra("level", levelNumber);
                startActivity(i);
                timeCount.cancel();
                finish();
            } else {
                quizCount++;
                setVisible(true);
                reset();
                showNextQuiz();
                mycounter = 0;
                // A button still picked when the time ran out is dropped with the round.
                matchCase = false;
                selectedCard = null;
                type = 0;
            }
        }

        public long getTimePassed() {
            return timePassed;
        }
    }


    /**
     * Fills the board for one round: picks six word indices, writes the Bini side on the odd
     * buttons and the English side on the even ones, then starts a 15-second timer that ticks
     * every 10 ms.
     */
    private void showNextQuiz() {

        progress.setText(quizCount + "/" + QUIZ_COUNT);


        // Holds six indices into dataList, drawn independently, so one word can be picked twice;
        // an empty dataList makes nextInt throw IllegalArgumentException.
        List<Integer> test = new ArrayList<>();


        //a random generator to return any number between 0 and  the last data record in the db
        Random random = new Random();

        //add random numbers between 0 and the index of the last word in the database
        test.add(random.nextInt(dataList.size()));
        test.add(random.nextInt(dataList.size()));
        test.add(random.nextInt(dataList.size()));
        test.add(random.nextInt(dataList.size()));
        test.add(random.nextInt(dataList.size()));
        test.add(random.nextInt(dataList.size()));

        //add number to a button randomly
        Collections.shuffle(test);
        first.setText(dataList.get(test.get(0)).getBini());
        third.setText(dataList.get(test.get(1)).getBini());
        fifth.setText(dataList.get(test.get(2)).getBini());
        seventh.setText(dataList.get(test.get(3)).getBini());
        nineth.setText(dataList.get(test.get(4)).getBini());
        eleven.setText(dataList.get(test.get(5)).getBini());


        // Shuffling again puts the English halves in a different order from the Bini halves; pairs
        // are later checked by text, not by position.
        Collections.shuffle(test);

        // Every index in test is used once here too, so each Bini word on the board has its
        // English partner on some even button.
        second.setText(dataList.get(test.get(1)).getEnglish());
        fourth.setText(dataList.get(test.get(0)).getEnglish());
        sixth.setText(dataList.get(test.get(3)).getEnglish());
        eighth.setText(dataList.get(test.get(2)).getEnglish());
        tenth.setText(dataList.get(test.get(4)).getEnglish());
        twelve.setText(dataList.get(test.get(5)).getEnglish());

        // Each round gets a new timer object; the old one has already finished or been cancelled
        // by the caller.
        timeCount = new CounterClass(15000, 10);
        timeCount.start();

    }


    /**
     * Two-tap matching: the first tap selects a button, and the second either deselects it, does
     * nothing if it is the same kind, or checks the pair. For example, tapping a Bini button and
     * then the English button of the same word scores 2 and hides both.
     */
    @Override
    public void onClick(View view) {

        if (matchCase) {
            //odd buttons hold the Bini words (type 2), even buttons the English words (type 1)
            int v_type = 2;
            // v_type is the kind of the button tapped now, worked out the same way as type was for
            // the first tap.
            if (view == first || view == third || view == fifth || view == seventh || view == nineth || view == eleven) {
                v_type = 2;
            } else {
                v_type = 1;
            }

            //if clicked again reset color
            if (view == selectedCard) {
                view.setBackground(getResources().getDrawable(R.drawable.circle));
                matchCase = false;
                selectedCard = null;
            } else if (type != v_type) {
                String bn = "";
                String en = "";
                // type still describes the first button, so it decides which text is the English
                // side and which is the Bini side.
                if (type == 1) {
                    en = ((Button) selectedCard).getText().toString();
                    bn = ((Button) view).getText().toString();
                } else {
                    en = ((Button) view).getText().toString();
                    bn = ((Button) selectedCard).getText().toString();
                }
                boolean check = false;
                // A pair is right if any word in the whole level list has exactly this Bini and
                // English text, not only the six words on the board.
                for (int i = 0; i < dataList.size(); i++) {
                    if (bn.equals(dataList.get(i).getBini()) && en.equals(dataList.get(i).getEnglish())) {
                        check = true;
                        break;
                    }
                }
                if (check) {
                    // Matched buttons are hidden, not disabled; reset() makes them visible again
                    // for the next round.
                    rightAnsCount += 2;
                    points.setText("Pts: " + rightAnsCount);
                    selectedCard.setBackground(getResources().getDrawable(R.drawable.correct_circle));
                    view.setBackground(getResources().getDrawable(R.drawable.correct_circle));
                    selectedCard.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    mycounter += 1;
                } else {

                    // Wrong pairs show the wrong background for 2000 ms; touches are blocked
                    // meanwhile, and the posted runnable restores the plain circle and unblocks.
                    stopUserInteractions = true;
                    selectedCard.setBackground(getResources().getDrawable(R.drawable.wrong_circle));
                    view.setBackground(getResources().getDrawable(R.drawable.wrong_circle));
                    // The selection is copied into a final local because selectedCard is cleared
                    // below, before the runnable runs.
                    final View button1 = selectedCard;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button1.setBackground(getResources().getDrawable(R.drawable.circle));
                            view.setBackground(getResources().getDrawable(R.drawable.circle));
                            stopUserInteractions = false;
                        }
                    }, 2000);
                }
                // The selection is cleared after every checked pair, right or wrong.
                selectedCard = null;
                type = 0;
                matchCase = false;

                // Six matches means the board is empty: in round 10 this opens the results with
                // score, game id and level; otherwise it cancels the timer and starts the next
                // round.
                if (mycounter >= 6) {
                    if (quizCount == QUIZ_COUNT) {
                        Intent i = new Intent(getApplicationContext(), ResultMain.class);
                        i.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
                        i.putExtra("gameID", 3);
                        i.putExtra("gameName", "Planetaria Game");
                        i.putExtra("level", levelNumber);

                        startActivity(i);
                        timeCount.cancel();
                        finish();
                    } else {
                        quizCount++;
                        timeCount.cancel();
                        setVisible(true);
                        reset();
                        showNextQuiz();
                    }
                    // Reset after the round change so the new board starts from zero matches.
                    mycounter = 0;
                }
            }
        } else {
            // First tap of a pair: highlight the button and remember it and its kind for the next
            // tap.
            view.setBackground(getResources().getDrawable(R.drawable.selected_card));
            matchCase = true;
            selectedCard = view;

            if (view == first || view == third || view == fifth || view == seventh || view == nineth || view == eleven) {
                type = 2;
            } else {
                type = 1;
            }
        }
    }


    /**
     * Restores all twelve buttons to visible with the plain circle background, undoing the hides
     * and colours of the round that just ended.
     */
    private void reset() {
        first.setVisibility(View.VISIBLE);
        second.setVisibility(View.VISIBLE);
        third.setVisibility(View.VISIBLE);
        fourth.setVisibility(View.VISIBLE);
        fifth.setVisibility(View.VISIBLE);
        sixth.setVisibility(View.VISIBLE);
        seventh.setVisibility(View.VISIBLE);
        eighth.setVisibility(View.VISIBLE);
        nineth.setVisibility(View.VISIBLE);
        tenth.setVisibility(View.VISIBLE);
        eleven.setVisibility(View.VISIBLE);
        twelve.setVisibility(View.VISIBLE);


        first.setBackground(getResources().getDrawable(R.drawable.circle));
        second.setBackground(getResources().getDrawable(R.drawable.circle));
        third.setBackground(getResources().getDrawable(R.drawable.circle));
        fourth.setBackground(getResources().getDrawable(R.drawable.circle));
        fifth.setBackground(getResources().getDrawable(R.drawable.circle));
        sixth.setBackground(getResources().getDrawable(R.drawable.circle));
        seventh.setBackground(getResources().getDrawable(R.drawable.circle));
        eighth.setBackground(getResources().getDrawable(R.drawable.circle));
        nineth.setBackground(getResources().getDrawable(R.drawable.circle));
        tenth.setBackground(getResources().getDrawable(R.drawable.circle));
        eleven.setBackground(getResources().getDrawable(R.drawable.circle));
        twelve.setBackground(getResources().getDrawable(R.drawable.circle));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed game stops its round timer, which would otherwise go on to start rounds and
        // the results screen.
        timeCount.cancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event before any view sees it, so no button reacts during
        // the wrong-pair delay.
        if (stopUserInteractions)
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving: YES cancels the timer and opens the level
        // list for game id 3, and CANCEL only closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Alert!");
        alertDialogBuilder
                .setMessage("Are you sure you wish to exit?");

        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                timeCount.cancel();
                Intent i = new Intent(PlanetariaGameActivity.this, LevelsActivity.class);
                i.putExtra("gameID", 3);
                i.putExtra("gameName", "Pairs Game");
                startActivity(i);
                finish();


            }
        });

        alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        alertDialogBuilder.show();
    }


    /**
     * Starts a drag on finger-down and passes the touched button as the drag's local state, so the
     * drop handler can read its text; a button with no background returns false and starts
     * nothing.
     */
    private final class ChoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                CharSequence data = "";
                if (view.getBackground() != null) {
                    ClipData dragData = ClipData.newPlainText(data, data);
                    //instantiates the drag shadow builder
                    View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                    view.startDrag(dragData, myShadow, view, 0);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Drop handler: the dragged button's text is taken as the Bini word and the drop target's text
     * as the English word.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {



            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    //no action necessary
                    break;
                case DragEvent.ACTION_DROP:
                    //handle the dragged view being dropped over a target view

                    View view = (View) event.getLocalState();

                    // The dragged button is hidden on every drop, whether the pair is right or
                    // not.
                    view.setVisibility(View.INVISIBLE);


                    Button dragView = (Button) view;
                    Button dropTarget = (Button) v;

                    dropTarget.getTag();

                    String bini = dragView.getText().toString();
                    String english = dropTarget.getText().toString();

                    boolean rightAns = false;

                    // Same whole-list lookup as in onClick: any word with both texts counts.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (bini.equals(dataList.get(i).getBini()) && english.equals(dataList.get(i).getEnglish())) {
                            rightAns = true;
                            break;
                        }
                    }

                    if (rightAns) {
                        //keep track of correct answer
                        rightAnsCount = rightAnsCount + 2;
                        points.setText("Pts: " + rightAnsCount);

                        //background and visibility are reset in reset()
                        dropTarget.setBackground(getResources().getDrawable(R.drawable.correct_circle));

                    } else {
                        dropTarget.setBackground(getResources().getDrawable(R.drawable.wrong_circle));
                    }

                    // Every drop counts here, right or wrong, and four drops end the round, which
                    // then advances the same way as in onClick.
                    mycounter++;

                    if (mycounter >= 4) {

                        if (quizCount == QUIZ_COUNT) {
                            Intent j = new Intent(getApplicationContext(), ResultMain.class);
                            j.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
                            j.putExtra("gameID", 3);
                            j.putExtra("gameName", "Planetaria Game");
                            j.putExtra("level", levelNumber);

                            startActivity(j);
                            timeCount.cancel();
                            finish();
                        } else {
                            quizCount++;
                            timeCount.cancel();
                            setVisible(true);
                            reset();
                            showNextQuiz();
                        }
                        mycounter = 0;
                    }

                    break;
                default:
                    break;
            }
            // Returning true for every event, ACTION_DRAG_STARTED included, keeps this view
            // receiving the later events of the drag, such as ACTION_DROP.
            return true;
        }
    }
}
