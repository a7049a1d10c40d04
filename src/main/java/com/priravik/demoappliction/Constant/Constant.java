/*
 * Holds app-wide values: the mutable current plan id, which tests see cleared on expiry or set to
 * a product id, plus three key names.
 */
package com.priravik.demoappliction.Constant;

public class Constant {
    // The current plan id; it starts as the free plan and changes at run time.
    public static String CURRENT_PACKAGE = "free_1";

    public static final String TIME_MILLI = "time_milli";
    public static final String FIRST_START = "first_start";
    public static final String FIRST_START_INTRO = "first_start_intro";
}
