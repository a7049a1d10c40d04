/*
 * Detail screen for one NumberModel passed in the intent extra "object". It shows the name and
 * number and fills a list of ten made-up online/offline time pairs. Two sets of five random hours
 * (morning and evening) are sorted as online times. getOfflineTimes then derives a matching
 * offline hour for each, and a random minute is appended to both times of a pair.
 */
package com.priravik.demoappliction.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravik.demoappliction.Adapter.StatusAdapter;
import com.priravik.demoappliction.Model.NumberModel;
import com.priravik.demoappliction.Model.StatusModel;
import com.priravik.demoappliction.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StausInfoActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView mTitle;
    private ImageView mBtnBack;
    private TextView mName;
    private TextView mMobileNo;
    private RecyclerView mRecyclerView;
    private List<StatusModel> mStatusModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staus_info);

        initViews();

        mTitle.setText(getString(R.string.moreInfoTitle));

        mStatusModelList = new ArrayList<>();

        // The extra is read without a null check, so the activity needs to be started with a
        // serialized NumberModel under this key.
        NumberModel mNumberModel = (NumberModel) getIntent().getSerializableExtra("object");

        mName.setText(mNumberModel.getmName());
        mMobileNo.setText(mNumberModel.getmMobileNo());


        String[] AMhours = generateRandomTime(12);
        String[] AMmins = generateRandomTime(60);
        String[] PMhours = generateRandomTime(12);
        String[] PMmins = generateRandomTime(60);

        // Sorting happens in place, so AMhours and AMONtimes are the same sorted array; the same
        // holds for the evening arrays.
        String[] AMONtimes = getOnlineTimes(AMhours);
        String[] AMOFFtimes = getOfflineTimes(AMONtimes);

        String[] PMONtimes = getOnlineTimes(PMhours);
        String[] PMOFFtimes = getOfflineTimes(PMONtimes);

        for (int i = 0; i < 10; i++) {

            // Rows 0 to 4 read the morning arrays at index i, and rows 5 to 9 read the evening
            // arrays at index i minus 5. Each array has five slots, so the loop bound of 10 must
            // stay twice that length.
            if (i < 5) {

                // A pair's online and offline times share the same minute value.
                mStatusModelList.add(new StatusModel("2020-02-10 \n" + AMONtimes[i] + "-" + AMmins[i] + " " + "AM", "2020-02-10 \n" + AMOFFtimes[i] + "-" + AMmins[i] + " " + "AM"));

                Log.d("tag ", " i vaule " + i);

            } else {
                mStatusModelList.add(new StatusModel("2020-02-10 \n" + PMONtimes[i - 5] + "-" + PMmins[i - 5] + " " + "PM", "2020-02-10 \n" + PMOFFtimes[i - 5] + "-" + PMmins[i - 5] + " " + "PM"));
            }
        }

        StatusAdapter mStatusAdapter = new StatusAdapter(this, mStatusModelList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.msin_title);
        mBtnBack = mToolbar.findViewById(R.id.back);
        mName = findViewById(R.id.name);
        mMobileNo = findViewById(R.id.mobile_no);
        mRecyclerView = findViewById(R.id.recycler_view);


    }

    /**
     * Returns five two-digit strings. The value is a random number from 1 to maximmum, taken mod
     * 60. For 12 this gives 1 to 12. For 60 it gives 1 to 60, and 60 wraps to 0, so the range is 0
     * to 59. Single digits get a leading zero, for example 7 becomes "07".
     */
    private String[] generateRandomTime(int maximmum) {
        String[] times = new String[5];
        for (int i = 0; i < 5; i++) {
            int rn = ((int) (Math.random() * maximmum) + 1) % 60; // hours 1 to 12, minutes 00 to 59

            if (String.valueOf(rn).length() == 1) {
                times[i] = "0" + String.valueOf(rn);
            } else {
                times[i] = String.valueOf(rn);
            }

        }


        return times;
    }


    private String[] getOnlineTimes(String[] times) {
        // Arrays.asList is backed by the array, so the array itself is sorted and returned.
        // Because every string has two digits, text order equals numeric order.
        Collections.sort(Arrays.asList(times));

        return times;
    }

    /**
     * For each sorted hour, if the next hour is larger the offline hour is the current one plus 1,
     * otherwise it is the next hour. The last entry has no next, so it keeps its own value. For
     * example, "03","05","05","09","11" gives "4","5","6","10","11". Results are not zero-padded,
     * and times must already be sorted.
     */
    private String[] getOfflineTimes(String[] times) {
        String[] offTimes = new String[5];
        int n, n2;


        for (int i = 0; i < 5; i++) {

            if (i < 4) {
                n2 = Integer.parseInt(times[i + 1]);
                n = Integer.parseInt(times[i]);
            } else {
                n = Integer.parseInt(times[i]);
                n2 = Integer.parseInt(times[i]);
            }


            if (n2 > n) {
                offTimes[i] = String.valueOf(n + 1);
            } else {
                offTimes[i] = String.valueOf(n2);
            }
        }

        return offTimes;
    }
}
