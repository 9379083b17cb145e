package com.mh777.mhapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.dashbord.PopupDialog;
import com.mh777.mhapp.loginactivity.LoginActivity;

import app.dratato.BidDialog;
import app.dratato.JackpotBidDialog;
import app.dratato.WhatsappFragment;
import app.network.ApiCallback;
import app.network.HistoryCallback;
import app.network.PrefsUtil;
import app.ui.login.LoginCallback;

/**
 * The app's click listener for many screens: the mode picks
 * the action and the target is the screen or dialog it acts on. 1 closes the market-closed popup,
 * 11, 12 and 19 cancel a bid confirmation, 14 opens a WhatsApp chat with the admin, 24 logs in
 * with the mobile number, and 2, 8, 16, 20, 21, 26, 27 and 28 are the back buttons of their screens.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ScreenClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1:
                ((PopupDialog) target).dialog.dismiss();
                return;
            case 11:
                ((BidDialog) target).dialog.dismiss();
                return;
            case 12:
            case 19:
                ((JackpotBidDialog) target).dialog.dismiss();
                return;
            case 14: {
                WhatsappFragment fragment = (WhatsappFragment) target;
                String number = PrefsUtil.getString(fragment.requireContext(), "whatsapp_no1");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number)));
                return;
            }
            case 24:
                confirmLogin((LoginActivity) target);
                return;
            default:
                ((Activity) target).onBackPressed();
        }
    }

    /** A ten-digit number is confirmed in a dialog whose OK sends the mobile check. */
    private static void confirmLogin(LoginActivity activity) {
        String mobile = activity.mobileInput.getText().toString().trim();
        if (!mobile.matches("[0-9]{10}")) {
            activity.mobileInput.setError(activity.getString(R.string.enter_valid_mobile));
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.login_confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.confirm_mobile)).setText("+91 " + mobile);
        HistoryCallback holder = new HistoryCallback(activity, dialog, 24, false);
        ApiCallback listener = new ApiCallback(holder, new LoginCallback(activity, null, mobile), 24, false);
        dialog.findViewById(R.id.confirm_ok).setOnClickListener(v -> listener.onResult("true"));
        dialog.findViewById(R.id.confirm_edit).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
