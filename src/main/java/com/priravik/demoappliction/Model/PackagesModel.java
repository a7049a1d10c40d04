/*
 * Serializable record of a purchased plan with a random UUID id. getContentValues converts it into
 * a two-column row with the keys "id" and "pruchased_plan".
 */
package com.priravik.demoappliction.Model;

import android.content.ContentValues;

import java.io.Serializable;
import java.util.UUID;

public class PackagesModel implements Serializable {
    private String id;
    private String mPurcahedPlan;

        public PackagesModel(){

        }
    /**
     * Each instance made here gets a new UUID; the no-arg constructor leaves id null until setId
     * is called.
     */
    public PackagesModel(String mPurcahedPlan) {
        if (id == null){
            id = String.valueOf(UUID.randomUUID());
        }
        this.mPurcahedPlan = mPurcahedPlan;

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getmPurcahedPlan() {
        return mPurcahedPlan;
    }

    public void setmPurcahedPlan(String mPurcahedPlan) {
        this.mPurcahedPlan = mPurcahedPlan;
    }

    public ContentValues getContentValues(){
        // Capacity 2 matches the two columns put below. The keys must match the table's column
        // names exactly.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put("id",id);


        contentValues.put("pruchased_plan",mPurcahedPlan);

        return contentValues;
    }


}
