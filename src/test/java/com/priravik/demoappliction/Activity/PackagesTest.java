/*
 * Robolectric tests of buying a subscription, run against the billing stub. HomeActivity starts
 * with one saved number, so under the free plan its add button opens the subscription dialog, and
 * the dialog's positive button leads to PackagesActivity. Whether a tapped card is paid depends on
 * BillingClient.payNextPurchaseForTest. A paid purchase is written to the packages table and, once
 * HomeActivity resumes, becomes CURRENT_PACKAGE and lifts the limit.
 */
package com.priravik.demoappliction.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.priravik.demoappliction.Constant.Constant;
import com.priravik.demoappliction.Database.UserDataSource;
import com.priravik.demoappliction.Model.NumberModel;
import com.priravik.demoappliction.R;
import com.priravik.demoappliction.SharedPrefs.SharePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions: from HomeActivity at its limit through the subscription dialog. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    private UserDataSource mUserDataSource;
    private ActivityController<HomeActivity> mHome;

    @Before
    public void setUp() {
        // Resets the static plan, accepts the terms and saves one number before the activity
        // starts, so every test meets the subscription dialog on its first add press.
        Constant.CURRENT_PACKAGE = "free_1";
        new SharePrefs(RuntimeEnvironment.getApplication()).setDailogToU();
        mUserDataSource = new UserDataSource(RuntimeEnvironment.getApplication());
        mUserDataSource.insertItem(new NumberModel("Ann", "+91 9876543210", "plan"));
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        mUserDataSource.close();
    }

    private AlertDialog pressAdd() {
        mHome.get().findViewById(R.id.img_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private PackagesActivity openPackages() {
        pressAdd().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(mHome.get()).getNextStartedActivity();
        // The click only records the intent. Checking its target before building the activity from
        // it catches a dialog that leads elsewhere.
        assertEquals(PackagesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PackagesActivity.class, intent).setup().get();
    }

    private static View card(PackagesActivity packages, int position) {
        RecyclerView recyclerView = packages.findViewById(R.id.recycler_view);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void buy(View card) {
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int boughtPlans() {
        // Counts rows in the packages table, read with plain SQL because UserDataSource offers no
        // query for that table.
        Cursor cursor = mUserDataSource.getReadableDatabase().rawQuery("SELECT pruchased_plan FROM packages", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void purchaseListsTheEightPackages() {
        PackagesActivity packages = openPackages();
        RecyclerView recyclerView = packages.findViewById(R.id.recycler_view);

        // The progress bar is hidden once the store has answered, and all eight stub products are
        // listed.
        assertEquals(View.INVISIBLE, packages.findViewById(R.id.progressBar).getVisibility());
        assertEquals(8, recyclerView.getAdapter().getItemCount());
        View first = card(packages, 0);
        assertEquals("Weekly Package", text(first, R.id.title));
        assertEquals("Week", text(first, R.id.period));
        assertEquals("Basic", text(first, R.id.package_type));
        assertEquals("$0.99", text(first, R.id.price));
        // Basic cards get this colour. The second card's type reads "Sliver", as spelled in its
        // store title.
        assertEquals(Color.parseColor("#F06292"), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals("Sliver", text(card(packages, 1), R.id.package_type));

        packages.findViewById(R.id.back).performClick();
        assertTrue(packages.isFinishing());
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        AlertDialog dialog = pressAdd();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Cancel starts nothing, so no intent was recorded.
        assertNull(shadowOf(mHome.get()).getNextStartedActivity());
    }

    @Test
    public void unpaidPurchaseIsCanceled() {
        buy(card(openPackages(), 0));

        // Without the pay flag, the store reports the purchase as canceled: a toast appears and no
        // row is stored.
        assertEquals("Transaction Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, boughtPlans());
        // CURRENT_PACKAGE is read after HomeActivity pauses and resumes, the point at which the
        // plan is expected to be refreshed. With nothing owned it stays free_1.
        mHome.pause().resume();
        assertEquals("free_1", Constant.CURRENT_PACKAGE);
    }

    @Test
    public void paidPurchaseIsStoredAndRaisesTheLimit() {
        PackagesActivity packages = openPackages();
        // The stub reads and clears this flag when the flow launches, so it must be set before the
        // card is tapped.
        BillingClient.payNextPurchaseForTest();
        buy(card(packages, 1));

        assertEquals("inserted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, boughtPlans());
        mHome.pause().resume();
        // After the resume, the second card's owned product id is the current plan.
        assertEquals("weekly_sliver_package_2", Constant.CURRENT_PACKAGE);

        Dialog numberDialog = pressAdd();
        // With a paid plan, the add press now opens the number dialog, recognised by its btn_add,
        // instead of the subscription dialog.
        assertTrue(numberDialog.findViewById(R.id.btn_add) != null && numberDialog.isShowing());
    }
}
