/*
 * Launches StarlinePlayActivity for one board of a star-line game, choosing the board from the
 * action code set at construction. Every branch sends the same four extras: gmTyp, layout, board
 * and mDatagm, the game itself. Only their values differ between branches, and the screen that
 * starts the play activity is the one passed in.
 */
package starline.ui;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.starline.StarlineDataScreen;
import com.mh777.mhapp.starline.StarlinePlayActivity;

public final class StarlineGameClickListener implements View.OnClickListener {
    public final int action;
    public final StarLineGame mDatagm;
    public final StarlineDataScreen screen;

    public StarlineGameClickListener(StarlineDataScreen starlineDataScreen, StarLineGame starLineGame, int i) {
        this.action = i;
        this.screen = starlineDataScreen;
        this.mDatagm = starLineGame;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        StarlineDataScreen screen = this.screen;
        switch (i) {
            // Action codes map to extras as follows. Codes 0 to 3 give gmTyp "1", "3", "4" and "5"
            // with layout "single". Code 4 gives "8", 5 gives "10", 6 gives "11" and any other
            // value gives "15", all with layout "bulk". For example, action 5 opens "SP MOTOR
            // BOARD" with gmTyp "10".
            case 0:
                Intent intent = new Intent(screen, StarlinePlayActivity.class);
                intent.putExtra("gmTyp", "1");
                intent.putExtra("layout", "single");
                intent.putExtra("board", "SINGLE DIGIT BOARD");
                // The game is put as a Serializable extra under "mDatagm", the same key every
                // branch uses, so the play screen can read it regardless of board.
                intent.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(screen, StarlinePlayActivity.class);
                intent2.putExtra("gmTyp", "3");
                intent2.putExtra("layout", "single");
                intent2.putExtra("board", "SINGLE PANA BOARD");
                intent2.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(screen, StarlinePlayActivity.class);
                intent3.putExtra("gmTyp", "4");
                intent3.putExtra("layout", "single");
                intent3.putExtra("board", "DOUBLE PANA BOARD");
                intent3.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent3);
                return;
            case 3:
                Intent intent4 = new Intent(screen, StarlinePlayActivity.class);
                intent4.putExtra("gmTyp", "5");
                intent4.putExtra("layout", "single");
                intent4.putExtra("board", "TRIPLE PANA BOARD");
                intent4.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent4);
                return;
            case 4:
                Intent intent5 = new Intent(screen, StarlinePlayActivity.class);
                intent5.putExtra("gmTyp", "8");
                // Layout switches to "bulk" from code 4 onward, while the board title still names
                // the specific board.
                intent5.putExtra("layout", "bulk");
                intent5.putExtra("board", "SP DP TP BOARD");
                intent5.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent5);
                return;
            case 5:
                Intent intent6 = new Intent(screen, StarlinePlayActivity.class);
                intent6.putExtra("gmTyp", "10");
                intent6.putExtra("layout", "bulk");
                intent6.putExtra("board", "SP MOTOR BOARD");
                intent6.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent6);
                return;
            case 6:
                Intent intent7 = new Intent(screen, StarlinePlayActivity.class);
                intent7.putExtra("gmTyp", "11");
                intent7.putExtra("layout", "bulk");
                intent7.putExtra("board", "DP MOTOR BOARD");
                intent7.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent7);
                return;
            // Every value not matched above, including negative codes, lands here and opens the
            // panel group board.
            default:
                Intent intent8 = new Intent(screen, StarlinePlayActivity.class);
                intent8.putExtra("gmTyp", "15");
                intent8.putExtra("layout", "bulk");
                intent8.putExtra("board", "PANEL GROUP BOARD");
                intent8.putExtra("mDatagm", this.mDatagm);
                screen.startActivity(intent8);
                return;
        }
    }
}
