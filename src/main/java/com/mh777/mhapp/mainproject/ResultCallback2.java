package com.mh777.mhapp.mainproject;

/**
 * Callback that receives two string values.
 */

public interface ResultCallback2 {

    /**
     * Receives the two string values.
     */
    void onResult(String first, String second);
}
