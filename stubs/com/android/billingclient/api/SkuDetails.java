// Stand-in for Google Play billing (com.android.billingclient:billing), which needs the Play store
// service that no machine here has. Only the members that the app calls.
package com.android.billingclient.api;

public final class SkuDetails {
    final String mSku;
    final String mType;
    private final String mTitle;
    private final String mPrice;

    SkuDetails(String sku, String type, String title, String price) {
        mSku = sku;
        mType = type;
        mTitle = title;
        mPrice = price;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPrice() {
        return mPrice;
    }
}
