/*
 * One TextWatcher serving several screens, with the mode choosing what the KeyEvent.Callback
 * target is cast to. After a change, modes 0, 3 and any mode other than 0 to 3 reload results from
 * a result screen's date field. Mode 1 moves focus on from an EditText once it holds four
 * characters, and mode 2 toggles a SearchView's submit button on each change.
 */
package com.mh777.mhapp.mainproject;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

public final class ResultSearchWatcher implements TextWatcher {
    public final int mode;
    /**
     * Its runtime type must match the mode, or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ResultSearchWatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        target = callback;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
            case 1:
                break;
            case 2:
                SearchView searchView = (SearchView) target;
                // Updates the submit button from whether the query is empty.
                searchView.setSubmitButtonEnabled(!TextUtils.isEmpty(searchView.getQuery()));
                charSequence.toString();
                searchView.getClass();
                break;
            default:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            default:
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                GameResultActivity gameResultActivity = (GameResultActivity) target;
                String dateStr = gameResultActivity.dateText.getText().toString();
                gameResultActivity.loadResultsForDate(dateStr);
                break;
            }
            case 1: {
                EditText editText = (EditText) target;
                // At length 4 and at every longer length, each change moves focus again.
                if (editable.length() >= 4) {
                    editText.focusSearch(130).requestFocus();
                }
            }
            // Mode 1 falls through to here and stops, so no later case runs for it.
            case 2:
                break;
            case 3: {
                KingJackporResultActivity activity = (KingJackporResultActivity) target;
                String dateStr1 = activity.dateText.getText().toString();
                activity.loadResultsForDate(dateStr1);
                break;
            }
            // Any unlisted mode, negative ones included, treats the target as a
            // StarlineResultActivity.
            default:
                StarlineResultActivity activity2 = (StarlineResultActivity) target;
                String dateStr2 = activity2.dateView.getText().toString();
                activity2.loadResults(dateStr2);
        }
    }
}
