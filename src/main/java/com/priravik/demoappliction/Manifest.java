/*
 * Holds one custom permission name as a string constant.
 */
package com.priravik.demoappliction;

public final class Manifest {
    public static final class permission {
        public static final String READ = "com.priravik.demoapplicaton.READ";
    }
}
