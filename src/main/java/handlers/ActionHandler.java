package handlers;

import com.mh777.mhapp.mainproject.PlayActivity;
import com.mh777.mhapp.mainproject.PlayClickListener;
import com.mh777.mhapp.utils.ResultCallback;

/**
 * The session choice of a main-market board (kind 22): "OPEN" or "CLOSE" becomes the session the
 * bids are placed for, and the board's title shows it.
 */
public final class ActionHandler implements ResultCallback {
    public final int kind;
    public final PlayClickListener listener;

    public ActionHandler(int kind, PlayClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onResult(String session) {
        PlayActivity activity = listener.activity;
        activity.session = session;
        activity.boardText.setText(activity.gameInfo.gameName + " " + session);
    }
}
