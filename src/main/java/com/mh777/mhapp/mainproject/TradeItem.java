package com.mh777.mhapp.mainproject;

/**
 * One placed bid as the bid-history lists show it (main market, Starline and King Jackpot).
 * result is the declared result date ("null" or "" while the bid is not settled), winStatus the
 * pay status ("1" won, "0" lost), openDeclared / closeDeclared whether each half is declared.
 */
public class TradeItem {
    public String gameName;
    public String session;
    public String gameType;
    public String points;
    public String openDigits;
    public String closeDigits;
    public String winStatus;
    public String openDeclared;
    public String closeDeclared;
    public String result;
    public String date;
    public String time;
    public String amount;
}
