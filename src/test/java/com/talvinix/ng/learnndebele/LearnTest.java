/*
 * Robolectric tests for the learn section: the category grid, the LearnDetails word list with its
 * sound, favourite heart and Bini meanings, and the subscription gate on the time and date
 * category. The helpers turn views and database rows into lists of English text, so a screen can
 * be compared with what DatabaseHelper returns for a type. Each test starts MainActivity, taps a
 * grid position, and then works in the activity that the tap opened.
 */
package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.app.LearnDetails;
import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.SubscriptionActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static android.widget.ExpandableListView.getPackedPositionForChild;
import static android.widget.ExpandableListView.getPackedPositionForGroup;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LearnTest extends AppTestBase {
    /**
     * The "type" extra each grid position must send, in grid order; index 12 is "time_date", the
     * position the time and date test taps, and there are 26 entries to match the asserted item
     * count.
     */
    static final String[] TYPES = {"greeting", "general_conversation", "family", "emergency", "numbers", "fashion",
            "food_drinks", "dating", "shopping", "cooking", "directions", "places", "time_date", "colours",
            "electronics", "transport", "human_anatomy", "well_being", "fruits_nuts", "tourism", "animals",
            "professions", "subjects", "hobbies", "housing", "conjugation"};

    /** Taps the grid's category at {@code position}; returns the button tapped. */
    static TextView tap(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.learnCategories_recyclerview);
        // A holder is created and bound directly instead of taken from the laid-out grid, so any
        // position can be tapped, including one that is off screen.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
        return (TextView) holder.itemView;
    }

    /** The row the list shows at a packed position, clicked when {@code click}. */
    static View row(ExpandableListView list, long packed, boolean click) {
        // Runs pending main-thread work first, so an expansion or layout from an earlier click
        // shows up in the flat positions read next.
        ShadowLooper.idleMainLooper();
        int flat = list.getFlatListPosition(packed);
        // getChildAt counts only the rows on screen, so the flat position is shifted by the first
        // visible one; for example, flat 5 with first visible 3 is child 2.
        View view = list.getChildAt(flat - list.getFirstVisiblePosition());
        // Goes through the list's own item-click handling, which is what expands or collapses a
        // group row.
        if (click) list.performItemClick(view, flat, 0);
        return view;
    }

    static List<String> english(List<Word> words) {
        List<String> texts = new ArrayList<>();
        for (Word word : words) texts.add(word.getEnglish());
        return texts;
    }

    /**
     * Builds every group view from the adapter with no recycled view, so groups that are off
     * screen are counted too, not only the visible rows.
     */
    static List<String> groups(ExpandableListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++)
            texts.add(((TextView) list.getExpandableListAdapter().getGroupView(i, false, null, list).findViewById(R.id.word)).getText().toString());
        return texts;
    }

    @Test
    public void learnGridShowsTheCategoriesAndATapOpensLearnDetailsWithTitleTypeAndLock() {
        MainActivity main = startMain();
        assertEquals(26, ((RecyclerView) main.findViewById(R.id.learnCategories_recyclerview)).getAdapter().getItemCount());
        // Category types that the resource array marks as needing a subscription.
        List<String> locked = Arrays.asList(app.getResources().getStringArray(R.array.subscription_learn_category));
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < 26; i++) {
            TextView button = tap(main, i);
            // Index 1 of the compound drawables is the top image; its resource id goes into a set
            // so that the end of the test can check for 26 distinct images and none without a
            // resource id (0).
            images.add(shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId());
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(LearnDetails.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("title").endsWith(button.getText().toString()));
            assertEquals(TYPES[i], intent.getStringExtra("type"));
            // The default is the opposite of the expected value, so a missing extra fails the
            // check instead of passing it.
            assertEquals(locked.contains(TYPES[i]), intent.getBooleanExtra("subscription_required", !locked.contains(TYPES[i])));
        }
        assertEquals(26, images.size());
        assertFalse(images.contains(0));
    }

    @Test
    public void learnDetailsListsTheWordsPlaysAnExpandedWordAndItsHeartTogglesTheFavourite() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every MediaPlayer created from now on, so the check below can find
        // the one that plays the tapped word.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        MainActivity main = startMain();
        tap(main, 0);
        LearnDetails details = next(main);
        ExpandableListView list = details.findViewById(R.id.lvExp);
        // Position 0 is "greeting" (see TYPES), so the list must show that type's words in
        // database order.
        List<Word> words = new DatabaseHelper(app).getListOfWords("greeting");
        assertEquals(english(words), groups(list));

        row(list, getPackedPositionForGroup(2), true);
        assertTrue(list.isGroupExpanded(2));
        // getSound holds a resource name, resolved here to an id in the raw folder to match the
        // player's source.
        int sound = app.getResources().getIdentifier(words.get(2).getSound(), "raw", app.getPackageName());
        assertTrue(players.stream().anyMatch(s -> s.getSourceResId() == sound && s.getState() == ShadowMediaPlayer.State.STARTED));
        // The first child of an expanded word shows its Bini text in the meaning field.
        View child = row(list, getPackedPositionForChild(2, 0), false);
        assertEquals(words.get(2).getBini(), ((TextView) child.findViewById(R.id.meaning)).getText().toString());

        // Two clicks on the same heart: the first stores the word as a favourite, the second
        // removes it; a new DatabaseHelper reads the stored state each time.
        child.findViewById(R.id.fav).performClick();
        assertTrue(new DatabaseHelper(app).isFavourite(words.get(2).getId()));
        child.findViewById(R.id.fav).performClick();
        assertFalse(new DatabaseHelper(app).isFavourite(words.get(2).getId()));
    }

    @Test
    public void timeAndDateListsItsWordsAndOpensThemOnlyToSubscribers() {
        MainActivity main = startMain();
        // The same steps run twice, as a free user and then after subscribing; the subscription is
        // set before the second tap.
        for (boolean subscribed : new boolean[]{false, true}) {
            if (subscribed) subscribeOffline();
            tap(main, 12);
            Activity details = next(main);
            assertEquals("Time and Date", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle());
            ExpandableListView list = details.findViewById(R.id.lvExp);
            List<String> days = groups(list);
            assertEquals(english(new DatabaseHelper(app).getListOfWords("time_date")), days);
            assertEquals(Arrays.asList("Monday", "Tuesday"), days.subList(0, 2));

            row(list, getPackedPositionForGroup(0), true);
            // A free user's click opens SubscriptionActivity and leaves the group closed; a
            // subscriber's click starts nothing and expands it.
            assertEquals(subscribed ? null : SubscriptionActivity.class.getName(), nextStarted(details));
            assertEquals(subscribed, list.isGroupExpanded(0));
            if (subscribed) assertEquals("uMvulo", ((TextView) row(list, getPackedPositionForChild(0, 0), false).findViewById(R.id.meaning)).getText().toString());
        }
    }
}
