package com.mh777.mhapp.mainproject;

/**
 * Marker for screens that hold a bid list.
 */
public interface BidHost {
}
