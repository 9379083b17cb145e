package app.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves focus along the one-digit MPIN boxes: to the next box once a digit is typed, back to the
 * previous one when the box is emptied.
 */
public final class FocusWatcher implements TextWatcher {
    public final EditText next;
    public final EditText previous;

    public FocusWatcher(EditText next, EditText previous) {
        this.next = next;
        this.previous = previous;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (text.length() == 1 && next != null) {
            next.requestFocus();
        } else if (text.length() == 0 && previous != null) {
            previous.requestFocus();
        }
    }
}
