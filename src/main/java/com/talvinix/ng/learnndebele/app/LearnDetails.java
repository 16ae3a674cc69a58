package com.talvinix.ng.learnndebele.app;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.adapter.LearnDetailsAdapter;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.helper.AppPreferences;
import com.talvinix.ng.learnndebele.model.Word;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/* in this activity we are displaying the words and phrases of the given type through expandable listview */

public class LearnDetails extends BaseActivity  {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    //declaring variables
    List<Word> wordList;
    //declaring objects & setting respective adapter
    private DatabaseHelper mDBHelper;
    private LearnDetailsAdapter adapter;
    private Toast toast;
    private MediaPlayer mp;
    private boolean subscribedUser;
    private boolean subscriptionRequired;

    @BindView(R.id.lvExp) ExpandableListView expandableListView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(current_Theme.getTheme_ref());
        setContentView(R.layout.activity_learn_details);
        //loading ads
        displayAds();
        ButterKnife.bind(this);
        //getting the intent data
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        subscriptionRequired = intent.getBooleanExtra("subscription_required", false);
        //setting custom toolbar with back button
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //getting all the word data from local database
        mDBHelper = new DatabaseHelper(this);
        //initializing list with data
        wordList = mDBHelper.getListOfWords(type);
        //checking if list exists or not
        if(wordList != null) {
            adapter = new LearnDetailsAdapter(this, wordList);
            expandableListView.setAdapter(adapter);
            mp = new MediaPlayer();

            // Assigning onClickListener for the listview items.
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    if(subscriptionRequired && !subscribedUser) {
                        // this is what we have to do in user is not subscribed!
                        launchSubscriptionActivity();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                int previousGroup = -1;
                @Override
                public void onGroupExpand(int i) {
                    if(subscriptionRequired && !subscribedUser) {
                        return;
                    }
                    // since our use of expandable list view is to allow only one item to be open at a particular time
                    // we will close the previous group, before opening the new group.
                    if (i != previousGroup){
                        expandableListView.collapseGroup(previousGroup);
                    }
                    previousGroup = i;
                    String soundFile = wordList.get(i).getSound();
                    if(soundFile != null) {
                        int sound_id = getResources().getIdentifier(soundFile, "raw", getPackageName());
                        if(sound_id != 0) {
                            mp.stop();
                            mp.release();
                            mp = MediaPlayer.create(LearnDetails.this, sound_id);
                            mp.start();
                        }
                    }
                }
            });
            // subscription is required and the user is not subscribed to premium
            if(subscriptionRequired && !subscribedUser) {
                mBillingClient.isReady();
            } else {
                // here we displaying the 1st expandable list item!
                expandableListView.expandGroup(0);
            }
        }
    }

    private void displayAds() {
        boolean userSubscriptionStatus = new AppPreferences(this).getYearlySubscriptionStatus();
        if(!userSubscriptionStatus) {
            // display ads some where !~ banner and Interstial ad
            loadBannerAd(true);
            createInterstialAd();
        } else {
            // do not display ad!
            loadBannerAd(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /*
    Create the interstitial ad and set it up
     */
    private void createInterstialAd(){
        if(subscribedUser || mInterstitialAd != null){
            // don't create interstial ad because user is premium user or Interstial ad is already created
            return;
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // if the interstitail ad has been created and loaded properly, we show it,
        // otherwise we go back.
        if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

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
        if(isUserSubscribed()) {
                subscribedUser = true;
        } else {
                subscribedUser = false;
        }
        loadBannerAd(!subscribedUser);
        createInterstialAd();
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
