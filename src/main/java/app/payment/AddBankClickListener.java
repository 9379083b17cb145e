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
                activity.firstLayout.setVisibility(View.VISIBLE);
                this.activity.secondLayout.setVisibility(View.GONE);
                break;
            default:

                AddbankDetailsActivity activity = this.activity;
                if (!activity.firstInput.getText().toString().equals(null) && activity.firstInput.getText().toString().length() >= 6) {
                    if (activity.secondInput.getText().toString().equals(null) || activity.secondInput.getText().toString().length() < 5) {
                        TextView editText = activity.secondInput;
                        editText.setError(activity.getResources().getString(R.string.valid_account));
                        return;
                    } else if (activity.thirdInput.getText().toString().equals(null) || activity.thirdInput.getText().toString().length() < 11) {
                        TextView editText2 = activity.thirdInput;
                        editText2.setError(activity.getResources().getString(R.string.valid_ifsc));
                        return;
                    } else if (activity.fourthInput.getText().toString().equals("")) {
                        TextView editText3 = activity.fourthInput;
                        editText3.setError(activity.getResources().getString(R.string.valid_bank_name));
                        return;
                    } else if (activity.fifthInput.getText().toString().equals("")) {
                        TextView editText4 = activity.fifthInput;
                        editText4.setError(activity.getResources().getString(R.string.valid_branch_name));
                        return;
                    } else {
                        ResultHandler loading = new ResultHandler(9);
                        loading.showLoadingDialog(activity);
                        JsonObject params = ApiUtils.newParams("env_type", "Prod");
                        params.addProperty("app_key", PrefsUtil.prefs(activity).getString("appKey", ""));
                        params.addProperty("unique_token", PrefsUtil.prefs(activity).getString("uniqueToken", ""));
                        params.addProperty("bank_name", activity.fourthInput.getText().toString());
                        params.addProperty("branch_address", activity.fifthInput.getText().toString());
                        params.addProperty("ac_holder_name", activity.firstInput.getText().toString());
                        params.addProperty("ac_number", activity.secondInput.getText().toString());
                        params.addProperty("ifsc_code", activity.thirdInput.getText().toString());
                        String body = params.toString();
                        String nonce = ApiUtils.nonce(1000L);
                        String signature = RequestSigner.sign(nonce, body);
                        ApiClient.getInstance(activity).service.addUserBankDetails(nonce, signature, params).enqueue(new PassbookCallback(activity, loading, 18, false));
                        return;
                    }
                } else {
                    TextView editText5 = activity.firstInput;
                    editText5.setError(activity.getResources().getString(R.string.valid_name));
                    return;
                }
        }
    }
}
