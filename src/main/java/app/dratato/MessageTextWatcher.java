package app.dratato;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The chat input's watcher; typing needs no action before the message is sent.
 */
public final class MessageTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
