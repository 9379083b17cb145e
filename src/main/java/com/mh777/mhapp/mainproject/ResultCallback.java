/*
 * Reacts to a result string for a DialogViews by dismissing its dialog, with the mode deciding
 * whether the string matters. Modes 0, 1, 6, 7, 10, 13, 14, 15 and any mode outside 0 to 28
 * dismiss only when the result equals "true". Modes 2 to 5, 8, 9, 11, 12 and 16 to 28 dismiss
 * whatever the result is.
 */
package com.mh777.mhapp.mainproject;


import dialog.DialogViews;

/**
 * Implements the utils interface of the same simple name, hence the fully qualified name in the
 * implements clause.
 */
public final class ResultCallback implements com.mh777.mhapp.utils.ResultCallback {
    public final int mode;
    /**
     * Holds the DialogViews whose dismissDialog is called.
     */
    public final DialogViews callback;

    public ResultCallback(DialogViews dialogViews, int mode) {
        this.mode = mode;
        callback = dialogViews;
    }

    /**
     * equals is called on from, so a null result throws in every mode outside 16 to 26; those
     * modes never read it.
     */
    @Override
    public final void onResult(String from) {
        switch (mode) {
            case 0: {
                // Only an exact "true" closes the dialog; "false", other strings or a different
                // case leave it open.
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 1: {
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 2: {
                // Dismisses for any non-null result; the comparison does not gate it.
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 3: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 4: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 5: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 6: {
                // Modes 6 and 7 match 0 and 1: only "true" closes.
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 7: {
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 8: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 9: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 10: {
                // Mode 10 and modes 13 to 15 also gate on "true".
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 11: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 12: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 13: {
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 14: {
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 15: {
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
                break;
            }
            case 16: {
                // Modes 16 to 26 dismiss without reading the result, so even null is accepted.
                callback.dismissDialog();
                break;
            }
            case 17: {
                callback.dismissDialog();
                break;
            }
            case 18: {
                callback.dismissDialog();
                break;
            }
            case 19: {
                callback.dismissDialog();
                break;
            }
            case 20: {
                callback.dismissDialog();
                break;
            }
            case 21: {
                callback.dismissDialog();
                break;
            }
            case 22: {
                callback.dismissDialog();
                break;
            }
            case 23: {
                callback.dismissDialog();
                break;
            }
            case 24: {
                callback.dismissDialog();
                break;
            }
            case 25: {
                callback.dismissDialog();
                break;
            }
            case 26: {
                callback.dismissDialog();
                break;
            }
            case 27: {
                // Like 2 to 5: any non-null result closes the dialog.
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            case 28: {
                from.equals("true");
                callback.dismissDialog();
                break;
            }
            default:
                // Covers negative modes and modes above 28, which behave like mode 0.
                if (from.equals("true")) {
                    callback.dismissDialog();
                }
        }
    }
}
