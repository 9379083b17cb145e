/*
 * Reacts to a tap on a jackpot row in the shared list adapter: a status of "2" gets a popup
 * instead of navigation, and any other status opens the jackpot's data screen with the row's
 * JackpotData attached. All context comes from the adapter's context field.
 */
package app.jackpot.handlers;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.dashbord.PopupDialog;
import com.mh777.mhapp.kingjackpot.JackpotDataScreen;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;

/**
 * Shows the popup when the status is "2", otherwise opens
 * {@link JackpotDataScreen} for the clicked jackpot. Both modes behave alike.
 */
public final class JackpotOpenClickListener implements View.OnClickListener {

    /** Selects the click handler variant. */
    public final int mode;

    // ---- dependencies ----------------------------------------------------
    public final MultiTypeListAdapter host;
    /**
     * Compared with equals on each click, so a null status throws a NullPointerException at click
     * time rather than at construction.
     */
    public final String status;
    public final JackpotData data;

    public JackpotOpenClickListener(MultiTypeListAdapter host, String status,
                                    JackpotData data, int mode) {
        this.host   = host;
        this.status = status;
        this.data   = data;
        this.mode   = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (status.equals("2")) {
                    PopupDialog popDialog = new PopupDialog();
                    popDialog.show(host.context);
                } else {
                    Intent intent = new Intent(host.context, JackpotDataScreen.class);
                    intent.putExtra("kingjackpotobject", data);
                    // Android refuses startActivity from a context that is not an Activity unless
                    // this flag is set, and host.context is only known here as the adapter's
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    host.context.startActivity(intent);
                }
                break;
            default:
                if (status.equals("2")) {
                    PopupDialog popDialog = new PopupDialog();
                    popDialog.show(host.context);
                } else {
                    Intent intent = new Intent(host.context, JackpotDataScreen.class);
                    intent.putExtra("kingjackpotobject", data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    host.context.startActivity(intent);
                }
        }
    }
}
