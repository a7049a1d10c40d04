/*
 * Serializable record of a saved contact: name, mobile number and purchased plan, plus a random
 * UUID id assigned by the three-argument constructor. getContentValues turns it into a four-column
 * row keyed by column name.
 */
package com.priravik.demoappliction.Model;

import android.content.ContentValues;

import java.io.Serializable;
import java.util.UUID;

public class NumberModel implements Serializable {
    private String id;
    private String mName;
    private String mMobileNo;
    private String mPurchasedPlan;


    public NumberModel(){

    }

    /**
     * id is always null at this point in a new object, so each instance built this way gets a
     * fresh random UUID. The no-arg constructor leaves id null.
     */
    public NumberModel(String mName, String mMobileNo, String purchasedPlan) {
        if (id == null){
            id = String.valueOf(UUID.randomUUID());
        }

        this.mName = mName;
        this.mMobileNo = mMobileNo;
        this.mPurchasedPlan = purchasedPlan;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmMobileNo() {
        return mMobileNo;
    }

    public void setmMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public String getmPurchasedPlan() {
        return mPurchasedPlan;
    }

    public void setmPurchasedPlan(String mPurchasedPlan) {
        this.mPurchasedPlan = mPurchasedPlan;
    }

    public ContentValues getContentValues(){
        // Capacity 4 matches the four columns put below. The keys must match the table's column
        // names exactly, including "mobie_no".
        ContentValues contentValues = new ContentValues(4);

        contentValues.put("id",id);
        contentValues.put("name",mName);
        contentValues.put("mobie_no",mMobileNo);
        contentValues.put("purchased_plan",mPurchasedPlan);
        return contentValues;
    }
}
