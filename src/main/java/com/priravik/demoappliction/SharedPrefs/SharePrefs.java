/*
 * Wraps one private SharedPreferences file named "prefs" that stores the free-plan start time and
 * two first-run flags under keys from Constant. Setters write asynchronously with apply(). Getters
 * fall back to defaults when a key has never been written.
 */
package com.priravik.demoappliction.SharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.priravik.demoappliction.Constant.Constant;

public class SharePrefs {

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private String PREFS_NAME= "prefs";
    public SharePrefs(Context context){
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
    }

    public void setStartTime(long start){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(Constant.TIME_MILLI,start);
        editor.apply();
    }

    /**
     * Returns 0 when no start time has been saved; AddUserProfile treats 0 as meaning the free
     * plan has not started yet.
     */
    public Long getStartTime(){
        return mSharedPreferences.getLong(Constant.TIME_MILLI,0L);
    }

    public void setDailogToU(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(Constant.FIRST_START,false);
        editor.apply();
    }

    /**
     * Defaults to true, meaning the terms have not been accepted; setDailogToU flips it to false
     * for good.
     */
    public boolean getDailogToU(){
        return mSharedPreferences.getBoolean(Constant.FIRST_START,true);
    }

    public void setDailogIntro(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(Constant.FIRST_START_INTRO,false);
        editor.apply();
    }

    /**
     * Same pattern for the intro flag: it reads true until setDailogIntro has been called.
     */
    public boolean getDailogIntro(){
        return mSharedPreferences.getBoolean(Constant.FIRST_START_INTRO,true);
    }
}
