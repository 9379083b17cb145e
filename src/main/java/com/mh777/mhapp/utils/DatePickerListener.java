/*
 * Writes the date picked in the dialog into the HistoryCallback's shared calendar and shows it in
 * its date view as dd/MM/yyyy. The month arrives zero-based, matching Calendar's month field, so
 * it is stored as is. Locale.US keeps the formatted digits Western.
 */
package com.mh777.mhapp.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.network.HistoryCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final HistoryCallback holder;

    public DatePickerListener(HistoryCallback historyCallback) {
        this.holder = historyCallback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        ((Calendar) this.holder.calendar).set(1, i);
        ((Calendar) this.holder.calendar).set(2, i2);
        ((Calendar) this.holder.calendar).set(5, i3);
        ((TextView) this.holder.dateView).setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(((Calendar) this.holder.calendar).getTime()));
    }
}
