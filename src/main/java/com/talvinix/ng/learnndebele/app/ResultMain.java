/*
 * Shows the result of a finished game level, keeps a high score per game and per level, and
 * unlocks the next level when that score reaches a threshold. onCreate reads gameID, level and the
 * right-answer count from the launching intent and updates the score in the "quizgame"
 * preferences. It then calls openNewLevel, which records unlock progress in a second preference
 * file and shows the next-level button. That button sends users who are not subscribed, as
 * rechecked in onStart, to the subscription screen. Other users go on to the matching game at the
 * raised level.
 */
package com.talvinix.ng.learnndebele.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.Dialog.All_LevelsCompleted_Dialog;
import com.talvinix.ng.learnndebele.R;

public class ResultMain extends BaseActivity {

    /**
     * Starts as the level just played; openNewLevel raises it by one on unlock, so nextLevel()
     * passes the new value on.
     */
    int level;
    int gameID;
    String gameName;
    @BindView(R.id.scoreLabel)
    TextView resultLabel;
    @BindView(R.id.highScoreLabel)
    TextView highScoreLabel;
    @BindView(R.id.nextLevel)
    Button nextLevel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private boolean subscribedUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(current_Theme.getTheme_ref());
        setContentView(R.layout.activity_result_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A missing gameID or level defaults to 1, and a missing answer count defaults to 0.
        gameID = intent.getIntExtra("gameID", 1);
        gameName = intent.getStringExtra("gameName");
        level = intent.getIntExtra("level", 1);

        int rightAnswer = intent.getIntExtra("RIGHT_ANS_COUNT", 0);

        SharedPreferences sharedPreferences = getSharedPreferences("quizgame", Context.MODE_PRIVATE);


        resultLabel.setText(rightAnswer + "/100");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Ex: highScore51 => The key's value 1 is assumed to be level and 5 is assumed to game id
        String SCORE_KEY = "highScore" + gameID + level;
        int highScore = sharedPreferences.getInt(SCORE_KEY, 0);
        // The score is stored only when strictly higher, so a tie or a lower score keeps the saved
        // value. highScore then holds the better of the two, for display and for the unlock check.
        if (rightAnswer > highScore) {
            editor.putInt(SCORE_KEY, rightAnswer);
            editor.apply();
            highScore = rightAnswer;
        }
        highScoreLabel.setText("High Score: " + highScore);

        // Game 3 unlocks only at a perfect 100, and every other game at 70 or more. A best of 85
        // opens the next level in game 1 but not in game 3.
        if (gameID == 3) {
            if (highScore >= 100) {
                openNewLevel();
            }
        } else if (highScore >= 70)
            openNewLevel();

    }

    private void openNewLevel() {
        // Level 5 is treated as the last one, so it shows the completion dialog and unlocks
        // nothing.
        if (level == 5) {
            All_LevelsCompleted_Dialog all_levelsCompleted_dialog = new All_LevelsCompleted_Dialog(this);
            all_levelsCompleted_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            all_levelsCompleted_dialog.setCancelable(true);
            all_levelsCompleted_dialog.show();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);
            int highscoreLevel = sharedPreferences.getInt("gamelevel_" + gameID, 1);
            // Unlocks only from the highest level reached so far. With gamelevel_2 stored as 3,
            // passing level 3 stores 4 and shows the button. Replaying level 2 changes nothing,
            // and the button keeps the visibility the layout gives it.
            if (highscoreLevel == level) {
                level = level + 1;
                nextLevel.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("gamelevel_" + gameID, level);
                editor.apply();
            }
        }

    }

    public void playAgain(View view) {
        Intent intent = new Intent(ResultMain.this, LevelsActivity.class);
        intent.putExtra("gameID", gameID);
        intent.putExtra("gameName", gameName);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public void exit(View view) {
        finish();
    }

    public void nextLevel(View view) {
        // subscribedUser is read again in onStart, so returning from the subscription screen
        // rechecks it before the next tap.
        if (!subscribedUser) {
            startActivity(new Intent(ResultMain.this, SubscriptionActivity.class));
            return;
        }
        Intent intent = null;
        switch (gameID) {
            case 1:
                intent = new Intent(ResultMain.this, TranslationGameActivity.class);
                break;
            case 2:
                intent = new Intent(ResultMain.this, WritingGameActivity.class);
                break;
            case 3:
                intent = new Intent(ResultMain.this, PlanetariaGameActivity.class);
                break;
        }
        intent.putExtra("level", level);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribedUser=isUserSubscribed();
    }
}
