/*
 * Builds three dialogs from the Context given to the constructor. The terms dialog records
 * acceptance in SharePrefs and then starts an animation on a passed-in view. The subscription
 * prompt hands a BillingClient to PackagesActivity through a static field and then launches that
 * activity. The third shows a NumberDialog fragment through the host's fragment manager, which
 * works only if the Context is a FragmentActivity.
 */
package com.priravik.demoappliction.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.priravik.demoappliction.Activity.PackagesActivity;
import com.priravik.demoappliction.R;
import com.priravik.demoappliction.SharedPrefs.SharePrefs;

public class Dialog {

    private Context mContext;
    private static final int REQUEST_CODE = 100;

    public Dialog(Context context) {
        mContext = context;
    }

    /**
     * The flag is written before the dialog is dismissed, so later getDailogToU calls return
     * false. The intro animation starts only after OK is pressed, so the view stays still while
     * the terms are on screen.
     */
    public void alertDailogToU(LayoutInflater inflater, TextView intro, Animation animation) {
        View dialogView = inflater.inflate(R.layout.terms_dailog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
        alertDialog.show();
        View btnOk = dialogView.findViewById(R.id.btn_terms_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SharePrefs(mContext).setDailogToU();
                alertDialog.dismiss();
                intro.startAnimation(animation);
            }
        });
    }

    public void subcriptionAlertDialog(final BillingClient billingClient) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.alert_tilte))
                .setMessage(mContext.getString(R.string.message))
                .setPositiveButton("Purchase", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The client is assigned to the static field before startActivity, so the
                        // field already holds this client when PackagesActivity is created.
                        PackagesActivity.mBillingClient = billingClient;
                        Intent intent = new Intent(mContext, PackagesActivity.class);
                        // SINGLE_TOP reuses a PackagesActivity that is already at the top of the
                        // task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel does nothing extra; AlertDialog dismisses itself after any button click.
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).create().show();
    }

    public void openAddDialog() {
        NumberDialog dialog = new NumberDialog();
        // The cast throws ClassCastException if the Context is not a FragmentActivity; the tag
        // string names the fragment inside the manager.
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), " example Dialog");
    }
}
