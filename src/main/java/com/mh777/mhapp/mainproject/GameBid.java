/*
 * Holds one bid's game id, record id, digit, point, session, pana, game name and type as plain
 * strings behind getters and setters. @Keep stops code shrinking from removing or renaming the
 * class, so reflection-based mappers such as Gson still find these field names.
 */
package com.mh777.mhapp.mainproject;

import androidx.annotation.Keep;

@Keep
public class GameBid {
    String gameId,_id,digit,point,session,pana,gamename,gmetype;
    /**
     * Starts as an empty string, unlike the other fields, which stay null until set.
     */
    String digitpana="";
    public String getDigitpana() {
        return digitpana;
    }

    public void setDigitpana(String digitpana) {
        this.digitpana = digitpana;
    }

    public String getGmetype() {
        return gmetype;
    }

    public void setGmetype(String gmetype) {
        this.gmetype = gmetype;
    }

    public String getPana() {
        return pana;
    }

    public void setPana(String pana) {
        this.pana = pana;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
