/*
 * Tests ResultMain as a game opens it at the end: the score out of 100, the per-game, per-level
 * high score in the "quizgame" preferences, unlocking the next level once the score reaches the
 * game's threshold, and where the next, play-again and exit buttons lead. Each test starts the
 * main screen first and keeps the progress preferences that hold "gamelevel_<gameID>".
 */
package com.talvinix.ng.learnndebele;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.Dialog.All_LevelsCompleted_Dialog;
import com.talvinix.ng.learnndebele.app.LevelsActivity;
import com.talvinix.ng.learnndebele.app.ResultMain;
import com.talvinix.ng.learnndebele.app.SubscriptionActivity;
import com.talvinix.ng.learnndebele.app.WritingGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultTest extends AppTestBase {
    private SharedPreferences progress;

    @Before
    public void openMain() {
        startMain();
        progress = app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0);
    }

    /** Opens the results as a game does at its end. */
    private ResultMain result(int gameID, int level, int score) {
        // These are the extras a game passes: the score, game id, game name and level.
        Intent intent = new Intent(app, ResultMain.class).putExtra("RIGHT_ANS_COUNT", score)
                .putExtra("gameID", gameID).putExtra("gameName", "Game " + gameID).putExtra("level", level);
        // setup takes the activity through create, start and resume before the checks.
        ResultMain result = Robolectric.buildActivity(ResultMain.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return result;
    }

    private String text(ResultMain result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    private boolean nextShown(ResultMain result) {
        return result.findViewById(R.id.nextLevel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void resultShowsScoresUnlocksTheNextLevelAndLeadsOn() {
        ResultMain result = result(1, 1, 80);
        assertEquals("80/100", text(result, R.id.scoreLabel));
        assertEquals("High Score: 80", text(result, R.id.highScoreLabel));
        assertTrue(nextShown(result));
        // A score of 80 at level 1 raises game 1's stored level from the default 1 to 2.
        assertEquals(2, progress.getInt("gamelevel_1", 1));
        result.findViewById(R.id.nextLevel).performClick();
        // For a free user, the next level of the translation game (level 2) leads to subscription.
        assertEquals(SubscriptionActivity.class.getName(), nextStarted(result));

        result.findViewById(R.id.playAgainBtn).performClick();
        // Play again reopens Levels for the same game id and name, and finishes the result screen.
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("gameID", 0));
        assertEquals("Game 1", again.getStringExtra("gameName"));
        assertTrue(result.isFinishing());

        result = result(1, 2, 10);
        result.findViewById(R.id.exitBtn).performClick();
        assertTrue(result.isFinishing());

        subscribeOffline();
        // With a subscription, next from level 1 of game 2 starts WritingGameActivity at level 2.
        result = result(2, 1, 70);
        result.findViewById(R.id.nextLevel).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(WritingGameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("level", 0));
    }

    @Test
    public void highScoreIsKeptPerGameAndLevelUntilBeaten() {
        result(1, 1, 60);
        // A lower score does not replace the stored best; separate keys keep each game and level
        // apart, for example highScore12 for game 1 level 2.
        assertEquals("High Score: 60", text(result(1, 1, 50), R.id.highScoreLabel));
        assertEquals("High Score: 30", text(result(1, 2, 30), R.id.highScoreLabel));
        assertEquals("High Score: 20", text(result(2, 1, 20), R.id.highScoreLabel));
        assertEquals("High Score: 90", text(result(1, 1, 90), R.id.highScoreLabel));
        SharedPreferences scores = app.getSharedPreferences("quizgame", 0);
        assertEquals(90, scores.getInt("highScore11", 0));
        assertEquals(30, scores.getInt("highScore12", 0));
        assertEquals(20, scores.getInt("highScore21", 0));
    }

    @Test
    public void nextLevelUnlocksAtTheThresholdFromTheHighestLevelAndLevelFiveCongratulates() {
        // Game 1 unlocks at 70, not at 60; game 3 needs a perfect 100, and 98 is not enough.
        assertFalse(nextShown(result(1, 1, 60)));
        assertTrue(nextShown(result(1, 1, 70)));
        assertFalse(nextShown(result(3, 1, 98)));
        assertTrue(nextShown(result(3, 1, 100)));
        assertEquals(2, progress.getInt("gamelevel_3", 1));

        // With level 3 already reached, a perfect level 2 shows no next button and leaves the
        // stored level at 3.
        progress.edit().putInt("gamelevel_1", 3).apply();
        assertFalse(nextShown(result(1, 2, 100)));
        assertEquals(3, progress.getInt("gamelevel_1", 1));

        // Level 5 is the last: a passing score shows the congratulations dialog instead of the
        // next button, and the stored level stays 5.
        progress.edit().putInt("gamelevel_1", 5).apply();
        assertFalse(nextShown(result(1, 5, 100)));
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertTrue(congrats instanceof All_LevelsCompleted_Dialog && congrats.isShowing());
        assertEquals("Congrats!", ((TextView) congrats.findViewById(R.id.welcome_txt)).getText().toString());
        assertEquals(5, progress.getInt("gamelevel_1", 1));
    }
}
