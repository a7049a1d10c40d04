/*
 * Fills item_status rows with the online and offline texts of each StatusModel, one row per entry,
 * in list order. It only displays: there is no click handling, and the given list is kept by
 * reference.
 */
package com.priravik.demoappliction.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravik.demoappliction.Model.StatusModel;
import com.priravik.demoappliction.R;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
    private Context mContext;
    private List<StatusModel> mStatusModelList;

    public StatusAdapter(Context context, List<StatusModel> statusModelList) {
        mContext = context;
        mStatusModelList = statusModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Texts are shown as given, with no formatting. A null from a getter leaves the TextView
        // empty, because TextView treats null as empty text.
        StatusModel statusModel = mStatusModelList.get(position);
        holder.mOnline.setText(statusModel.getmOnline());
        holder.mOffline.setText(statusModel.getmOffline());
    }

    @Override
    public int getItemCount() {
        return mStatusModelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mOnline;
        private TextView mOffline;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mOnline = itemView.findViewById(R.id.online);
            mOffline = itemView.findViewById(R.id.offline);
        }
    }
}
