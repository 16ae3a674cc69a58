/*
 * Drives the pairs game through whole rounds: matching pairs scores, a wrong pair blocks input for
 * two seconds, each round times out after 15 s, a level 3 run stores its high score, and a
 * destroyed game stops its timer. startGame must run first in every test because it sets
 * controller, game and words. Frame callbacks are paused and the main looper only moves when the
 * test idles it by fixed amounts, so every timing assertion depends on the sum of those idles.
 */
package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.app.LevelsActivity;
import com.talvinix.ng.learnndebele.app.ResultMain;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PairsGameTest extends AppTestBase {
    /**
     * Bini words sit on the odd-numbered buttons and English words on the even ones, six of each;
     * BINI[i] is not assumed to pair with ENGLISH[i], so partner finds the match by its text.
     */
    private static final int[] BINI = {R.id.first, R.id.third, R.id.fifth, R.id.seventh, R.id.nineth, R.id.eleven};
    private static final int[] ENGLISH = {R.id.second, R.id.fourth, R.id.sixth, R.id.eighth, R.id.tenth, R.id.twelve};
    private ActivityController<Activity> controller;
    private Activity game;
    private List<Word> words;

    /** A subscriber who has reached {@code level} opens it from the Play tab; only the test moves the clock. */
    private void startGame(int level, int levelButton) {
        subscribeOffline();
        // "gamelevel_3" holds the highest level reached in the pairs game (gameID 3), so the
        // chosen level button is unlocked when Levels opens.
        app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0).edit().putInt("gamelevel_3", level).apply();
        LevelsActivity levels = openLevels(R.id.pairing);
        // Pausing the choreographer stops frames from advancing on their own; time passes only
        // through the looper idles below.
        ShadowChoreographer.setPaused(true);
        levels.findViewById(levelButton).performClick();
        controller = nextController(levels);
        game = controller.get();
        // Lets the game lay out its first round before the test reads any button.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        DatabaseHelper db = new DatabaseHelper(app);
        // Only levels 1 and 3 are used here; every level other than 1 reads the level-three list.
        words = level == 1 ? db.getLevelOneList(false) : db.getLevelThreeList(false);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The visible English button that is (or, if {@code right} is false, is not) the partner of a Bini button. */
    private View partner(int bini, boolean right) {
        String english = null;
        // Looks up the English word for the Bini button's text; if several words match, the last
        // one wins.
        for (Word w : words) {
            if (w.getBini().equals(text(bini))) english = w.getEnglish();
        }
        for (int id : ENGLISH) {
            View button = game.findViewById(id);
            // Returns the first visible English button whose text equals the partner (right true)
            // or differs from it (right false); when no Bini word matched, english is null, so
            // nothing equals it and only the wrong-partner search can succeed.
            if (button.getVisibility() == View.VISIBLE && text(id).equals(english) == right) return button;
        }
        throw new AssertionError("no partner for " + text(bini));
    }

    private int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** A finger tap at the view's centre, through the activity; takes 100 ms. */
    private boolean touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: the window location plus half the width and height.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends a real down and up through the activity, so any touch blocking in
        // dispatchTouchEvent applies, which performClick would skip; the non-short-circuit & makes
        // sure the up is sent even when the down is not consumed.
        boolean consumed = game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
                & game.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Each touch advances the clock by 100 ms, which the two-second test counts on.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        return consumed;
    }

    @Test
    public void tenRoundsOfSixPairsScoreTwoEachThenOpenResults() {
        startGame(1, R.id.level1);
        for (int round = 1; round <= 10; round++) {
            assertEquals(round + "/10", text(R.id.progress));
            for (int i = 0; i < 6; i++) {
                assertEquals(View.VISIBLE, game.findViewById(BINI[i]).getVisibility());
                assertEquals(View.VISIBLE, game.findViewById(ENGLISH[i]).getVisibility());
            }
            for (int i = 0; i < 6; i++) {
                View bini = game.findViewById(BINI[i]), english = partner(BINI[i], true);
                bini.performClick();
                english.performClick();
                // Each right pair scores 2, so a full round scores 12; for example, round 3 with i
                // = 1 expects 2·12 + 2·2 = 28.
                assertEquals("Pts: " + ((round - 1) * 12 + (i + 1) * 2), text(R.id.points));
                // The sixth match starts the next round and shows every button again, so only the
                // first five pairs are checked as hidden.
                if (i < 5) {
                    assertEquals(View.INVISIBLE, bini.getVisibility());
                    assertEquals(View.INVISIBLE, english.getVisibility());
                }
            }
        }
        // Ten rounds of 12 points give 120.
        assertResultOpened(game, 120, 3, 1);
    }

    @Test
    public void wrongPairBlocksTouchesForTwoSeconds() {
        startGame(1, R.id.level1);
        View bini = game.findViewById(R.id.first), wrong = partner(R.id.first, false), right = partner(R.id.first, true);
        bini.performClick();
        wrong.performClick();
        assertEquals(R.drawable.wrong_circle, background(bini));
        assertEquals(R.drawable.wrong_circle, background(wrong));
        assertEquals("Pts: 0", text(R.id.points));

        // After 1700 ms plus the two 100 ms touches, 1900 ms have passed since the wrong pair; the
        // touches are still consumed, but they score nothing and the red circles stay.
        ShadowLooper.idleMainLooper(1700, MILLISECONDS);
        assertTrue(touch(bini));
        assertTrue(touch(right));
        assertEquals(R.drawable.wrong_circle, background(bini));
        assertEquals("Pts: 0", text(R.id.points));

        // Another 100 ms brings the total to 2000 ms, when the circles reset and taps count again.
        ShadowLooper.idleMainLooper(100, MILLISECONDS); // 2 s after the wrong pair
        assertEquals(R.drawable.circle, background(bini));
        assertEquals(R.drawable.circle, background(wrong));
        touch(bini);
        touch(right);
        assertEquals("Pts: 2", text(R.id.points));
    }

    @Test
    public void roundAfterATimeoutStartsWithNoMatchesAndNothingSelected() {
        startGame(1, R.id.level1);
        // Two pairs matched in round 1 give 4 points before the timeout.
        for (int i = 0; i < 2; i++) {
            game.findViewById(BINI[i]).performClick();
            partner(BINI[i], true).performClick();
        }
        game.findViewById(BINI[2]).performClick(); // still picked when the time runs out
        // A 15 s idle lets the round time out and moves on to round 2.
        ShadowLooper.idleMainLooper(15000, MILLISECONDS);
        assertEquals("2/10", text(R.id.progress));
        // Progress has to stay at 2/10 until all six pairs of the new round are matched; a match
        // carried over from round 1, or the leftover selection, would end the round early or pair
        // the wrong buttons.
        for (int i = 0; i < 6; i++) {
            assertEquals("2/10", text(R.id.progress));
            game.findViewById(BINI[i]).performClick();
            partner(BINI[i], true).performClick();
        }
        assertEquals("3/10", text(R.id.progress));
        // 4 points from round 1 plus 12 from round 2 make 16.
        assertEquals("Pts: 16", text(R.id.points));
    }

    @Test
    public void levelThreeTimedOutInRoundTenStoresItsHighScoreUnderLevelThree() {
        startGame(3, R.id.level3);
        // Nine timeouts of 15 s each move from round 1 to round 10 without a match.
        ShadowLooper.idleMainLooper(9 * 15000, MILLISECONDS);
        assertEquals("10/10", text(R.id.progress));
        game.findViewById(R.id.first).performClick();
        // One pair in the last round scores 2, and the next timeout ends the game.
        partner(R.id.first, true).performClick();
        ShadowLooper.idleMainLooper(15000, MILLISECONDS);

        ResultMain result = next(game);
        assertEquals(3, result.getIntent().getIntExtra("level", 0));
        // High scores are keyed by game id then level, so game 3 level 3 is "highScore33".
        assertEquals(2, app.getSharedPreferences("quizgame", 0).getInt("highScore33", 0));
    }

    @Test
    public void aGameDestroyedMidRoundStopsItsTimer() {
        startGame(1, R.id.level1);
        // Takes the game through its full teardown; the 150 s idle that follows is longer than ten
        // round timeouts, so any timer still running would have opened the results.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10 * 15000, MILLISECONDS);
        assertNull(nextStarted(game));
    }
}
