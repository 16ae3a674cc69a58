/*
 * Lists words from the local database in an expandable list, filters them as the user types in the
 * toolbar search field, and plays a word's sound when its group is expanded. The click and expand
 * listeners index the same wordList that is refilled on each query change. The open position is
 * tracked so it can be collapsed before the list changes. Groups whose type is in the
 * subscription-only categories are blocked for users who are not subscribed; that flag is read
 * again in onStart and passed to the adapter.
 */
package com.talvinix.ng.learnndebele.app;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.adapter.LearnDetailsAdapter;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.lvExp)
    ExpandableListView expandableListView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    List<Word> wordList;

    DatabaseHelper databaseHelper;
    private LearnDetailsAdapter adapter;
    private List<String> subscriptionCategories;
    private Toast toast;
    /**
     * Position of the open group, or -1 when none is open, kept so that a search can collapse it
     * first.
     */
    private int lastExpandedPosition = -1;

    private MediaPlayer mp;
    private boolean subscribedUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(current_Theme.getTheme_ref());
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        databaseHelper = new DatabaseHelper(this);
        subscriptionCategories = Arrays.asList(getResources().getStringArray(R.array.subscription_learn_category));

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        wordList = databaseHelper.getSearchList("");

        adapter = new LearnDetailsAdapter(this, wordList);

        expandableListView.setAdapter(adapter);
        // An idle player exists from the start, so the first expand can stop and release it
        // without a null check.
        mp = new MediaPlayer();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (BaseActivity.isSubscriptionRequiredForLearn(subscriptionCategories, wordList.get(groupPosition).getType()) && !subscribedUser) {
                    launchSubscriptionActivity();
                    // Returning true consumes the click, so a locked group never expands and plays
                    // no sound.
                    return true;
                }
                return false;
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                lastExpandedPosition = -1;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
                Word item = wordList.get(position);
                String language_sound = item.getSound();
                lastExpandedPosition = position;
                if (language_sound != null) {
                    int resID = getResources().getIdentifier(language_sound, "raw", getPackageName());
                    // getIdentifier returns 0 when no raw resource has that name; in that case the
                    // current player is left as it is.
                    if (resID != 0) {
                        // The previous player is stopped and released before it is replaced, so
                        // only one sound plays at a time.
                        mp.stop();
                        mp.release();
                        mp = MediaPlayer.create(SearchActivity.this, resID);
                        mp.start();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);

        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (lastExpandedPosition != -1) {
                    // Collapsing before the list changes stops an old position from staying open
                    // over a different word. The collapse listener then resets
                    // lastExpandedPosition.
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                // The list is refilled in place rather than reassigned, so wordList stays the
                // object passed to the adapter's constructor and indexed by the listeners.
                wordList.clear();
                wordList.addAll(databaseHelper.getSearchList(newText));
                adapter.notifyDataSetChanged();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribedUser = isUserSubscribed();
        // onStart runs after onCreate, so the adapter exists here. It is redrawn so that lock
        // state reflects a subscription made on another screen.
        adapter.setSubscribedUser(subscribedUser);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last word's sound stops with the screen, and its player is freed.
        mp.release();
    }
}
