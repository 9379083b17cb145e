/*
 * Opens PlayActivity from GmesActivity for the single digit, jodi and single pana boards. The
 * actionId decides the game code, the single or bulk entry layout and the board title. Each branch
 * also forwards the activity's gameStatus and gameData, read when the tap happens rather than when
 * the listener is built. Later changes in the activity therefore reach the new screen.
 */
package com.mh777.mhapp.mainproject;

import android.content.Intent;
import android.view.View;

public final class DigitGameClickListener implements View.OnClickListener {
    // Selects which board is opened on click
    public final int actionId;
    /**
     * Supplies the forwarded status and data, and serves as the context that starts the next
     * screen.
     */
    public final GmesActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Ids 0 and 2 build the same intent, game code 1 in bulk layout; id 1 uses the same code
        // in single layout.
        switch (this.actionId) {
            case 0:
                GmesActivity gmesActivity = this.activity;
                intent = new Intent(gmesActivity, PlayActivity.class);
                intent.putExtra("gmTyp", "1");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity.gameStatus);
                intent.putExtra("board", "SINGLE DIGIT BOARD");
                intent.putExtra("mDatagm", gmesActivity.gameData);
                gmesActivity.startActivity(intent);
                return;
            case 1:
                GmesActivity gmesActivity2 = this.activity;
                intent = new Intent(gmesActivity2, PlayActivity.class);
                intent.putExtra("gmTyp", "1");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity2.gameStatus);
                intent.putExtra("board", "SINGLE DIGIT BOARD");
                intent.putExtra("mDatagm", gmesActivity2.gameData);
                gmesActivity2.startActivity(intent);
                return;
            case 2:
                GmesActivity gmesActivity3 = this.activity;
                intent = new Intent(gmesActivity3, PlayActivity.class);
                intent.putExtra("gmTyp", "1");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity3.gameStatus);
                intent.putExtra("board", "SINGLE DIGIT BOARD");
                intent.putExtra("mDatagm", gmesActivity3.gameData);
                gmesActivity3.startActivity(intent);
                return;
            // Ids 3 and 4 open the jodi board, code 2, in single and bulk layout.
            case 3:
                GmesActivity gmesActivity4 = this.activity;
                intent = new Intent(gmesActivity4, PlayActivity.class);
                intent.putExtra("gmTyp", "2");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity4.gameStatus);
                intent.putExtra("board", "JODI BOARD");
                intent.putExtra("mDatagm", gmesActivity4.gameData);
                gmesActivity4.startActivity(intent);
                return;
            case 4:
                GmesActivity gmesActivity5 = this.activity;
                intent = new Intent(gmesActivity5, PlayActivity.class);
                intent.putExtra("gmTyp", "2");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity5.gameStatus);
                intent.putExtra("board", "JODI BOARD");
                intent.putExtra("mDatagm", gmesActivity5.gameData);
                gmesActivity5.startActivity(intent);
                return;
            // Id 5 opens single pana, code 3, in single layout.
            case 5:
                GmesActivity gmesActivity6 = this.activity;
                intent = new Intent(gmesActivity6, PlayActivity.class);
                intent.putExtra("gmTyp", "3");
                intent.putExtra("layout", "single");
                intent.putExtra("gameStus", gmesActivity6.gameStatus);
                intent.putExtra("board", "SINGLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity6.gameData);
                gmesActivity6.startActivity(intent);
                return;
            // Any other id, including negatives and values above 5, opens single pana in bulk
            // layout.
            default:
                GmesActivity gmesActivity7 = this.activity;
                intent = new Intent(gmesActivity7, PlayActivity.class);
                intent.putExtra("gmTyp", "3");
                intent.putExtra("layout", "bulk");
                intent.putExtra("gameStus", gmesActivity7.gameStatus);
                intent.putExtra("board", "SINGLE PANA BOARD");
                intent.putExtra("mDatagm", gmesActivity7.gameData);
                gmesActivity7.startActivity(intent);
                return;
        }
    }

    /**
     * Binds the tap target to a fixed action id, which is not range checked; unmatched ids go to
     * the default branch.
     */
    public DigitGameClickListener(GmesActivity gmesActivity, int i) {
        this.actionId = i;
        this.activity = gmesActivity;
    }
}
