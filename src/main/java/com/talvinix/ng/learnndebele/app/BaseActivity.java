/*
 * Shared parent for the app's screens. On creation it starts the ads SDK, connects one static Play
 * Billing client and applies the theme stored under "Theme"/"id" before subclasses inflate their
 * layouts. Purchase results come back through onPurchasesUpdated, which writes the yearly
 * subscription flag into AppPreferences. isUserSubscribed reads live purchases when online and
 * falls back to that flag when offline. Network changes reach the most recently resumed activity
 * through the static ConnectivityReceiver listener and retry billing setup, while subscription
 * details are fetched asynchronously into skuDetailsList and a caller's Handler is messaged when
 * they are ready.
 */
package com.talvinix.ng.learnndebele.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.helper.AppPreferences;
import com.talvinix.ng.learnndebele.helper.ConnectivityReceiver;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements PurchasesUpdatedListener,ConnectivityReceiver.ConnectivityReceiverListener{
    /**
     * Static, so every activity reuses one client; it is built once, with the first activity that
     * calls startBillingClient as its purchases listener, so purchase results go to that
     * instance's onPurchasesUpdated.
     */
    protected static BillingClient mBillingClient; // making it protected in order to use its instance in child activities
    /**
     * Filled asynchronously by getSKUDetails; it stays null until the first query answers, and a
     * later query can set it to null or to an empty list.
     */
    protected List<SkuDetails> skuDetailsList;
    /**
     * Set in each onCreate before subclasses call setTheme and setContentView; subclasses read it
     * after super.onCreate returns.
     */
    public static THEME current_Theme;
    /**
     * Message code sent to the Handler passed to getSKUDetails once a non-empty details list has
     * arrived.
     */
    protected static final int SKU_DETAILS_READY = 10001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        startBillingClient(); // starting billing client to interact with play store
        // setting theme after checking shared preferences
        int theme_id = getSharedPreferences("Theme", MODE_PRIVATE).getInt("id", 4);
        switch(theme_id) {
            case 1: current_Theme = THEME.RED; break;
            case 2: current_Theme = THEME.BLACK; break;
            case 3: current_Theme = THEME.SKY_BLUE; break;
            case 4: current_Theme = THEME.GREEN; break;
            case 5: current_Theme = THEME.GRAY; break;
            case 6: current_Theme = THEME.RED_NIGHTMODE; break;
            case 7: current_Theme = THEME.BLACK_NIGHTMODE; break;
            case 8: current_Theme = THEME.SKY_BLUE_NIGHTMODE; break;
            case 9: current_Theme = THEME.GREEN_NIGHTMODE; break;
            case 10: current_Theme = THEME.GRAY_NIGHTMODE; break;
            default: current_Theme = THEME.RED; break;
        }
        // Must run before any setContentView so the layout inflates with this style.
        setTheme(current_Theme.getTheme_ref());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is a single static slot, so whichever activity resumed last receives
        // connectivity callbacks.
        ConnectivityReceiver.connectivityReceiverListener = this;
    }

    /**
     * Requires mBillingClient to have been built by startBillingClient; the returned code is only
     * logged, and the purchase outcome arrives later in onPurchasesUpdated.
     */
    public void displayPurchaseSubscription(){
        // we need to build the payment request to show the purchase subscription dialog by play store.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku("yearly_subscription_01")
                .setType("subs")
                .build();
        int responseCode = mBillingClient.launchBillingFlow(this, flowParams);
        Log.i("Payments", "" + responseCode);
    }

    /**
     * This method starts an intent for subscription page.
     */
    protected void launchSubscriptionActivity() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        startActivity(intent);
    }

    /**
     * This method will prepare our billing client to make payments later.
     */
    public void startBillingClient(){
        if(mBillingClient == null) { // if billing client has never been initialized , we should initialize it.
            // initializing the billing client
            mBillingClient = BillingClient.newBuilder(this).setListener(this).build();
        }
        // startConnection runs only when the client is not ready, so repeated calls from onCreate
        // and from network changes do not reconnect a working client.
        if(!mBillingClient.isReady()) {
            // now we start our billing connection for this app with google play
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(int responseCode) {
                    // 0 is the OK response; on any other code nothing is fetched and
                    // skuDetailsList keeps its previous value.
                    if (responseCode == 0) {
                        // pointing to verify that our billing has started successfully.
                        Log.i("billing_client_status", "billing client started successfully.");
                        // Together these branches re-query when the list is null or has entries,
                        // and skip the query only when an earlier query stored an empty list.
                        if(skuDetailsList == null) {
                            getSKUDetails(null);
                        } else if(skuDetailsList == null || skuDetailsList.size() > 0){
                            getSKUDetails(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // we will update our subscription status in shared preferences here
        if(responseCode == BillingClient.BillingResponse.OK || responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            new AppPreferences(this).saveYearlySubscriptionStatus(true);
        } else if(responseCode == BillingClient.BillingResponse.SERVICE_DISCONNECTED){
            // catching dis-connection
            startBillingClient();
        } else {
            new AppPreferences(this).saveYearlySubscriptionStatus(false);
        }
    }
    /**
     * Online, the result comes from the billing client's subscription query and is true if any
     * returned purchase has the yearly SKU, skipping null entries. Offline, it returns the flag
     * last saved by onPurchasesUpdated. The online path does not update that flag.
     */
    protected boolean isUserSubscribed() {
        boolean subscribed = false;
        if(isConnectedToInternet()){
            Purchase.PurchasesResult result= mBillingClient.queryPurchases(BillingClient.SkuType.SUBS); // SkuType.SUBS = "subs"
            List<Purchase> subscriptions = result.getPurchasesList();
            // now we will check if our purchased product is same as the product required.
            if (subscriptions != null && subscriptions.size() > 0) {
                for(int i=0; i<subscriptions.size(); i++){
                    Purchase purchase = subscriptions.get(i);
                    if (purchase != null) {
                        String sku = purchase.getSku();
                        if(sku.equals("yearly_subscription_01")) {
                            subscribed = true;
                        }
                    }
                }
            }
        } else {
            // we need to fetch data from shared preferences
            AppPreferences appPreferences = new AppPreferences(this);
            subscribed = appPreferences.getYearlySubscriptionStatus();
        }
        return subscribed;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // code to initialize google ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // start billing client to interact with google play
        startBillingClient();
    }

    public boolean isConnectedToInternet(){
        boolean isConnected;
        isConnected = ((ConnectivityReceiver.isConnected()));
        return isConnected;
    }

    /**
     * Case-insensitive membership test: for the list ["Greetings"] and direction "greetings", the
     * loop sets true and stops; an empty list returns false.
     */
    public static boolean isSubscriptionRequiredForLearn(List<String> gamesList, String direction){
        boolean subscriptionRequired = false;
        for(int i=0; i<gamesList.size(); i++){
            if(gamesList.get(i).equalsIgnoreCase(direction)){
                subscriptionRequired = true;
                break;
            }
        }
        return subscriptionRequired;
    }

    /**
     * Queries only the yearly subscription SKU. The result is stored whatever the response code,
     * so the field may become null; a given handler is messaged only for a non-empty list, and a
     * null handler just refreshes the field.
     */
    protected void getSKUDetails(final Handler handler){
        List<String> skuList = new ArrayList<>();
        skuList.add("yearly_subscription_01");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        BaseActivity.this.skuDetailsList = skuDetailsList;
                        if (handler != null && skuDetailsList != null && skuDetailsList.size() > 0) {
                            handler.sendEmptyMessage(SKU_DETAILS_READY);
                        }
                    }
                });
    }

    /**
     * Each constant wraps the style resource passed to setTheme; the declaration order matches ids
     * 1..5, then 6..10, in onCreate.
     */
    enum THEME {
        RED                 ( R.style.ParentAppTheme),
        BLACK               ( R.style.BlackTheme),
        SKY_BLUE            ( R.style.BlueTheme),
        GREEN               ( R.style.GreenTheme),
        GRAY                ( R.style.GrayTheme),
        RED_NIGHTMODE        ( R.style.MainTheme_NightMode),
        BLACK_NIGHTMODE      ( R.style.blackTheme_NightMode),
        SKY_BLUE_NIGHTMODE    ( R.style.blueTheme_NightMode),
        GREEN_NIGHTMODE      ( R.style.greenTheme_NightMode),
        GRAY_NIGHTMODE       ( R.style.grayTheme_NightMode);

        private int theme_ref;

        THEME(int theme_ref){
            this.theme_ref = theme_ref;
        }

        int getTheme_ref() {
            return theme_ref;
        }
    }
}
