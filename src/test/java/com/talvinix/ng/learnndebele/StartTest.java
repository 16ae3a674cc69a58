/*
 * Checks how the app starts: the splash waits three seconds before opening MainActivity and
 * finishing, and it opens nothing if it is left before then. The main screen must hold the Home,
 * Learn, Play and Favorites pages with those titles, and its toolbar menu must open search and
 * settings. The word database must be copied on the first start and left untouched on the next
 * one.
 */
package com.talvinix.ng.learnndebele;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.SearchActivity;
import com.talvinix.ng.learnndebele.app.SettingActivity;
import com.talvinix.ng.learnndebele.app.Splash;
import com.talvinix.ng.learnndebele.fragment.Favorites;
import com.talvinix.ng.learnndebele.fragment.Home;
import com.talvinix.ng.learnndebele.fragment.Learn;
import com.talvinix.ng.learnndebele.fragment.Play;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainActivityAfterThreeSecondsAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // At two seconds the delay has not expired, so nothing has been started yet; the extra
        // second below reaches exactly three.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeThreeSecondsOpensNothingLater() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Idling three more seconds passes the original deadline, so any pending start that had
        // survived back-press and destroy would show up here.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void mainScreenHoldsTheFourTabsAndItsMenuOpensSearchAndSettings() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Class<?>[] expected = {Home.class, Learn.class, Play.class, Favorites.class};
        String[] titles = {"Home", "Learn", "Play", "Favorites"};
        for (int i = 0; i < expected.length; i++) {
            pager.setCurrentItem(i);
            // Idling lets the pager settle on the page before the adapter is asked for the
            // fragment at that position.
            ShadowLooper.idleMainLooper();
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(expected[i], shown.getClass());
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        main.onOptionsItemSelected(menu.findItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), nextStarted(main));
        main.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        // Settings is started for a result, so it is read from getNextStartedActivityForResult and
        // not through nextStarted.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void wordDatabaseIsCopiedOnTheFirstStartAndKeptOnTheNext() {
        File database = app.getDatabasePath("learnbini_db");
        assertFalse(database.exists());
        startMain();
        assertTrue(database.exists());
        long copied = database.length();

        // Marking the file with a modified time of 1000 ms shows whether the second start rewrote
        // it; a fresh copy would change the time, and the length check catches a different file.
        assertTrue(database.setLastModified(1000));
        startMain();
        assertEquals(1000, database.lastModified());
        assertEquals(copied, database.length());
    }
}
