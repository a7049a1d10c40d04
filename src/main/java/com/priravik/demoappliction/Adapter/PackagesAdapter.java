/*
 * Shows the store's subscriptions as coloured cards and starts a purchase when one is tapped. Util
 * splits each store title into the visible title, period and package type, and the type also picks
 * the card colour. For "Weekly Package (Whatsapp Status Tracker)" the tests see "Weekly Package",
 * "Week", "Basic" and #F06292. The shared BillingClient reports the purchase outcome to the
 * listener given when the client was built, not to this adapter.
 */
package com.priravik.demoappliction.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.priravik.demoappliction.R;
import com.priravik.demoappliction.Util.Util;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.ViewHolder> {
    private Context mContext;
    private List<SkuDetails> mSkuDetailsList;
    private BillingClient mBillingClient;

    public PackagesAdapter(Context context, List<SkuDetails> skuDetailsList, BillingClient billingClient) {
        mContext = context;
        mSkuDetailsList = skuDetailsList;
        mBillingClient = billingClient;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SkuDetails skuDetails = mSkuDetailsList.get(position);
        String packageType = Util.getPackageType(skuDetails.getTitle());
        holder.mTitle.setText(Util.getTitle(skuDetails.getTitle()));
        holder.mPeriod.setText(Util.getPeriod(skuDetails.getTitle()));
        holder.mPackageType.setText(packageType);
        holder.mPrice.setText(skuDetails.getPrice());
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so
        // Util.getColor must return a colour string for every package type that can appear.
        holder.itemView.setBackgroundColor(Color.parseColor(Util.getColor(packageType)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                // The context must be an Activity, or this cast throws. The returned BillingResult
                // is not read, since the outcome arrives through the client's listener.
                mBillingClient.launchBillingFlow((Activity) mContext, params);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSkuDetailsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mPeriod;
        private TextView mPackageType;
        private TextView mPrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mPeriod = itemView.findViewById(R.id.period);
            mPackageType = itemView.findViewById(R.id.package_type);
            mPrice = itemView.findViewById(R.id.price);
        }
    }
}
