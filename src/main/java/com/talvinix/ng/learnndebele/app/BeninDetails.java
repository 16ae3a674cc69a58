/*
 * Shows the Ndebele history screen under a toolbar with an up button, and shows or hides a banner
 * ad each time the screen starts, based on BaseActivity's subscription check.
 */
package com.talvinix.ng.learnndebele.app;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talvinix.ng.learnndebele.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/* here we are displaying the history details */
public class BeninDetails extends BaseActivity {

    //binding views using annotation
    @BindView(R.id.biniHistory)TextView biniHistory;
    private AdView mAdView;
    private boolean subscribedUser = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeats the theme already set in BaseActivity.onCreate, using the static current_Theme
        // chosen there.
        setTheme(current_Theme.getTheme_ref());
        //setting layout of this activity
        setContentView(R.layout.activity_benin_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("The Ndebele History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen; the call still falls through to the superclass handler.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The argument decides whether an ad loads: true requests one and shows the view, false hides
     * it. onStart passes true for a non-subscriber.
     */
    private void loadBannerAd(boolean userSubscribed) {
        mAdView = findViewById(R.id.adView);
        // load ads only when the user is non-premium!
        if(userSubscribed) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rechecked on every start, so a subscription change made while this screen was hidden is
        // reflected when it returns.
        if(isUserSubscribed()) {
                subscribedUser = true;
        } else {
                subscribedUser = false;
        }
        loadBannerAd(!subscribedUser);
    }

}
