package com.talvinix.ng.learnndebele.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.Dialog.GamesGuideDialog;
import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.helper.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LevelsActivity extends BaseActivity {

    @BindView(R.id.level1Lock)
    ImageView level1Lock;
    @BindView(R.id.level2Lock)
    ImageView level2Lock;
    @BindView(R.id.level3Lock)
    ImageView level3Lock;
    @BindView(R.id.level4Lock)
    ImageView level4Lock;
    @BindView(R.id.level5Lock)
    ImageView level5Lock;
    @BindView(R.id.cover)
    ImageView cover;
    int gameID;
    int level;
    GamesGuideDialog gamesGuideDialog;
    @BindView(R.id.gameName) TextView gameName;
    private AdView mAdView;
    private boolean subscribedUser = false;
    private boolean subscriptionRequired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(current_Theme.getTheme_ref());
        setContentView(R.layout.activity_levels);
        //used this ButterKnife api for binding views
        ButterKnife.bind(this);
        // here we will differentiate between user type, premium or free user
        // set the block on a particular level if the user is a "free user"
        Intent intent = getIntent();
        gameID = intent.getIntExtra("gameID", 0);
        subscriptionRequired = intent.getBooleanExtra("subscription_required", false);
        gameName.setText(intent.getStringExtra("gameName"));
        switch(gameID) {
            // here we are checking the banner image to be set on top of the screen!
            case 1: cover.setImageDrawable(getResources().getDrawable(R.drawable.translation_game_intro)); break;
            case 2: cover.setImageDrawable(getResources().getDrawable(R.drawable.writing_game_intro)); break;
            case 3: cover.setImageDrawable(getResources().getDrawable(R.drawable.planetaria_game_intro)); break;
        }
        // we are getting the maximum level value for this particular game
        level = getSharedPreferences(getResources().getString(R.string.sharedPref_Name), MODE_PRIVATE).getInt("gamelevel_"+gameID,1);
        subscribedUser = isUserSubscribed();
        // checking if the levels are locked/unlock and setting them
        switch(level) {
            case 1:
                    // user is not paying now!
                    if(subscriptionRequired && !subscribedUser && (gameID == 2 || gameID == 3))
                        level1Lock.setVisibility(View.VISIBLE);
                    break;
            case 2: level2Lock.setVisibility(View.GONE); break;
            case 3: level2Lock.setVisibility(View.GONE); level3Lock.setVisibility(View.GONE);break;
            case 4: level2Lock.setVisibility(View.GONE); level3Lock.setVisibility(View.GONE); level4Lock.setVisibility(View.GONE);break;
            case 5: level2Lock.setVisibility(View.GONE); level3Lock.setVisibility(View.GONE); level4Lock.setVisibility(View.GONE);level5Lock.setVisibility(View.GONE);break;
        }
    }

    public void buttonClicked(View v) {
        Intent intent=null;
        AppPreferences appPreferences = new AppPreferences(this);
        switch(gameID) {
            case 1: intent = new Intent(this, TranslationGameActivity.class);break;
            case 2: intent = new Intent(this, WritingGameActivity.class); break;
            case 3: intent = new Intent(this, PlanetariaGameActivity.class); break;
        }
        // we need to block the free user if subscriptionRequired is true
        // start subscription activity!
        if(subscriptionRequired && !subscribedUser) {
            startActivity(new Intent(this, SubscriptionActivity.class));
            return;
        }
        // if the user is not subscribed, the game is the first one and level is >=2
        // launch subscription activity!
        if(!subscribedUser && gameID == 1 && level >= 2) {
            startActivity(new Intent(this, SubscriptionActivity.class));
            return;
        }
        switch (v.getId()){
            case R.id.level1:intent.putExtra("level",1);startActivity(intent); finish(); break;
            case R.id.level2:if(level>=2) { intent.putExtra("level",2); startActivity(intent); finish();} break;
            case R.id.level3:if(level>=3) { intent.putExtra("level",3); startActivity(intent); finish();} break;
            case R.id.level4:if(level>=4) { intent.putExtra("level",4); startActivity(intent); finish();} break;
            case R.id.level5:if(level>=5) { intent.putExtra("level",5); startActivity(intent); finish();}
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // *******Displaying the Game Guide Popup***********
        // If the guide of this game has not been shown yet according to shared preferences,
        // we display the games guide popup.
        // The key for this is "guide+"gameID"
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.sharedPref_Name), MODE_PRIVATE);
        boolean isGuideLaunched = sharedPreferences.getBoolean("guide"+gameID, false);
        if(!isGuideLaunched) {
            gamesGuideDialog = new GamesGuideDialog(this, gameID, false);
            gamesGuideDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gamesGuideDialog.setCancelable(false);
            gamesGuideDialog.show();
        }
    }

    public void showGuide(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.sharedPref_Name), MODE_PRIVATE);
        boolean isGuideLaunched = sharedPreferences.getBoolean("guide"+gameID, false);
        gamesGuideDialog = new GamesGuideDialog(this, gameID,isGuideLaunched);
        gamesGuideDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gamesGuideDialog.setCancelable(false);
        gamesGuideDialog.show();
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
    }
}
