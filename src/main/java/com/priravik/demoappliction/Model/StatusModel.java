/*
 * Immutable pair of online and offline texts for one status row, read by StatusAdapter when
 * binding.
 */
package com.priravik.demoappliction.Model;

public class StatusModel {
    private String mOnline;
    private String mOffline;

    public StatusModel(String mOnline, String mOffline) {
        this.mOnline = mOnline;
        this.mOffline = mOffline;
    }

    public String getmOnline() {
        return mOnline;
    }

    public String getmOffline() {
        return mOffline;
    }
}
