/*
 * Launches the jackpot play screen for one of four boards: the mode picks a fixed triple of game
 * type code, layout and board title, and the clicked JackpotData is attached unchanged to every
 * launch.
 */
package app.jackpot.handlers;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.kingjackpot.JackpotDataScreen;
import com.mh777.mhapp.kingjackpot.KingJackpotPlayActivity;

/**
 * Opens {@link KingJackpotPlayActivity} with the game type, layout and board
 * chosen by the mode.
 */
public final class JackpotGameClickListener implements View.OnClickListener {

    /** Which "open this board" option was clicked. */
    public final int mode;

    /**
     * Activity used both as the intent's context and to start it.
     */
    public final JackpotDataScreen screen;
    /**
     * Entry passed on as the "mDatagm" extra, which relies on JackpotData being Serializable.
     */
    public final JackpotData data;

    public JackpotGameClickListener(JackpotDataScreen screen, JackpotData data, int mode) {
        this.screen = screen;
        this.data   = data;
        this.mode   = mode;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Mapping: 0 gives type "2", single, JODI DIGIT; 1 gives "7", single, RED BRACKET BOARD; 2
        // gives "12", bulk, GROUP JODI BOARD; every other value, negatives included, gives "13",
        // bulk, DIGIT BASED JODI BOARD.
        switch (mode) {
            case 0:
                intent = new Intent(screen, KingJackpotPlayActivity.class);
                // The type code is put as a String, not an int, so under Android's extra rules it
                // can only be read back with getStringExtra.
                intent.putExtra("gmTyp",   "2");
                intent.putExtra("layout",  "single");
                intent.putExtra("board",   "JODI DIGIT");
                intent.putExtra("mDatagm", data);
                screen.startActivity(intent);
                break;
            case 1:
                intent = new Intent(screen, KingJackpotPlayActivity.class);
                intent.putExtra("gmTyp",   "7");
                intent.putExtra("layout",  "single");
                intent.putExtra("board",   "RED BRACKET BOARD");
                intent.putExtra("mDatagm", data);
                screen.startActivity(intent);
                break;
            case 2:
                intent = new Intent(screen, KingJackpotPlayActivity.class);
                intent.putExtra("gmTyp",   "12");
                intent.putExtra("layout",  "bulk");
                intent.putExtra("board",   "GROUP JODI BOARD");
                intent.putExtra("mDatagm", data);
                screen.startActivity(intent);
                break;
            default:
                intent = new Intent(screen, KingJackpotPlayActivity.class);
                intent.putExtra("gmTyp",   "13");
                intent.putExtra("layout",  "bulk");
                intent.putExtra("board",   "DIGIT BASED JODI BOARD");
                intent.putExtra("mDatagm", data);
                screen.startActivity(intent);
        }
    }
}
