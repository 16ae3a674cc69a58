package com.talvinix.ng.learnndebele;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static android.widget.ExpandableListView.getPackedPositionForChild;
import static android.widget.ExpandableListView.getPackedPositionForGroup;
import static org.junit.Assert.*;

public class FavouritesTest extends AppTestBase {

    /** Adds a greeting (free) and a shopping (locked) word as favourites, then shows the Favorites tab. */
    ExpandableListView favourites(DatabaseHelper db) {
        MainActivity main = startMain();
        db.add_favourite(3);
        db.add_favourite(78);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        return main.findViewById(R.id.lvExp_Favourite);
    }

    static View row(ExpandableListView list, long packed) {
        ShadowLooper.idleMainLooper();
        return list.getChildAt(list.getFlatListPosition(packed) - list.getFirstVisiblePosition());
    }

    static int badge(ExpandableListView list, int group) {
        return row(list, getPackedPositionForGroup(group)).findViewById(R.id.iv_premium).getVisibility();
    }

    @Test
    public void favouritesShowTheWordsPlayOnExpandMarkLockedOnesAndRemoveDeletes() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        DatabaseHelper db = new DatabaseHelper(app);
        ExpandableListView list = favourites(db);
        Word free = db.getListOfWords("greeting").get(2), locked = db.getListOfWords("shopping").get(0);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(free.getEnglish(), ((TextView) row(list, getPackedPositionForGroup(0)).findViewById(R.id.word)).getText().toString());
        assertEquals(locked.getEnglish(), ((TextView) row(list, getPackedPositionForGroup(1)).findViewById(R.id.word)).getText().toString());
        assertEquals(View.GONE, badge(list, 0));
        assertEquals(View.VISIBLE, badge(list, 1));

        list.performItemClick(row(list, getPackedPositionForGroup(1)), 1, 0);
        int sound = app.getResources().getIdentifier(locked.getSound(), "raw", app.getPackageName());
        assertTrue(players.stream().anyMatch(s -> s.getSourceResId() == sound && s.getState() == ShadowMediaPlayer.State.STARTED));
        View child = row(list, getPackedPositionForChild(1, 0));
        assertEquals(locked.getBini(), ((TextView) child.findViewById(R.id.meaning)).getText().toString());

        child.findViewById(R.id.remove_fav).performClick();
        assertFalse(db.isFavourite(locked.getId()));
        assertTrue(db.isFavourite(free.getId()));
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(free.getEnglish(), ((TextView) row(list, getPackedPositionForGroup(0)).findViewById(R.id.word)).getText().toString());
    }

    @Test
    public void aSubscriberSeesNoPremiumBadge() {
        subscribeOffline();
        ExpandableListView list = favourites(new DatabaseHelper(app));
        assertEquals(View.GONE, badge(list, 1));
    }
}
