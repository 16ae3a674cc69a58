/*
 * Drives level one of the typed-spelling game under Robolectric: setup enters the game through the
 * Writing level as an offline subscriber, played() finds the word whose sound is playing, and
 * submit() types an answer and reads back the sign dialog's image. The tests run ten right answers
 * to the result screen, check that case does not matter and that a wrong spelling scores nothing,
 * and check that leaving mid-question stops everything. The shared players list gains one entry
 * per question, so its last entry always belongs to the current question.
 */
package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.Dialog.AnswerDialog;
import com.talvinix.ng.learnndebele.Dialog.AnswerSignDialog;
import com.talvinix.ng.learnndebele.app.LevelsActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpellingBeeTest extends AppTestBase {
    /**
     * Filled by openLevelOne with each media player the game creates; the tests expect exactly one
     * player per question.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<Activity> controller;
    private Activity game;

    @Before
    public void startSpellingBeeAsSubscriber() {
        subscribeOffline();
        LevelsActivity levels = openLevels(R.id.writing);
        controller = openLevelOne(levels, players);
        game = controller.get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The word whose sound the game played last. */
    private Word played() {
        // Asserting STARTED or PLAYBACK_COMPLETED proves the clip was really played, not merely
        // prepared.
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertTrue(sound.getState().name().matches("STARTED|PLAYBACK_COMPLETED"));
        // The raw resource's entry name is what Word.getSound() holds, so it links the clip back
        // to its word row.
        String name = app.getResources().getResourceEntryName(sound.getSourceResId());
        // Passing true asks for the with-sound level list, the same list the game draws its
        // questions from.
        for (Word w : new DatabaseHelper(app).getLevelOneList(true)) {
            if (w.getSound().equals(name)) return w;
        }
        // Reached only when no level-one word uses this clip; the message names the clip.
        throw new AssertionError(name);
    }

    /** Types and submits an answer; returns the sign image shown. */
    private int submit(String typed) {
        ((EditText) game.findViewById(R.id.write)).setText(typed);
        game.findViewById(R.id.submitBtn).performClick();
        // Clicking submit must leave an AnswerSignDialog showing, otherwise the assertion below
        // fails.
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign instanceof AnswerSignDialog && sign.isShowing());
        // getCreatedFromResId turns the shown drawable back into its resource id, so callers
        // compare it with R.drawable.right_answer or R.drawable.wrong_ans.
        return shadowOf(((ImageView) sign.findViewById(R.id.sign)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tenTypedWordsWithSignAnswerAndNextThenResults() {
        // Each right answer adds 10 points, so after question q the label reads q times 10, for
        // example "Pts: 30" after the third.
        for (int q = 1; q <= 10; q++) {
            assertEquals(q + "/10", text(R.id.progress));
            Word word = played();
            assertEquals(R.drawable.right_answer, submit(word.getBini()));
            // Kept so the test can check, after Next, that the sign dialog has closed too.
            Dialog sign = ShadowDialog.getLatestDialog();
            assertEquals("Pts: " + q * 10, text(R.id.points));
            // A second on the looper lets the game swap the sign for the AnswerDialog showing
            // "bini - english".
            ShadowLooper.idleMainLooper(1000, MILLISECONDS);
            Dialog answer = ShadowDialog.getLatestDialog();
            assertTrue(answer instanceof AnswerDialog && answer.isShowing());
            assertEquals(word.getBini() + " - " + word.getEnglish(),
                    ((TextView) answer.findViewById(R.id.bini_english)).getText().toString());
            answer.findViewById(R.id.nextBtn).performClick();
            assertFalse(answer.isShowing() || sign.isShowing());
        }
        assertEquals(10, players.size());
        assertResultOpened(game, 100, 2, 1);
    }

    @Test
    public void answerInOtherCaseScoresAndAWrongOneScoresNothing() {
        // Locale.ROOT keeps the upper-casing free of locale-specific rules, so only the letter
        // case differs from the stored word.
        assertEquals(R.drawable.right_answer, submit(played().getBini().toUpperCase(Locale.ROOT)));
        assertEquals("Pts: 10", text(R.id.points));
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        // Clicking Next on the answer dialog moves the game on to the second question.
        ShadowDialog.getLatestDialog().findViewById(R.id.nextBtn).performClick();

        // One extra letter makes the spelling wrong, so the points stay at 10.
        assertEquals(R.drawable.wrong_ans, submit(played().getBini() + "x"));
        assertEquals("Pts: 10", text(R.id.points));
    }

    @Test
    public void leavingMidQuestionStopsItsTimerAndReleasesItsPlayer() {
        controller.pause().stop().destroy(); // Home: the game finishes itself when paused
        // Ten spans of 20 seconds, which is long enough for every question's time to run out if
        // the timer had outlived destroy.
        ShadowLooper.idleMainLooper(10 * 20000, MILLISECONDS);
        assertNull(nextStarted(game));
        // Still one player and it is in END, the state a released MediaPlayer enters.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
