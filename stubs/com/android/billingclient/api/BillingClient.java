// Stand-in for Google Play billing (com.android.billingclient:billing), which needs the Play store
// service that no machine here has. Only the members that the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The store: eight subscriptions, each with its store title (product title, then the app's name
 * in brackets) and price. A purchase is left unpaid (USER_CANCELED) unless a test has called
 * payNextPurchaseForTest(); a paid one is owned, per installed app, from then on.
 */
public class BillingClient {
    private static final String APP = " (Whatsapp Status Tracker)";
    private static final List<SkuDetails> PRODUCTS = Arrays.asList(
            new SkuDetails("weekly_package_1", SkuType.SUBS, "Weekly Package" + APP, "$0.99"),
            new SkuDetails("weekly_sliver_package_2", SkuType.SUBS, "Weekly Sliver Package" + APP, "$1.99"),
            new SkuDetails("Weekly_gold_package_3", SkuType.SUBS, "Weekly Gold Package" + APP, "$2.99"),
            new SkuDetails("weekly_daimond_package_4", SkuType.SUBS, "Weekly Diamond Package" + APP, "$3.99"),
            new SkuDetails("monthly_package_1", SkuType.SUBS, "Monthly Package" + APP, "$2.99"),
            new SkuDetails("monthly_sliver_package_2", SkuType.SUBS, "Monthly Sliver Package" + APP, "$4.99"),
            new SkuDetails("monthly_gold_package_3", SkuType.SUBS, "Monthly Gold Package" + APP, "$6.99"),
            new SkuDetails("monthly_diamond_package_4", SkuType.SUBS, "Monthly Diamond Package" + APP, "$8.99"));
    private static final Map<Context, List<Purchase>> OWNED = new WeakHashMap<>();
    private static boolean sPayNext;

    private final List<Purchase> mOwned;
    private final PurchasesUpdatedListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int SERVICE_DISCONNECTED = -1;
    }

    /** Only a test calls this: the next purchase flow is paid. */
    public static void payNextPurchaseForTest() {
        sPayNext = true;
    }

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        synchronized (OWNED) {
            Context app = context.getApplicationContext();
            if (!OWNED.containsKey(app)) {
                OWNED.put(app, new ArrayList<Purchase>());
            }
            mOwned = OWNED.get(app);
        }
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Sets the client ready and calls the listener with OK inside this call. The Play billing
     * library instead binds to the Play Store service and reports the setup result later, possibly
     * with an error.
     */
    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!mReady) {
            return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>(mOwned));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : PRODUCTS) {
            if (details.mType.equals(params.mType) && params.mSkus.contains(details.mSku)) {
                found.add(details);
            }
        }
        final int code = !mReady ? BillingResponseCode.SERVICE_DISCONNECTED
                : found.isEmpty() ? BillingResponseCode.ITEM_UNAVAILABLE : BillingResponseCode.OK;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(new BillingResult(code), code == BillingResponseCode.OK ? found : null);
            }
        });
    }

    /**
     * The activity argument is ignored and no purchase screen opens: payment depends only on the
     * static flag. The Play library shows the store's purchase UI, and the user's choice decides
     * the outcome.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean paid = sPayNext;
        sPayNext = false;
        final Purchase purchase = new Purchase(params.mSkuDetails.mSku);
        if (paid) {
            mOwned.add(purchase);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Arrays.asList(purchase));
                } else {
                    mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private final Context mContext;
        private PurchasesUpdatedListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        /**
         * Does nothing in this stub. In the Play library, build() throws unless this was called on
         * the builder.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mContext, mListener);
        }
    }
}
