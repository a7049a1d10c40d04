/*
 * Robolectric tests of the home screen: the saved-number list, the terms dialog, the intro hint,
 * the free plan's one-number and 24-hour limits, the add dialog's input checks, swipe delete and a
 * number's status log. Each test builds HomeActivity through its full lifecycle and drives it with
 * clicks. It idles the main looper so that posted dialogs and toasts exist before they are read.
 * Tests seed and check data through the same SharePrefs and UserDataSource the app uses.
 */
package com.priravik.demoappliction.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private SharePrefs mSharePrefs;
    private UserDataSource mUserDataSource;

    @Before
    public void setUp() {
        // CURRENT_PACKAGE is static, and other tests leave it empty or set to a bought product id,
        // so it is put back to the free plan first.
        Constant.CURRENT_PACKAGE = "free_1";
        mSharePrefs = new SharePrefs(RuntimeEnvironment.getApplication());
        mUserDataSource = new UserDataSource(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        mUserDataSource.close();
    }

    private HomeActivity start() {
        // setup() runs create, start and resume and makes the window visible, so the list is laid
        // out before any row is read.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private HomeActivity startAccepted() {
        // Marks the terms as accepted, so the activity opens without the terms dialog. After
        // acceptance, getDailogToU reads false.
        mSharePrefs.setDailogToU();
        return start();
    }

    private static String text(Activity parent, int id, int position) {
        RecyclerView recyclerView = parent.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here. The tests only read the first rows.
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Dialog pressAdd(HomeActivity activity) {
        activity.findViewById(R.id.img_add).performClick();
        // Runs the work posted to the main looper, so the dialog or toast produced by the click
        // exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(Dialog dialog, String name, String number) {
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((EditText) dialog.findViewById(R.id.mobile_no)).setText(number);
        dialog.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isSubscriptionDialog(Dialog dialog) {
        // Only an AlertDialog carries the appcompat title view, so the number dialog gives null
        // and counts as not a subscription dialog.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return dialog.isShowing() && title != null && title.getText().toString().equals("Subscription Required");
    }

    @Test
    public void homeShowsTitleAddButtonAndSavedNumbersNewestFirst() {
        mUserDataSource.insertItem(new NumberModel("Ann", "+91 9876543210", "plan"));
        mUserDataSource.insertItem(new NumberModel("Bob", "+91 9123456780", "plan"));
        HomeActivity activity = startAccepted();

        assertEquals("Saved Numbers", ((TextView) activity.findViewById(R.id.msin_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_add).getVisibility());
        // Ann was inserted first, so newest-first order puts Bob at position 0 and Ann at position
        // 1.
        assertEquals("Bob", text(activity, R.id.name, 0));
        assertEquals("+91 9876543210", text(activity, R.id.mobile_no, 1));
    }

    @Test
    public void termsShowOnFirstStartUntilOkIsPressed() {
        HomeActivity activity = start();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.btn_terms_ok).performClick();

        assertFalse(terms.isShowing());
        // Pressing OK closes the dialog and stores acceptance, after which the intro hint starts
        // its animation.
        assertFalse(mSharePrefs.getDailogToU());
        assertNotNull(activity.findViewById(R.id.intro).getAnimation());
        start();
        // The second start shows no new dialog, so the latest dialog is still the dismissed terms
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void introBouncesUntilFirstAddPress() {
        HomeActivity activity = startAccepted();
        View intro = activity.findViewById(R.id.intro);
        assertEquals(View.VISIBLE, intro.getVisibility());
        assertNotNull(intro.getAnimation());

        pressAdd(activity);
        assertEquals(View.GONE, intro.getVisibility());
        assertFalse(mSharePrefs.getDailogIntro());
        assertEquals(View.GONE, startAccepted().findViewById(R.id.intro).getVisibility());
    }

    @Test
    public void freePlanAddsOneNumberAtTheTopThenAsksForSubscription() {
        HomeActivity activity = startAccepted();
        Dialog dialog = pressAdd(activity);
        // The first add press starts the free plan and says so in a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your Free Plan is Activted"));
        Spinner countryCode = dialog.findViewById(R.id.spinner_country_code);
        assertEquals(188, countryCode.getSelectedItemPosition());

        submit(dialog, "Ann", "9876543210");
        assertFalse(dialog.isShowing());
        // A stored number is the selected country-code item, a space, then the ten digits.
        String saved = countryCode.getSelectedItem() + " 9876543210";
        assertEquals(saved, text(activity, R.id.mobile_no, 0));

        HomeActivity restarted = startAccepted();
        assertEquals("Ann", text(restarted, R.id.name, 0));
        assertEquals(saved, mUserDataSource.getAllItems().get(0).getmMobileNo());
        // The restart reloads the row from the database. With one number saved the free plan is
        // full, so the next add press asks for a subscription.
        assertTrue(isSubscriptionDialog(pressAdd(restarted)));
    }

    @Test
    public void freePlanLastsTwentyFourHours() {
        mSharePrefs.setStartTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23));
        HomeActivity activity = startAccepted();
        // At 23 hours after the stored start time the plan is still valid, and the number dialog
        // opens.
        assertFalse(isSubscriptionDialog(pressAdd(activity)));

        mSharePrefs.setStartTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(24) - 1000);
        // At 24 hours and one second, the same activity refuses, shows the expiry toast and clears
        // CURRENT_PACKAGE. Validity is therefore checked on each press, not only at start.
        assertTrue(isSubscriptionDialog(pressAdd(activity)));
        assertEquals("Plan Validity Expired", ShadowToast.getTextOfLatestToast());
        assertEquals("", Constant.CURRENT_PACKAGE);
    }

    @Test
    public void numberDialogRefusesBadInputAndSavesNothing() {
        Dialog dialog = pressAdd(startAccepted());
        EditText name = dialog.findViewById(R.id.name);
        EditText number = dialog.findViewById(R.id.mobile_no);

        // The checks run in order. A blank name (a single space counts) is refused, then an empty
        // number, then a length other than 10. A ten-digit number such as 0123456789 is still
        // refused. Each refusal leaves the dialog open and writes no row.
        submit(dialog, " ", "9876543210");
        assertEquals("Enter Name", name.getError().toString());
        submit(dialog, "Ann", "");
        assertEquals("Enter Mobile No", number.getError().toString());
        submit(dialog, "Ann", "98765");
        assertEquals("Mobile Number must be 10 digits", ShadowToast.getTextOfLatestToast());
        submit(dialog, "Ann", "0123456789");
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());

        assertTrue(dialog.isShowing());
        assertTrue(mUserDataSource.getAllItems().isEmpty());
    }

    @Test
    public void swipeRightDeletesNumber() {
        mUserDataSource.insertItem(new NumberModel("Ann", "+91 9876543210", "plan"));
        mUserDataSource.insertItem(new NumberModel("Bob", "+91 9123456780", "plan"));
        HomeActivity activity = startAccepted();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);

        // Calls the activity's swipe callback directly instead of simulating the gesture. Position
        // 0 is Bob, the newest, so only Ann stays in both the adapter and the table.
        activity.mSimpleCallback.onSwiped(recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        List<NumberModel> left = mUserDataSource.getAllItems();
        assertEquals(1, left.size());
        assertEquals("Ann", left.get(0).getmName());
    }

    @Test
    public void tappingNumberOpensItsStatusLog() {
        mUserDataSource.insertItem(new NumberModel("Ann", "+91 9876543210", "plan"));
        HomeActivity activity = startAccepted();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the status screen is
        // built from that intent by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();

        StausInfoActivity info = Robolectric.buildActivity(StausInfoActivity.class, intent).setup().get();
        assertEquals("Ann", ((TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals("+91 9876543210", ((TextView) info.findViewById(R.id.mobile_no)).getText().toString());
        RecyclerView rows = info.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = rows.getAdapter();
        assertEquals(10, adapter.getItemCount());
        for (int i = 0; i < 10; i++) {
            // Rows past the screen may have no holder, so each one is created and bound directly.
            // The first five times end in AM and the last five in PM.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(row, i);
            String half = i < 5 ? " AM" : " PM";
            assertTrue(((TextView) row.itemView.findViewById(R.id.online)).getText().toString().endsWith(half));
            assertTrue(((TextView) row.itemView.findViewById(R.id.offline)).getText().toString().endsWith(half));
        }

        info.findViewById(R.id.back).performClick();
        assertTrue(info.isFinishing());
    }
}
