/*
 * Plays level one of the listening game, in which each question plays a word's sound and offers
 * four English answers. option() finds the button matching, or not matching, the last clip by
 * looking up its word among the level-one words, and background() reads back which highlight a
 * button received. startGame can pause Choreographer frames so that only the looper clock moves
 * the countdown. The tests cover ten right answers leading to the result screen, the 15-second
 * timeout, the marking of a wrong answer and the stopping of timer and player when the game is
 * left.
 */
package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.app.LevelsActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TranslationGameTest extends AppTestBase {
    /**
     * Buttons are searched in this order, so option() returns the first one that fits.
     */
    private static final int[] ANSWERS = {R.id.ansBtn1, R.id.ansBtn2, R.id.ansBtn3, R.id.ansBtn4};
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<Activity> controller;
    private Activity game;

    /** Opens level 1 from the Play tab; with {@code pausedFrames} only the test moves the clock. */
    private void startGame(boolean pausedFrames) {
        LevelsActivity levels = openLevels(R.id.listening);
        // Set before the level opens, so the first question's countdown already runs under the
        // chosen frame mode.
        ShadowChoreographer.setPaused(pausedFrames);
        controller = openLevelOne(levels, players);
        game = controller.get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The answer button whose English word is (or, if {@code right} is false, is not) the one played. */
    private int option(boolean right) {
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertTrue(sound.getState().name().matches("STARTED|PLAYBACK_COMPLETED"));
        String name = app.getResources().getResourceEntryName(sound.getSourceResId());
        // Stays null when no level-one word uses the clip; then no text equals it, option(true)
        // throws and option(false) returns ansBtn1.
        String english = null;
        for (Word w : new DatabaseHelper(app).getLevelOneList(true)) {
            if (w.getSound().equals(name)) english = w.getEnglish();
        }
        for (int id : ANSWERS) {
            if (text(id).equals(english) == right) return id;
        }
        throw new AssertionError("no option for " + english);
    }

    private int background(int id) {
        // The background drawable's resource id tells whether the button was marked right or
        // wrong.
        return shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tenQuestionsWithSoundAndFourOptionsScoreRightAnswersThenOpenResults() {
        startGame(false);
        for (int q = 1; q <= 10; q++) {
            assertEquals(q + "/10", text(R.id.progress));
            Set<String> options = new HashSet<>();
            for (int id : ANSWERS) options.add(text(id));
            // Four distinct texts mean the four options never repeat a word.
            assertEquals(4, options.size());
            int right = option(true);
            game.findViewById(right).performClick();
            assertEquals(R.drawable.mybtn_right_answer, background(right));
            assertEquals("Pts: " + q * 10, text(R.id.points));
            // Five seconds let the game move on to the next question before the loop checks its
            // progress label.
            ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        }
        assertEquals(10, players.size());
        assertResultOpened(game, 100, 1, 1);
    }

    @Test
    public void unansweredQuestionTimesOutAfter15sAndAWrongAnswerMarksTheRightOption() {
        startGame(true);
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        // One second in, the label shows 14 seconds left, so a question lasts 15 seconds: at 14.9
        // s it is still question 1, and at 15.1 s question 2 has started.
        assertEquals("00:14", text(R.id.timer));
        ShadowLooper.idleMainLooper(13900, MILLISECONDS);
        assertEquals("1/10", text(R.id.progress));
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertEquals("2/10", text(R.id.progress));

        // Both buttons are looked up before the click, while the current clip still identifies the
        // question.
        int wrong = option(false);
        int right = option(true);
        game.findViewById(wrong).performClick();
        assertEquals(R.drawable.mybtn_wrong_answer, background(wrong));
        // A wrong click also highlights the right option, and the score stays at 0.
        assertEquals(R.drawable.mybtn_right_answer, background(right));
        assertEquals("Pts: 0", text(R.id.points));
    }

    @Test
    public void leavingMidQuestionStopsItsTimerAndReleasesItsPlayer() {
        startGame(true);
        controller.pause().stop().destroy(); // Home: the game finishes itself when paused
        // Ten spans of 15 seconds, enough for every question to time out if the countdown had
        // survived destroy.
        ShadowLooper.idleMainLooper(10 * 15000, MILLISECONDS);
        assertNull(nextStarted(game));
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
