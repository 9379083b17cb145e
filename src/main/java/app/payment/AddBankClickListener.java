/*
 * Handles taps on the bank-details screen, and the action code picks the behavior: go back, reopen
 * the entry form over the saved details, or validate and submit the form. Submission checks the
 * fields one at a time. It marks the first bad field with an error message and stops there. Only
 * when every check passes does it show a loading dialog, build a signed JSON request from stored
 * credentials and the inputs, and pass the reply to a PassbookCallback.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import app.network2.ApiClient;

import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.mh777.mhapp.R;
import com.mh777.mhapp.point.AddbankDetailsActivity;
import com.mh777.mhapp.utils.RequestSigner;

import com.google.gson.JsonObject;

import api.ApiUtils;

public final class AddBankClickListener implements View.OnClickListener {
    public final AddbankDetailsActivity activity;
    /**
     * Action code set when the screen attaches this listener; 0 and 1 have fixed meanings, and any
     * other value submits the form.
     */
    public final int action;

    public AddBankClickListener(AddbankDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                // Swaps the saved-details view for the editable form so the user can enter new
                // details.
                activity.formLayout.setVisibility(View.VISIBLE);
                this.activity.savedLayout.setVisibility(View.GONE);
                break;
            default:

                AddbankDetailsActivity activity = this.activity;
                // The holder name needs at least 6 characters, so "ABCDE" (5) fails here. The
                // later checks run only after this one passes.
                if (!activity.holderNameInput.getText().toString().equals(null) && activity.holderNameInput.getText().toString().length() >= 6) {
                    if (activity.accountNumberInput.getText().toString().equals(null) || activity.accountNumberInput.getText().toString().length() < 5) {
                        TextView editText = activity.accountNumberInput;
                        editText.setError(activity.getResources().getString(R.string.valid_account));
                        return;
                    } else if (activity.ifscInput.getText().toString().equals(null) || activity.ifscInput.getText().toString().length() < 11) {
                        // An IFSC shorter than 11 characters, for example 10, ends here; longer
                        // values are not rejected.
                        TextView editText2 = activity.ifscInput;
                        editText2.setError(activity.getResources().getString(R.string.valid_ifsc));
                        return;
                    } else if (activity.bankNameInput.getText().toString().equals("")) {
                        // Bank name and branch address only have to be non-empty; they have no
                        // length rule.
                        TextView editText3 = activity.bankNameInput;
                        editText3.setError(activity.getResources().getString(R.string.valid_bank_name));
                        return;
                    } else if (activity.branchAddressInput.getText().toString().equals("")) {
                        TextView editText4 = activity.branchAddressInput;
                        editText4.setError(activity.getResources().getString(R.string.valid_branch_name));
                        return;
                    } else {
                        // The same loading handler is passed to the PassbookCallback below along
                        // with the request.
                        ResultHandler loading = new ResultHandler(9);
                        loading.showLoadingDialog(activity);
                        JsonObject params = ApiUtils.newParams("env_type", "Prod");
                        // Stored credentials default to an empty string when absent and are sent
                        // as they are.
                        params.addProperty("app_key", PrefsUtil.prefs(activity).getString("appKey", ""));
                        params.addProperty("unique_token", PrefsUtil.prefs(activity).getString("uniqueToken", ""));
                        params.addProperty("bank_name", activity.bankNameInput.getText().toString());
                        params.addProperty("branch_address", activity.branchAddressInput.getText().toString());
                        params.addProperty("ac_holder_name", activity.holderNameInput.getText().toString());
                        params.addProperty("ac_number", activity.accountNumberInput.getText().toString());
                        params.addProperty("ifsc_code", activity.ifscInput.getText().toString());
                        // The signature is computed from this text, so any property must be added
                        // before this point to be covered by it.
                        String body = params.toString();
                        String nonce = ApiUtils.nonce(1000L);
                        String signature = RequestSigner.sign(nonce, body);
                        // The nonce and signature are sent beside the params, and the reply is
                        // handled asynchronously by PassbookCallback with code 18.
                        ApiClient.getInstance(activity).service.addUserBankDetails(nonce, signature, params).enqueue(new PassbookCallback(activity, loading, 18, false));
                        return;
                    }
                } else {
                    TextView editText5 = activity.holderNameInput;
                    editText5.setError(activity.getResources().getString(R.string.valid_name));
                    return;
                }
        }
    }
}
