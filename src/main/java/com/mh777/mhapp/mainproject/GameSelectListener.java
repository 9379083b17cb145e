/*
 * Maps an action id from GmesActivity's game menu to a PlayActivity launch, or to a back press for
 * id 10. Each launching branch builds an intent with the same five extras: game code, single or
 * bulk layout, board title, and the activity's gameStatus and gameData read at tap time. Several
 * ids produce identical intents, so two menu entries can open the same board. An id matching no
 * case falls through to the full sangam board. Titles are not unique per code, so PlayActivity
 * receives both the code and the title.
 */
package com.mh777.mhapp.mainproject;

import android.content.Intent;
import android.view.View;

public final class GameSelectListener implements View.OnClickListener {
    // Selects which board is opened on click
    public final int actionId;
    /**
     * Supplies the status and data extras, and is the context used to start PlayActivity or go
     * back.
     */
    public final GmesActivity activity;

    @Override
    public final void onClick(View view) {
        // Declared once and assigned in each launching branch; the back-press branch returns
        // without using it.
        Intent intent;
        switch (this.actionId) {
            // Ids 0 and 6 give the same intent: double pana, code 4, single layout.
            case 0:
                GmesActivity gmesActivity = this.activity;
                intent = new Intent(gmesActivity, PlayActivity.class);
                // Code "4" is shared by ids 0, 1, 6 and 7; only the layout extra separates the two
                // pairs.
                intent.putExtra("gmTyp", "4");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity.gameStatus);
                intent.putExtra("board", "DOUBLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity.gameData);
                // GmesActivity is not finished here, so it stays beneath PlayActivity and is still
                // there to return to.
                gmesActivity.startActivity(intent);
                return;
            // Ids 1 and 7 match: double pana, code 4, in bulk layout.
            case 1:
                GmesActivity gmesActivity2 = this.activity;
                intent = new Intent(gmesActivity2, PlayActivity.class);
                intent.putExtra("gmTyp", "4");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity2.gameStatus);
                intent.putExtra("board", "DOUBLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity2.gameData);
                gmesActivity2.startActivity(intent);
                return;
            // Ids 2 and 8 match: triple pana, code 5, which this file offers only in single
            // layout.
            case 2:
                GmesActivity gmesActivity3 = this.activity;
                intent = new Intent(gmesActivity3, PlayActivity.class);
                intent.putExtra("gmTyp", "5");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity3.gameStatus);
                intent.putExtra("board", "TRIPLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity3.gameData);
                gmesActivity3.startActivity(intent);
                return;
            // Ids 3 and 9 match: the panel group title under code 6, bulk only. Ids 24 and 26 use
            // the same title with code 15, so the title alone does not tell the two apart.
            case 3:
                GmesActivity gmesActivity4 = this.activity;
                intent = new Intent(gmesActivity4, PlayActivity.class);
                intent.putExtra("gmTyp", "6");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity4.gameStatus);
                intent.putExtra("board", "PANEL GROUP BOARD");
                intent.putExtra("mDatagm", gmesActivity4.gameData);
                gmesActivity4.startActivity(intent);
                return;
            // Ids 4 and 5 open single pana, code 3, in single and bulk layout. These match the
            // intents DigitGameClickListener builds for its id 5 and its default.
            case 4:
                GmesActivity gmesActivity5 = this.activity;
                intent = new Intent(gmesActivity5, PlayActivity.class);
                intent.putExtra("gmTyp", "3");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity5.gameStatus);
                intent.putExtra("board", "SINGLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity5.gameData);
                gmesActivity5.startActivity(intent);
                return;
            case 5:
                GmesActivity gmesActivity6 = this.activity;
                intent = new Intent(gmesActivity6, PlayActivity.class);
                intent.putExtra("gmTyp", "3");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity6.gameStatus);
                intent.putExtra("board", "SINGLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity6.gameData);
                gmesActivity6.startActivity(intent);
                return;
            case 6:
                GmesActivity gmesActivity7 = this.activity;
                intent = new Intent(gmesActivity7, PlayActivity.class);
                intent.putExtra("gmTyp", "4");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity7.gameStatus);
                intent.putExtra("board", "DOUBLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity7.gameData);
                gmesActivity7.startActivity(intent);
                return;
            case 7:
                GmesActivity gmesActivity8 = this.activity;
                intent = new Intent(gmesActivity8, PlayActivity.class);
                intent.putExtra("gmTyp", "4");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity8.gameStatus);
                intent.putExtra("board", "DOUBLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity8.gameData);
                gmesActivity8.startActivity(intent);
                return;
            case 8:
                GmesActivity gmesActivity9 = this.activity;
                intent = new Intent(gmesActivity9, PlayActivity.class);
                intent.putExtra("gmTyp", "5");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity9.gameStatus);
                intent.putExtra("board", "TRIPLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity9.gameData);
                gmesActivity9.startActivity(intent);
                return;
            case 9:
                GmesActivity gmesActivity10 = this.activity;
                intent = new Intent(gmesActivity10, PlayActivity.class);
                intent.putExtra("gmTyp", "6");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity10.gameStatus);
                intent.putExtra("board", "PANEL GROUP BOARD");
                intent.putExtra("mDatagm", gmesActivity10.gameData);
                gmesActivity10.startActivity(intent);
                return;
            // The only branch that opens nothing: it hands control to GmesActivity's back
            // handling, and the intent stays unassigned.
            case 10:
                this.activity.onBackPressed();
                return;
            // Red bracket, code 7, is offered only in single layout and only by this id.
            case 11:
                GmesActivity gmesActivity11 = this.activity;
                intent = new Intent(gmesActivity11, PlayActivity.class);
                intent.putExtra("gmTyp", "7");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity11.gameStatus);
                intent.putExtra("board", "RED BRACKET BOARD");
                intent.putExtra("mDatagm", gmesActivity11.gameData);
                gmesActivity11.startActivity(intent);
                return;
            // Ids 12 and 16 match: SP DP TP, code 8, bulk.
            case 12:
                GmesActivity gmesActivity12 = this.activity;
                intent = new Intent(gmesActivity12, PlayActivity.class);
                intent.putExtra("gmTyp", "8");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity12.gameStatus);
                intent.putExtra("board", "SP DP TP BOARD");
                intent.putExtra("mDatagm", gmesActivity12.gameData);
                gmesActivity12.startActivity(intent);
                return;
            // Ids 13 and 17 match: the choice SP DP TP board, code 9, bulk.
            case 13:
                GmesActivity gmesActivity13 = this.activity;
                intent = new Intent(gmesActivity13, PlayActivity.class);
                intent.putExtra("gmTyp", "9");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity13.gameStatus);
                intent.putExtra("board", "CHOICE SP DP TP BOARD");
                intent.putExtra("mDatagm", gmesActivity13.gameData);
                gmesActivity13.startActivity(intent);
                return;
            // Ids 14 and 18 match: SP motor, code 10, bulk.
            case 14:
                GmesActivity gmesActivity14 = this.activity;
                intent = new Intent(gmesActivity14, PlayActivity.class);
                intent.putExtra("gmTyp", "10");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity14.gameStatus);
                intent.putExtra("board", "SP MOTOR BOARD");
                intent.putExtra("mDatagm", gmesActivity14.gameData);
                gmesActivity14.startActivity(intent);
                return;
            // Ids 15 and 19 match: DP motor, code 11, bulk.
            case 15:
                GmesActivity gmesActivity15 = this.activity;
                intent = new Intent(gmesActivity15, PlayActivity.class);
                intent.putExtra("gmTyp", "11");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity15.gameStatus);
                intent.putExtra("board", "DP MOTOR BOARD");
                intent.putExtra("mDatagm", gmesActivity15.gameData);
                gmesActivity15.startActivity(intent);
                return;
            case 16:
                GmesActivity gmesActivity16 = this.activity;
                intent = new Intent(gmesActivity16, PlayActivity.class);
                intent.putExtra("gmTyp", "8");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity16.gameStatus);
                intent.putExtra("board", "SP DP TP BOARD");
                intent.putExtra("mDatagm", gmesActivity16.gameData);
                gmesActivity16.startActivity(intent);
                return;
            case 17:
                GmesActivity gmesActivity17 = this.activity;
                intent = new Intent(gmesActivity17, PlayActivity.class);
                intent.putExtra("gmTyp", "9");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity17.gameStatus);
                intent.putExtra("board", "CHOICE SP DP TP BOARD");
                intent.putExtra("mDatagm", gmesActivity17.gameData);
                gmesActivity17.startActivity(intent);
                return;
            case 18:
                GmesActivity gmesActivity18 = this.activity;
                intent = new Intent(gmesActivity18, PlayActivity.class);
                intent.putExtra("gmTyp", "10");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity18.gameStatus);
                intent.putExtra("board", "SP MOTOR BOARD");
                intent.putExtra("mDatagm", gmesActivity18.gameData);
                gmesActivity18.startActivity(intent);
                return;
            case 19:
                GmesActivity gmesActivity19 = this.activity;
                intent = new Intent(gmesActivity19, PlayActivity.class);
                intent.putExtra("gmTyp", "11");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity19.gameStatus);
                intent.putExtra("board", "DP MOTOR BOARD");
                intent.putExtra("mDatagm", gmesActivity19.gameData);
                gmesActivity19.startActivity(intent);
                return;
            // Group jodi, code 12, bulk; no other id in this file reaches this code.
            case 20:
                GmesActivity gmesActivity20 = this.activity;
                intent = new Intent(gmesActivity20, PlayActivity.class);
                intent.putExtra("gmTyp", "12");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity20.gameStatus);
                intent.putExtra("board", "GROUP JODI BOARD");
                intent.putExtra("mDatagm", gmesActivity20.gameData);
                gmesActivity20.startActivity(intent);
                return;
            // Single digit, code 1, single layout: the same intent DigitGameClickListener sends
            // for its id 1.
            case 21:
                GmesActivity gmesActivity21 = this.activity;
                intent = new Intent(gmesActivity21, PlayActivity.class);
                intent.putExtra("gmTyp", "1");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity21.gameStatus);
                intent.putExtra("board", "SINGLE DIGIT BOARD");
                intent.putExtra("mDatagm", gmesActivity21.gameData);
                gmesActivity21.startActivity(intent);
                return;
            // Digit based, code 13, bulk; only this id reaches it.
            case 22:
                GmesActivity gmesActivity22 = this.activity;
                intent = new Intent(gmesActivity22, PlayActivity.class);
                intent.putExtra("gmTyp", "13");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity22.gameStatus);
                intent.putExtra("board", "DIGIT BASED BOARD");
                intent.putExtra("mDatagm", gmesActivity22.gameData);
                gmesActivity22.startActivity(intent);
                return;
            // Ids 23 and 25 match: odd even, code 14, bulk.
            case 23:
                GmesActivity gmesActivity23 = this.activity;
                intent = new Intent(gmesActivity23, PlayActivity.class);
                intent.putExtra("gmTyp", "14");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity23.gameStatus);
                intent.putExtra("board", "ODD EVEN BOARD");
                intent.putExtra("mDatagm", gmesActivity23.gameData);
                gmesActivity23.startActivity(intent);
                return;
            // Ids 24 and 26 match: the panel group title again, but with code 15 instead of 6.
            case 24:
                GmesActivity gmesActivity24 = this.activity;
                intent = new Intent(gmesActivity24, PlayActivity.class);
                intent.putExtra("gmTyp", "15");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity24.gameStatus);
                intent.putExtra("board", "PANEL GROUP BOARD");
                intent.putExtra("mDatagm", gmesActivity24.gameData);
                gmesActivity24.startActivity(intent);
                return;
            case 25:
                GmesActivity gmesActivity25 = this.activity;
                intent = new Intent(gmesActivity25, PlayActivity.class);
                intent.putExtra("gmTyp", "14");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity25.gameStatus);
                intent.putExtra("board", "ODD EVEN BOARD");
                intent.putExtra("mDatagm", gmesActivity25.gameData);
                gmesActivity25.startActivity(intent);
                return;
            case 26:
                GmesActivity gmesActivity26 = this.activity;
                intent = new Intent(gmesActivity26, PlayActivity.class);
                intent.putExtra("gmTyp", "15");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity26.gameStatus);
                intent.putExtra("board", "PANEL GROUP BOARD");
                intent.putExtra("mDatagm", gmesActivity26.gameData);
                gmesActivity26.startActivity(intent);
                return;
            // Ids 27, 28 and the default send codes 16, 17 and 18 in single layout. These are the
            // same three strings for which BidListAdapter shows digit-digitpana instead of a
            // session.
            case 27:
                GmesActivity gmesActivity27 = this.activity;
                intent = new Intent(gmesActivity27, PlayActivity.class);
                intent.putExtra("gmTyp", "16");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity27.gameStatus);
                intent.putExtra("board", "HALF SANGAM A BOARD");
                intent.putExtra("mDatagm", gmesActivity27.gameData);
                gmesActivity27.startActivity(intent);
                return;
            case 28:
                GmesActivity gmesActivity28 = this.activity;
                intent = new Intent(gmesActivity28, PlayActivity.class);
                intent.putExtra("gmTyp", "17");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity28.gameStatus);
                intent.putExtra("board", "HALF SANGAM B BOARD");
                intent.putExtra("mDatagm", gmesActivity28.gameData);
                gmesActivity28.startActivity(intent);
                return;
            // Reached by id 29 and by any unmatched id, including negatives. An out-of-range id
            // therefore opens the full sangam board instead of failing.
            default:
                GmesActivity gmesActivity29 = this.activity;
                intent = new Intent(gmesActivity29, PlayActivity.class);
                intent.putExtra("gmTyp", "18");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity29.gameStatus);
                intent.putExtra("board", "FULL SANGAM BOARD");
                intent.putExtra("mDatagm", gmesActivity29.gameData);
                gmesActivity29.startActivity(intent);
                return;
        }
    }

    /**
     * Fixes the action id for this tap target; the id is not range checked, so see the default
     * branch.
     */
    public GameSelectListener(GmesActivity gmesActivity, int i) {
        this.actionId = i;
        this.activity = gmesActivity;
    }
}
