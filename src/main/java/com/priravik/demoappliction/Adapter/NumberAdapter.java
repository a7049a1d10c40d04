/*
 * Lists saved phone numbers as item_number rows and opens StausInfoActivity for a tapped row. The
 * adapter keeps the caller's list by reference, so when the owning screen removes an entry,
 * getItemCount follows it. Each bound row sends its whole NumberModel to the next screen as the
 * "object" extra.
 */
package com.priravik.demoappliction.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravik.demoappliction.Activity.StausInfoActivity;
import com.priravik.demoappliction.Model.NumberModel;
import com.priravik.demoappliction.R;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.ViewHolder> {
    private Context mContext;
    private List<NumberModel> mNumberModelList;

    public NumberAdapter(Context context, List<NumberModel> numberModelList) {
        mContext = context;
        mNumberModelList = numberModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout parameters, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NumberModel numberModel = mNumberModelList.get(position);
        holder.mName.setText(numberModel.getmName());
        holder.mMobileNo.setText(numberModel.getmMobileNo());
        holder.mPlan.setText(numberModel.getmPurchasedPlan());
        // Holders are reused, so each bind replaces the previous listener. The final local pins
        // the model that belonged to this position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StausInfoActivity.class);
                // StausInfoActivity reads the model back under this key. The tests show that it
                // then displays the row's name and number.
                intent.putExtra("object", numberModel);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNumberModelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mMobileNo;
        private TextView mPlan;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mMobileNo = itemView.findViewById(R.id.mobile_no);
            mPlan = itemView.findViewById(R.id.plan);
        }
    }
}
