package com.mh777.mhapp.mainproject;

/**
 * Plain holder of three text values; every field starts null until assigned.
 */
public final class TextRecord {
    public String firstText;
    public String secondText;
    public String thirdText;
}
