/*
 * Click handler whose mode picks the action. Mode 0 opens a date picker for a HistoryCallback's
 * calendar; any other mode restarts at SplashLayout and dismisses a PopupDialog. The target object
 * must match the mode, or the cast fails.
 */
package com.mh777.mhapp.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.SplashLayout;

import com.mh777.mhapp.dashbord.PopupDialog;

import app.network.HistoryCallback;

import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;

    public final Context context;
    public final Object target;

    public ActionClickListener(Object obj, Context context2, int i) {
        this.mode = i;
        this.target = obj;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HistoryCallback historyCallback = (HistoryCallback) this.target;
                historyCallback.getClass();
                // Opens on the calendar's current year, month and day (Calendar fields 1, 2 and
                // 5); the listener writes the chosen date back into the same calendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, new DatePickerListener(historyCallback), ((Calendar) historyCallback.calendar).get(1), ((Calendar) historyCallback.calendar).get(2), ((Calendar) historyCallback.calendar).get(5));
                // Capping the picker at the current time keeps future dates from being chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                datePickerDialog.show();
                return;
            default:
                // Finishing after starting SplashLayout drops this screen from the back stack; the
                // context must be an Activity.
                Activity activity = (Activity) this.context;
                activity.startActivity(new Intent(activity, SplashLayout.class));
                activity.finish();
                ((PopupDialog) this.target).dialog.dismiss();
                return;
        }
    }
}
