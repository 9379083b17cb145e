package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.ResultCallback;

/**
 * The app's dialog holder. As the message dialog it shows a message with a success or failure
 * title and an OK button, which tells the callback "true"; a screen that builds its own dialog
 * (the session choice) keeps that dialog, its views and its callback here too.
 */
public class DialogViews {
    public Object dialog;
    public ResultCallback callback;
    public Object closeIcon;
    public Object leftOption;
    public Object rightOption;
    public Object primaryLayout;
    public Object extraLayout;
    public String message;
    public String status;

    public DialogViews() {
    }

    public DialogViews(String message, String status) {
        this.message = message;
        this.status = status;
    }

    /** Shows the message; OK tells the callback "true", which most callbacks need to act. */
    public void show(Activity activity) {
        Dialog messageDialog = new Dialog(activity);
        dialog = messageDialog;
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setCancelable(false);
        messageDialog.setContentView(R.layout.dialog_message);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) messageDialog.findViewById(R.id.dialog_title)).setText(
                "true".equals(status) ? R.string.dialog_success : R.string.dialog_alert);
        ((TextView) messageDialog.findViewById(R.id.dialog_message)).setText(message);
        messageDialog.findViewById(R.id.dialog_ok).setOnClickListener(view -> {
            if (callback != null) {
                callback.onResult("true");
            } else {
                dismiss();
            }
        });
        messageDialog.show();
    }

    public void showDialog(Activity activity) {
        show(activity);
    }

    public void dismiss() {
        ((Dialog) dialog).dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
