/*
 * Shows the upgrade screen, whose button starts the purchase through displayPurchaseSubscription.
 * Each onResume checks isUserSubscribed: a subscriber gets a disabled button with a fixed message.
 * Otherwise the button shows the yearly price from skuDetailsList, or, when that list is empty,
 * getSKUDetails is called with handler, and a message with what SKU_DETAILS_READY on that handler
 * redraws the button text from the list.
 */
package com.talvinix.ng.learnndebele.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.SkuDetails;
import com.talvinix.ng.learnndebele.R;

public class SubscriptionActivity extends BaseActivity {

    private String title;
    private Toolbar toolbar;
    private Button btnSubscribeNow;
    private boolean subscribedUser = false;

    /**
     * Created during construction on the main thread, so handleMessage runs there and may change
     * the button. Returning false lets Handler's own handleMessage also run, and that adds no
     * behaviour here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SKU_DETAILS_READY) {
                setTextToSubscrptionButton();
            }
            return false;
        }
    });



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // initView must run first, because the toolbar and listener setup use the views it finds.
        initView();
        setUpToolBar();
        setListeners();
    }

    private void initView() {
        toolbar = findViewById(R.id.tool_bar);
        btnSubscribeNow = findViewById(R.id.btn_subscribe_now);
    }

    private void setListeners(){
        btnSubscribeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPurchaseSubscription();
            }
        });
    }

    private void setUpToolBar(){
        title = getString(R.string.upgrade_to_premium);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Up just finishes this screen and returns to the previous activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked again on every resume rather than once in onCreate.
        subscribedUser = isUserSubscribed();
        if(subscribedUser){
            btnSubscribeNow.setEnabled(false);
            btnSubscribeNow.setText("You have already purchased the app.");
        }
        else if (skuDetailsList != null && skuDetailsList.size() > 0) {
            setTextToSubscrptionButton();
        }
        else // query the subscription details when none are loaded yet
        {
            getSKUDetails(handler);
        }
    }

    private void setTextToSubscrptionButton(){
        // Falls back to the subscription_price string when no SKU is loaded or none matches.
        String buttonText = getString(R.string.subscription_price);
        if (skuDetailsList != null && skuDetailsList.size() > 0) {

            for (int i = 0; i < skuDetailsList.size(); i++) {
                SkuDetails details = skuDetailsList.get(i);
                // The first entry whose id equals yearly_subscription_01, ignoring case, sets the
                // text; for example a price of "$9.99" gives "Upgrade Now at $9.99/Year".
                if (details.getSku().equalsIgnoreCase("yearly_subscription_01")) {
                    String type = details.getSubscriptionPeriod();
                    if(type.equalsIgnoreCase("p1y")) {
                    }
                    buttonText = "Upgrade Now at " + details.getPrice() + "/Year";
                    break;
                }
            }
        }
        btnSubscribeNow.setText(buttonText);
    }

    private void alreadySubscribedSetting(){

    }
}
