/*
 * Offers three game buttons and acts as the click listener for all of them. onClick maps the
 * clicked button to a game number, a display name and whether a subscription is required, then
 * opens LevelsActivity with those values as extras.
 */
package com.talvinix.ng.learnndebele.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.app.LevelsActivity;

public class Play extends Fragment implements View.OnClickListener {

    @BindView(R.id.listening) Button listening;
    @BindView(R.id.writing) Button writing;
    @BindView(R.id.pairing) Button pairing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.play_fragment, container, false);
        ButterKnife.bind(this, view);

        listening.setOnClickListener(this);
        writing.setOnClickListener(this);
        pairing.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // These defaults stay in place when the clicked view matches none of the three ids.
        int gameID = 0;
        String gameName = "";
        boolean subscription = false;

        // Listening maps to game 1, "Translation Game", with no subscription needed. Writing maps
        // to game 2, "Spelling Bee", and pairing maps to game 3, "Pairs Game"; both of these need
        // a subscription.
        switch (view.getId()) {
            case R.id.listening:
                gameName = "Translation Game";
                gameID = 1;
                subscription = false;
                break;

            case R.id.writing:
                gameName = "Spelling Bee";
                gameID = 2;
                subscription = true;
                break;

            case R.id.pairing:
                gameName = "Pairs Game";
                gameID = 3;
                subscription = true;
                break;

            default:
                break;
        }

        Intent intent = new Intent(getActivity(), LevelsActivity.class);
        // unknown views start the activity without game extras
        if (gameID != 0) {
            intent.putExtra("subscription_required", subscription);
            intent.putExtra("gameID", gameID);
            intent.putExtra("gameName", gameName);
        }

        // The activity is started for every click, whichever view was clicked.
        startActivity(intent);
    }
}
