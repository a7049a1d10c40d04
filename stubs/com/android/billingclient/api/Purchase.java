// Stand-in for Google Play billing (com.android.billingclient:billing), which needs the Play store
// service that no machine here has. Only the members that the app calls.
package com.android.billingclient.api;

import java.util.List;

/** A bought subscription: purchased and auto-renewing. */
public final class Purchase {
    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAutoRenewing() {
        return true;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static final class PurchasesResult {
        private final BillingResult mBillingResult;
        private final List<Purchase> mPurchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            mBillingResult = billingResult;
            mPurchasesList = purchasesList;
        }

        public int getResponseCode() {
            return mBillingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return mPurchasesList;
        }
    }
}
