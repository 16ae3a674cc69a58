/*
 * Tests the Play tab: each game button opens LevelsActivity with its id, name and subscription
 * flag, lock icons follow the stored level, the guide dialog stops appearing once ticked, and a
 * level button starts the game, the subscription screen or nothing, depending on the user. The
 * main field keeps one MainActivity per test, so repeated levels() calls press buttons on the same
 * screen.
 */
package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.Dialog.GamesGuideDialog;
import com.talvinix.ng.learnndebele.app.LevelsActivity;
import com.talvinix.ng.learnndebele.app.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayLevelsTest extends AppTestBase {
    private MainActivity main;

    private LevelsActivity levels(int gameButton) {
        if (main == null) {
            main = startMain();
            ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
            ShadowLooper.idleMainLooper();
        }
        main.findViewById(gameButton).performClick();
        return next(main);
    }

    /** Taps a view and names what it started, with its "level", e.g. "SubscriptionActivity0". */
    private String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null
                : intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + intent.getIntExtra("level", 0);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0);
    }

    /**
     * The visibility of a level's lock icon: GONE means open, VISIBLE means locked.
     */
    private int lock(Activity levels, int id) {
        return levels.findViewById(id).getVisibility();
    }

    @Test
    public void eachGameButtonOpensLevelsWithItsIdNameAndSubscriptionFlag() {
        int[] buttons = {R.id.listening, R.id.writing, R.id.pairing};
        String[] names = {"Translation Game", "Spelling Bee", "Pairs Game"};
        for (int i = 0; i < 3; i++) {
            LevelsActivity levels = levels(buttons[i]);
            assertEquals(i + 1, levels.getIntent().getIntExtra("gameID", 0));
            // The default is the opposite of the expected value; only the first game, the
            // translation game, has no subscription requirement.
            assertEquals(i > 0, levels.getIntent().getBooleanExtra("subscription_required", i == 0));
            assertEquals(names[i], ((TextView) levels.findViewById(R.id.gameName)).getText().toString());
        }
    }

    @Test
    public void levelsShowStoredProgressAndTheGuideUntilTickedAndStartTheGameAtTheLevel() {
        subscribeOffline();
        // Reaching level 3 in game 1 opens levels 2 and 3 and leaves 4 and 5 locked.
        prefs().edit().putInt("gamelevel_1", 3).apply();
        LevelsActivity levels = levels(R.id.listening);
        assertEquals(View.GONE, lock(levels, R.id.level2Lock));
        assertEquals(View.GONE, lock(levels, R.id.level3Lock));
        assertEquals(View.VISIBLE, lock(levels, R.id.level4Lock));
        assertEquals(View.VISIBLE, lock(levels, R.id.level5Lock));

        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GamesGuideDialog && guide.isShowing());
        assertEquals(app.getString(R.string.translationGuide), ((TextView) guide.findViewById(R.id.guideTxt)).getText().toString());
        CheckBox dontShow = guide.findViewById(R.id.checkbox);
        assertFalse(dontShow.isChecked());
        dontShow.setChecked(true);
        guide.findViewById(R.id.okBtn).performClick();
        assertFalse(guide.isShowing());
        // The key ends with the game id, so the tick is stored per game.
        assertTrue(prefs().getBoolean("guide1", false));

        assertEquals("TranslationGameActivity3", tap(levels, R.id.level3));
        // Opening the same game again must add no dialog, because the tick is now stored.
        int shown = ShadowDialog.getShownDialogs().size();
        levels(R.id.listening);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void freeUserIsSentToSubscriptionForPaidGamesAndTranslationLevelsFromTwo() {
        // A free user plays level 1 of the translation game; the other two games send the user to
        // subscription even at level 1.
        assertEquals("TranslationGameActivity1", tap(levels(R.id.listening), R.id.level1));
        LevelsActivity bee = levels(R.id.writing);
        assertEquals(View.VISIBLE, lock(bee, R.id.level1Lock));
        assertEquals("SubscriptionActivity0", tap(bee, R.id.level1));
        assertEquals("SubscriptionActivity0", tap(levels(R.id.pairing), R.id.level1));

        // A free user who has reached level 2 of the translation game is still sent to
        // subscription for that level.
        prefs().edit().putInt("gamelevel_1", 2).apply();
        assertEquals("SubscriptionActivity0", tap(levels(R.id.listening), R.id.level2));
    }

    @Test
    public void subscriberStartsEveryGameAndALockedLevelStartsNothing() {
        subscribeOffline();
        prefs().edit().putInt("gamelevel_1", 2).putInt("gamelevel_2", 2).apply();
        LevelsActivity bee = levels(R.id.writing);
        // Level 3 is above the stored level 2, so the tap starts nothing.
        assertNull(tap(bee, R.id.level3));
        assertEquals("WritingGameActivity2", tap(bee, R.id.level2));
        assertEquals("TranslationGameActivity2", tap(levels(R.id.listening), R.id.level2));

        LevelsActivity pairs = levels(R.id.pairing);
        assertEquals("level 1 lock for a subscriber", View.GONE, lock(pairs, R.id.level1Lock));
        // The pairs button starts PlanetariaGameActivity.
        assertEquals("PlanetariaGameActivity1", tap(pairs, R.id.level1));
    }
}
