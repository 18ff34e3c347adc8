/*
 * String constants naming the app's C2D_MESSAGE and MIPUSH_RECEIVE permissions, for code that
 * checks or requests them.
 */
package com.ralrora.cospa;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ralrora.cospa.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.ralrora.cospa.permission.MIPUSH_RECEIVE";
    }
}
