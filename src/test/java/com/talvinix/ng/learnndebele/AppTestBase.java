package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.talvinix.ng.learnndebele.app.LevelsActivity;
import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.ResultMain;
import com.talvinix.ng.learnndebele.app.Splash;
import com.talvinix.ng.learnndebele.helper.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every test: media info so sounds can play, and ways to start screens as the
 * app itself does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher's splash, lets its three seconds pass and opens the screen it starts. */
    protected MainActivity startMain() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next(splash);
    }

    /** Starts the app and taps a game on the Play tab, which opens that game's levels. */
    protected LevelsActivity openLevels(int gameButton) {
        MainActivity main = startMain();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        main.findViewById(gameButton).performClick();
        return next(main);
    }

    /**
     * Taps level 1 and opens the game, keeping in {@code players} the players it makes from here
     * on; Home plays its word on a background thread, so only the main thread's count.
     */
    protected ActivityController<Activity> openLevelOne(LevelsActivity levels, List<ShadowMediaPlayer> players) {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            if (Looper.myLooper() == Looper.getMainLooper()) players.add(shadow);
        });
        levels.findViewById(R.id.level1).performClick();
        return nextController(levels);
    }

    /** Opens the activity that {@code from} started last, with the intent it was given. */
    protected <T extends Activity> T next(Activity from) {
        return this.<T>nextController(from).get();
    }

    /** Like {@link #next}, with the controller that takes the opened screen through its lifecycle. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> nextController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<T> controller = (ActivityController<T>) Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the activity that {@code from} started last, leaving it unopened. */
    protected String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Checks that a finished game opened ResultMain with its score, game id and level. */
    protected void assertResultOpened(Activity game, int score, int gameID, int level) {
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultMain.class.getName(), result.getComponent().getClassName());
        assertEquals(score, result.getIntExtra("RIGHT_ANS_COUNT", 0));
        assertEquals(gameID, result.getIntExtra("gameID", 0));
        assertEquals(level, result.getIntExtra("level", 0));
    }

    /**
     * Makes the user a subscriber as the app knows one with no network: the status stored when
     * the store last reported a purchase. Test code alone does this; the billing stand-in answers
     * unpaid.
     */
    protected void subscribeOffline() {
        new AppPreferences(app).saveYearlySubscriptionStatus(true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }
}
