/*
 * Stand-in for the Play Billing library's BillingFlowParams: which product to buy. The stand-in
 * store sells nothing, so the choice is not kept.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
