// Stand-in for Google Play billing (com.android.billingclient:billing), which needs the Play store
// service that no machine here has. Only the members that the app calls.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
