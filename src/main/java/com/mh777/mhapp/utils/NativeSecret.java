/*
 * Loads native-lib when the class initializes and exposes the string returned by its native
 * getSecret.
 */
package com.mh777.mhapp.utils;

public abstract class NativeSecret {
    static {
        System.loadLibrary("native-lib");
    }

    public static native String getSecret();
}
