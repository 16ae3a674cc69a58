/*
 * Shows the user's favourite words from the database in an expandable list and plays a word's
 * audio clip whenever its group is expanded. onCreateView binds the views, loads the list, builds
 * the adapter and registers the expand listener. onStart then reads the subscription flag from the
 * host activity, which must be a MainActivity, and pushes it into the adapter. One MediaPlayer
 * field is replaced on each expand and released in onDestroyView.
 */
package com.talvinix.ng.learnndebele.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.adapter.FavouriteAdapter;
import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import java.util.List;

public class Favorites extends Fragment {

    @BindView(R.id.lvExp_Favourite) ExpandableListView expandableListView;
    /**
     * Group positions in the list index this list directly, because the adapter is built from the
     * same list.
     */
    List<Word> favouriteList;
    private DatabaseHelper mDBHelper;
    private FavouriteAdapter adapter;
    private MediaPlayer mp;
    private boolean subscribedUser = false;
    private Toast toast;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_fragment, container, false);
        ButterKnife.bind(this, view);

        mDBHelper = new DatabaseHelper(getActivity());
        favouriteList = mDBHelper.getFavouriteList();

        // A null result from the database leaves the list without an adapter or player.
        if (favouriteList != null) {
            adapter = new FavouriteAdapter(getActivity(), favouriteList);
            expandableListView.setAdapter(adapter);
            mp = new MediaPlayer();

            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                public void onGroupExpand(int groupPosition) {

                    String sound_name = favouriteList.get(groupPosition).getSound();

                    if (sound_name != null) {
                        // getIdentifier returns 0 when no raw resource has that name, so a word
                        // whose sound matches no clip plays nothing.
                        int sound_id = Favorites.this.getResources().getIdentifier(sound_name, "raw", Favorites.this.getActivity().getPackageName());
                        if (sound_id != 0) {

                            // The previous player is stopped and released before a new one is
                            // made, so only one clip plays at a time.
                            Favorites.this.mp.stop();
                            Favorites.this.mp.release();

                            Favorites.this.mp = MediaPlayer.create(Favorites.this.getActivity(), sound_id);
                            Favorites.this.mp.start();
                        }
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so a subscription change is picked up when the user comes back
        // to this screen.
        subscribedUser = ((MainActivity)getActivity()).isSubscribedUser();
        adapter.setSubscribedUser(subscribedUser);
        // Redraws the rows so they reflect the new subscription flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player made in onCreateView goes with its view.
        mp.release();
    }
}
