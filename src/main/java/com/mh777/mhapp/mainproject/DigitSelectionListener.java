/*
 * Receives the digit string of a tapped row in BidListAdapter's mode 0.
 */
package com.mh777.mhapp.mainproject;

public interface DigitSelectionListener {
    void onItemSelected(String str);
}
