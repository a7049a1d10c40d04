// Stand-in for Google Play billing (com.android.billingclient:billing), which needs the Play store
// service that no machine here has. Only the members that the app calls.
package com.android.billingclient.api;

public final class BillingResult {
    private final int mResponseCode;

    BillingResult(int responseCode) {
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
