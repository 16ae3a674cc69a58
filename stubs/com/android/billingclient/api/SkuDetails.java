/* Stand-in for the Play Billing library's SkuDetails: a product's id, period and price. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String subscriptionPeriod;
    private final String price;

    public SkuDetails(String sku, String subscriptionPeriod, String price) {
        this.sku = sku;
        this.subscriptionPeriod = subscriptionPeriod;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getPrice() {
        return price;
    }
}
