/*
 * Home screen that lists saved numbers from UserDataSource, lets the user add entries through a
 * dialog or swipe them away, and keeps a Play Billing connection so subscription state decides how
 * many entries may be added. onResume connects billing, and on success ownedSubscription writes
 * the active subscription's SKU into Constant.CURRENT_PACKAGE. addUser later reads that value to
 * get the allowed count. numberModelList is the shared in-memory copy of the stored rows: every
 * insert or delete changes both the database and this list, then notifies mNumberAdapter.
 */
package com.priravik.demoappliction.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.priravik.demoappliction.Adapter.NumberAdapter;
import com.priravik.demoappliction.Constant.Constant;
import com.priravik.demoappliction.Database.UserDataSource;
import com.priravik.demoappliction.Dialog.Dialog;
import com.priravik.demoappliction.Dialog.NumberDialog;
import com.priravik.demoappliction.Model.NumberModel;
import com.priravik.demoappliction.Model.PackagesModel;
import com.priravik.demoappliction.R;
import com.priravik.demoappliction.SharedPrefs.SharePrefs;
import com.priravik.demoappliction.Util.AddUserProfile;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements NumberDialog.DialogListener, PurchasesUpdatedListener {

    private Toolbar mToolbar;
    private TextView mTitle;
    private ImageView mAdd_number;
    private RecyclerView mRecyclerView;
    private NumberAdapter mNumberAdapter;
    /**
     * Holds the rows shown by mNumberAdapter; it is replaced in onCreate by the database contents
     * and then changed in place, so the instance given to the adapter stays the one being edited.
     */
    private List<NumberModel> numberModelList;
    private UserDataSource mUserDataSource;
    private SharePrefs mSharePrefs;
    private TextView mIntro;
    private Animation mBounce;
    private Animation mFadeOut;

    /**
     * Built lazily on the first onResume and reused after that; it is also passed to the
     * subscription dialog.
     */
    private BillingClient billingClient;


    /**
     * Drag flags are 0 and swipe flags are RIGHT only, so rows can only be swiped right to delete,
     * never dragged to reorder.
     */
    ItemTouchHelper.SimpleCallback mSimpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The adapter position indexes numberModelList directly, because the list and the
            // adapter hold the same rows in the same order.
            int position = viewHolder.getAdapterPosition();

                // Deletion in the store is keyed by name, so any other stored row with the same
                // name is matched by the same call.
                mUserDataSource.deleteItem(numberModelList.get(position).getmName());
                numberModelList.remove(position);

                mNumberAdapter.notifyDataSetChanged();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Views must be looked up before the dialog and intro code below use mIntro.
        init();

        mSharePrefs = new SharePrefs(this);
        mBounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        mFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // The terms dialog receives mIntro and the bounce animation, so mSharePrefs and mBounce
        // must already be set here.
        if (mSharePrefs.getDailogToU()) {
            new Dialog(this).alertDailogToU(this.getLayoutInflater(), mIntro, mBounce);
        }

        if (mSharePrefs.getDailogIntro()) {
            mIntro.setVisibility(View.VISIBLE);
            mIntro.startAnimation(mBounce);
        }

        mTitle.setText(getString(R.string.main_title));

        mUserDataSource = new UserDataSource(this);
        numberModelList = new ArrayList<>();

        // Replaces the empty list created just above with the stored rows.
        numberModelList = mUserDataSource.getAllItems();

        mNumberAdapter = new NumberAdapter(this, numberModelList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The swipe callback reads mUserDataSource and numberModelList, which are both assigned
        // above before any swipe can happen.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mSimpleCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mNumberAdapter);

        mAdd_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSharePrefs.getDailogIntro()) {
                    hideIntro();
                }
                addUser();
            }
        });


    }

    private void init() {
        mToolbar = findViewById(R.id.custom_toolbar);
        mTitle = mToolbar.findViewById(R.id.msin_title);
        mAdd_number = mToolbar.findViewById(R.id.img_add);
        mIntro = findViewById(R.id.intro);
        mRecyclerView = findViewById(R.id.recycler_view);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the connection and the subscription check are repeated each
        // time the screen returns to the foreground.
        setBillingClient();


    }

    private void setBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(HomeActivity.this).enablePendingPurchases().setListener(this).build();
        }

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Owned subscriptions are only queried after a successful setup; any other result
                // code does nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    ownedSubscription();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(HomeActivity.this, "Your are diconnect from billing", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Queries subscription purchases synchronously. For each auto-renewing purchase it sets
     * Constant.CURRENT_PACKAGE to that SKU, so with several active purchases the last one in the
     * list wins. With none, the value is left as it was.
     */
    private void ownedSubscription() {
        String skuType = BillingClient.SkuType.SUBS;
        Purchase.PurchasesResult queryPurchases = billingClient.queryPurchases(skuType);
        if (billingClient != null && queryPurchases.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<Purchase> purchasesList = queryPurchases.getPurchasesList();
            if (purchasesList.isEmpty()) {
                Log.d("tag", " Purchases List Empty ");
            } else {
                for (Purchase purchase : purchasesList) {
                    if (purchase.isAutoRenewing()) {
                        Constant.CURRENT_PACKAGE = purchase.getSku();
                    }
                }
            }

        }
    }

    private void hideIntro() {
        mIntro.startAnimation(mFadeOut);
        mIntro.setVisibility(View.GONE);
        mSharePrefs.setDailogIntro();
    }

    /**
     * grantAccess turns the current package into a maximum number of entries; 0 or less means no
     * plan allows adding, so the subscription dialog is shown instead.
     */
    private void addUser() {
        AddUserProfile mAddUserProfile = new AddUserProfile(HomeActivity.this);

        int number_of_user = mAddUserProfile.grantAccess(Constant.CURRENT_PACKAGE);
        if (number_of_user > 0) {
            grantAddPermission(number_of_user);
        } else {
            new Dialog(this).subcriptionAlertDialog(billingClient);
        }
    }

    private void grantAddPermission(int number_of_user_allowed) {

        // The limit is exclusive. For example, with 3 allowed, a list of 2 opens the add dialog
        // and a list of 3 shows the subscription prompt.
        if (numberModelList.size() < number_of_user_allowed) {
            new Dialog(HomeActivity.this).openAddDialog();
        } else {
            new Dialog(HomeActivity.this).subcriptionAlertDialog(billingClient);
        }

    }

    @Override
    public void applyTexts(String name, String mobileNo) {
        if (name != null && mobileNo != null) {
            mUserDataSource.insertItem(new NumberModel(name, mobileNo, "Daily Package \n24 hours"));
            numberModelList.add(0, new NumberModel(name, mobileNo, "Daily Package \n24 hours"));
            // Only the new first row is announced, which matches the insertion at index 0 just
            // above.
            mNumberAdapter.notifyItemInserted(0);
            mRecyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // A list is only processed when the result is OK and the list is non-null. An OK result
        // with a null list falls through to the generic error toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                // Pending purchases are skipped; only completed ones have their SKU stored as a
                // purchased plan.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    new UserDataSource(this).insertPuchasedPlan(new PackagesModel(purchase.getSku()));

                    Toast.makeText(HomeActivity.this, "inserted", Toast.LENGTH_SHORT).show();
                }

            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            Toast.makeText(HomeActivity.this, "Transaction Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(HomeActivity.this, "Other Error...", Toast.LENGTH_SHORT).show();
        }

    }


}
