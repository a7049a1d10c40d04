/*
 * Screen that lists the available subscription packages. It uses the static
 * PackagesActivity.mBillingClient, which must be assigned and connected before this activity
 * starts. onCreate wires the back button and then asks the client for details of eight fixed
 * subscription SKUs. A successful response is handed to PackagesAdapter and shown as a horizontal
 * list; a failure only shows a toast and leaves the progress bar visible.
 */
package com.priravik.demoappliction.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.priravik.demoappliction.Adapter.PackagesAdapter;
import com.priravik.demoappliction.R;

import java.util.ArrayList;
import java.util.List;

public class PackagesActivity extends AppCompatActivity {
    private Toolbar mToolBar;
    private TextView mTitle;
    private ImageView mBtnBack;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    /**
     * Static and never assigned in this class, so whatever opens this screen has to set it to a
     * built client first.
     */
    public static BillingClient mBillingClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);

        init();

        mTitle.setText(getString(R.string.package_title));

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadProducts();


    }

    private void init() {
        mToolBar = findViewById(R.id.toolbar);
        mTitle = mToolBar.findViewById(R.id.msin_title);
        mBtnBack = mToolBar.findViewById(R.id.back);
        mProgressBar = findViewById(R.id.progressBar);
        mRecyclerView = findViewById(R.id.recycler_view);

    }

    private void loadProducts() {
        // If the client is not ready, no query is made, and the progress bar stays up with an
        // empty list.
        if (mBillingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add("weekly_package_1");
            skuList.add("weekly_sliver_package_2");
            skuList.add("Weekly_gold_package_3");
            skuList.add("weekly_daimond_package_4");
            skuList.add("monthly_package_1");
            skuList.add("monthly_sliver_package_2");
            skuList.add("monthly_gold_package_3");
            skuList.add("monthly_diamond_package_4");


            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            // All eight IDs are requested as subscriptions; any ID that is not a subscription
            // product is simply absent from the returned details.
            builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            mBillingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

                    // The list is only shown when the result is OK and the details list is
                    // non-null; anything else gives a toast.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null)
                        loadProductstoRecyclerView(list);
                    else {
                        Toast.makeText(PackagesActivity.this, "cannot query product ", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }

    }

    private void loadProductstoRecyclerView(List<SkuDetails> list) {
        // The progress bar is hidden only on this success path.
        mProgressBar.setVisibility(View.INVISIBLE);
        // The adapter gets the same shared billing client along with the details.
        PackagesAdapter mPackagesAdapter = new PackagesAdapter(PackagesActivity.this, list, mBillingClient);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PackagesActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mPackagesAdapter);

    }
}
