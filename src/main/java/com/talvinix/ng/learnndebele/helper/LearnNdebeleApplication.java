package com.talvinix.ng.learnndebele.helper;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Holds the application context for ConnectivityReceiver's static check and registers that
 * receiver for network changes when the app starts.
 */
public class LearnNdebeleApplication extends Application {
    private static LearnNdebeleApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static LearnNdebeleApplication getInstance() {
        return instance;
    }
}
