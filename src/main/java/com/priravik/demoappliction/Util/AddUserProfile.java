/*
 * Maps a plan id to how many users may be added, reading the count from the id's last character
 * through Util.getAddUserCount. The free plan "free_1" is timed. The first call stores the current
 * time through SharePrefs, and later calls compare against that time and return -1 once 24 hours
 * have passed.
 */
package com.priravik.demoappliction.Util;

import android.content.Context;
import android.widget.Toast;

import com.priravik.demoappliction.Constant.Constant;
import com.priravik.demoappliction.SharedPrefs.SharePrefs;

import java.util.concurrent.TimeUnit;

public class AddUserProfile {
    private Context mContext;
    private SharePrefs mSharePrefs;

    public AddUserProfile(Context context){
        mContext = context;
        mSharePrefs = new SharePrefs(mContext);
    }

    /**
     * Returns the allowed count, -1 for an expired free plan, or 0 when the id matches none of the
     * branches. plan must be non-null.
     */
    public int grantAccess(String plan){
        int count = 0;
        if (plan.equals("free_1")){
            Long start_time = mSharePrefs.getStartTime();
            // 0 is SharePrefs' default, so this branch runs only on the first grant; it starts the
            // 24-hour window and shows the activation toast.
            if (start_time == 0){
                mSharePrefs.setStartTime(System.currentTimeMillis());
                String newPlan = Util.getAddUserCount(plan);
                // The last character must be a digit. For example "free_1" gives 1 and
                // "weekly_daimond_package_4" gives 4; any other character makes parseInt throw
                // NumberFormatException.
                count = Integer.parseInt(newPlan);
                Toast.makeText(mContext, "Your Free Plan is Activted\n"+"Will expire after 24 hours"  , Toast.LENGTH_LONG).show();
            }
            else {
                if (CheckValidity(System.currentTimeMillis(), start_time)){
                    count = Integer.parseInt(Util.getAddUserCount(plan));
                }
                else {
                    // An expired free plan returns -1, which keeps it distinct from unknown plans,
                    // which return 0.
                    count = -1;
                }
            }
        }

        else if (plan.equals("weekly_package_1")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("weekly_sliver_package_2")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("Weekly_gold_package_3")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("weekly_daimond_package_4")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("monthly_package_1")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("monthly_sliver_package_2")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("monthly_gold_package_3")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        else if (plan.equals("monthly_diamond_package_4")){
            String newPLan = Util.getAddUserCount(plan);
            count = Integer.parseInt(newPLan);
        }
        return count;
    }

    /**
     * The plan stays valid until strictly more than 24 hours after the start. For example, with a
     * start of 0, a current time of 86,400,000 ms is still valid and 86,400,001 is expired. On
     * expiry this also clears Constant.CURRENT_PACKAGE and shows a toast, and it repeats both on
     * every call after expiry.
     */
    private boolean CheckValidity(long curTime,long startTime){
        boolean valid = true;
        if (curTime > (startTime + TimeUnit.HOURS.toMillis(24))){
            valid = false;
            Toast.makeText(mContext, "Plan Validity Expired", Toast.LENGTH_SHORT).show();
            Constant.CURRENT_PACKAGE = "";
        }
        return valid;
    }
}
