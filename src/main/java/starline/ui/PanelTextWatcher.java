package starline.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.mh777.mhapp.starline.StarlinePlayActivity;

/**
 * The Starline digit box of a board: once the pana or digits are complete for the board
 * (mode 0-2 single, double and triple pana: 3; mode 3 SP DP TP: 1; mode 4 two digits: 2), the
 * points box is cleared and focused.
 */
public final class PanelTextWatcher implements TextWatcher {
    private static final int[] LENGTHS = {3, 3, 3, 1, 2};

    public final StarlinePlayActivity activity;
    public final int mode;

    public PanelTextWatcher(StarlinePlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (text.length() == LENGTHS[mode]) {
            activity.pointsInput.setText(null);
            activity.pointsInput.requestFocus();
        }
    }
}
