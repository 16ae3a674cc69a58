package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
    static final String[] DAILY = {"greeting", "general_conversation", "family", "emergency", "numbers", "fashion"};
    final int today = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        MainActivity.isFirstTime = false; // no sound of its own, only the play icon's
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0);
    }

    /** The position in {@code type}'s words of the word Home shows. */
    int shown(MainActivity main, String type) {
        List<Word> words = new DatabaseHelper(app).getListOfWords(type);
        for (int i = 0; i < words.size(); i++)
            if (words.get(i).getBini().equals(((TextView) main.findViewById(R.id.binipharse)).getText().toString())
                    && words.get(i).getEnglish().equals(((TextView) main.findViewById(R.id.englishtrans)).getText().toString()))
                return i;
        throw new AssertionError("not a " + type + " word");
    }

    boolean played(int sound) {
        return players.stream().anyMatch(s -> s.getSourceResId() == sound && s.getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void homeShowsTodaysWordWithDateTimeAndItsPlayIconPlaysTheWord() throws Exception {
        MainActivity main = startMain();
        Word word = new DatabaseHelper(app).getListOfWords("greeting").get(shown(main, "greeting"));
        long time = DateFormat.getDateTimeInstance().parse(((TextView) main.findViewById(R.id.time)).getText().toString()).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - time) < 60_000);

        main.findViewById(R.id.playSound).performClick();
        int sound = app.getResources().getIdentifier(word.getSound(), "raw", app.getPackageName());
        // Home plays from a thread of its own.
        for (int i = 0; i < 200 && !played(sound); i++) Thread.sleep(10);
        assertTrue(played(sound));
    }

    @Test
    public void firstStartStoresGreetingAndTheDayAndALaterStartThatDayKeepsTheStoredWord() {
        int position = shown(startMain(), "greeting");
        assertEquals(0, prefs().getInt("wordID", -1));
        assertEquals(today, prefs().getInt("dayOfMonth", 0));
        assertEquals(position, prefs().getInt("wordPosition", -1));

        prefs().edit().putInt("wordID", 3).putInt("wordPosition", 4).commit();
        assertEquals(4, shown(startMain(), "emergency"));
        assertEquals(3, prefs().getInt("wordID", -1));
        assertEquals(4, prefs().getInt("wordPosition", -1));
    }

    @Test
    public void aNewDayMovesToTheNextCategoryAndWrapsFromFiveToOne() {
        for (int[] ids : new int[][]{{2, 3}, {5, 1}}) {
            prefs().edit().putInt("dayOfMonth", today % 28 + 1).putInt("wordID", ids[0]).commit();
            int position = shown(startMain(), DAILY[ids[1]]);
            assertEquals(ids[1], prefs().getInt("wordID", -1));
            assertEquals(position, prefs().getInt("wordPosition", -1));
            assertEquals(today, prefs().getInt("dayOfMonth", 0));
        }
    }

    @Test
    public void historyCardShowsTheHistoryWithABannerOnlyForUsersNotSubscribed() {
        MainActivity main = startMain();
        for (int shown : new int[]{View.VISIBLE, View.GONE}) {
            main.findViewById(R.id.card_view2).performClick();
            Activity history = next(main);
            assertEquals(app.getString(R.string.history), ((TextView) history.findViewById(R.id.biniHistory)).getText().toString());
            assertEquals(shown, history.findViewById(R.id.adView).getVisibility());
            subscribeOffline();
        }
    }

    @Test
    public void homeButtonsOpenTheirPagesUnderTheirTitles() {
        MainActivity main = startMain();
        String[][] pages = {{"Our Website", "http://www.sampleorg.example/"},
                {"Follow us on Facebook", "http://www.facebook.com/sampleorg/"},
                {"Follow us on Twitter", "https://twitter.com/sampleorg"}};
        int[] buttons = {R.id.ib_aflang, R.id.ib_fb, R.id.ib_twitter};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            Activity page = next(main);
            assertEquals(pages[i][0], ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
            assertEquals(pages[i][1], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
