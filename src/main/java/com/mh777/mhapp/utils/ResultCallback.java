/*
 * Callback that receives a single string result.
 */
package com.mh777.mhapp.utils;

public interface ResultCallback {
    void onResult(String str);
}
