package com.talvinix.ng.learnndebele.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvinix.ng.learnndebele.R;

/**
 * The subscription status last reported by the store, kept for when there is no network, and
 * whether the keyboard download prompt may show again; both live in the app's shared preferences.
 */
public class AppPreferences {
    private static final String YEARLY_SUBSCRIPTION_STATUS = "yearlySubscriptionStatus";
    private static final String SHOW_DOWNLOAD_KEYBOARD_STATUS = "showDownloadKeyboardStatus";
    private SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);
    }

    public void saveYearlySubscriptionStatus(boolean subscribed) {
        sharedPreferences.edit().putBoolean(YEARLY_SUBSCRIPTION_STATUS, subscribed).apply();
    }

    public boolean getYearlySubscriptionStatus() {
        return sharedPreferences.getBoolean(YEARLY_SUBSCRIPTION_STATUS, false);
    }

    public void saveShowDownloadKeyboardStatus(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_DOWNLOAD_KEYBOARD_STATUS, show).apply();
    }
}
