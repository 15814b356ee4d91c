/*
 * Holds the name of the app's C2D_MESSAGE permission as a constant for code.
 */
package com.welvitor.zsmart.datamall.libyana;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.welvitor.zsmart.datamall.libyana.permission.C2D_MESSAGE";
    }
}
