/*
 * Tests the search screen opened from the main menu: typing in the toolbar's SearchView narrows
 * the list to words containing the query, whatever their case, and tapping a word from a locked
 * category sends a free user to subscription instead of expanding it. open must run first, since
 * it sets the search and list fields.
 */
package com.talvinix.ng.learnndebele;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.SearchActivity;
import com.talvinix.ng.learnndebele.app.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class SearchTest extends AppTestBase {
    SearchActivity search;
    ExpandableListView list;

    /** Types {@code query} into the toolbar's search field; returns the English words listed. */
    List<String> type(String query) {
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search).getActionView()).setQuery(query, false);
        ShadowLooper.idleMainLooper();
        List<String> words = new ArrayList<>();
        // Reads the visible rows only, in order.
        for (int i = 0; i < list.getChildCount(); i++)
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.word)).getText().toString());
        return words;
    }

    /** Opens Search from the main screen's menu. */
    void open() {
        MainActivity main = startMain();
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        search = next(main);
        list = search.findViewById(R.id.lvExp);
    }

    void tapFirst() {
        // Clicks the first visible row through the list's own handling, at flat position 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void searchListsTheWordsContainingWhatIsTypedAndSendsLockedOnesToSubscription() {
        open();
        // "Mon" matches two words in this order; lower-case "monda" still finds Monday, so
        // matching ignores case.
        assertEquals(Arrays.asList("Money", "Monday"), type("Mon"));
        assertEquals(Arrays.asList("Monday"), type("monda"));
        tapFirst();
        // Monday comes from the time and date category, which needs a subscription, so the tap
        // opens subscription and the group stays closed.
        assertEquals(SubscriptionActivity.class.getName(), nextStarted(search));
        assertFalse(list.isGroupExpanded(0));

        // This greeting word is free: the tap starts nothing and expands it.
        assertEquals(Arrays.asList("Hello (to several people or respectfully)"), type("hello"));
        tapFirst();
        assertNull(nextStarted(search));
        assertTrue(list.isGroupExpanded(0));
    }

    @Test
    public void aSubscriberOpensWordsOfLockedCategories() {
        subscribeOffline();
        open();
        type("Monday");
        tapFirst();
        assertNull(nextStarted(search));
        assertTrue(list.isGroupExpanded(0));
    }
}
