package com.mh777.mhapp.mainproject;

/**
 * A result row: the game name with its open and close results; every field starts null until assigned.
 */
public final class TextRecord {
    public String gameName;
    public String openResult;
    public String closeResult;
}
