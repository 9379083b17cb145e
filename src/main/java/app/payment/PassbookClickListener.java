/*
 * One listener class serves the passbook's four controls, chosen by mode. Modes 1 to 3 change the
 * activity's start offset and then reload the page.
 */
package app.payment;

import android.view.View;

import com.mh777.mhapp.point.PassbookActivity;

/**
 * The passbook's controls: 0 back, 1 back to the newest entries, 2 the next page, 3 the previous
 * page.
 */
public final class PassbookClickListener implements View.OnClickListener {
    public final PassbookActivity activity;
    public final int mode;

    public PassbookClickListener(PassbookActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.start = 0;
                break;
            case 2:
                activity.start += activity.pageSize;
                break;
            default:
                // Paging back stops at 0. Example: start 10 with pageSize 25 gives 0, not -15.
                activity.start = Math.max(0, activity.start - activity.pageSize);
        }
        activity.loadPassbook();
    }
}
