/*
 * Closes a DialogViews dialog once a ResultCallback reports the string "true"; any other result
 * leaves it open. The action number is stored, but every value, 0 through 9 and any other, runs
 * the same check.
 */
package app.payment;

import com.mh777.mhapp.utils.ResultCallback;

import dialog.DialogViews;

public final class StringResultListener implements ResultCallback {
    /**
     * Kept for the switch below; because every branch does the same thing, its value does not
     * change the outcome.
     */
    public final int action;
    /**
     * The dialog to close on a "true" result; this class only dismisses it and never shows it.
     */
    public final DialogViews callback;

    public StringResultListener(DialogViews callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onResult(String result) {
        // result must not be null, because equals is called on it in every branch and a null
        // result throws NullPointerException.
        switch (this.action) {
            case 0:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 1:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 2:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 3:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 4:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 5:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 6:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 7:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 8:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            case 9:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;

            default:
                if (result.equals("true")) {
                    this.callback.dismiss();
                    break;
                }
                break;
        }
    }

}
