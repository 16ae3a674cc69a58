/*
 * Stand-in for the Play Billing library's BillingClient: a store that can't be reached. It never
 * becomes ready, finds no purchases and no product details, and a purchase flow reports through
 * the listener that billing is unavailable, so every user stays unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return false;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.BILLING_UNAVAILABLE);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
        }
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.BILLING_UNAVAILABLE, null);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        responseListener.onSkuDetailsResponse(BillingResponse.BILLING_UNAVAILABLE, null);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
