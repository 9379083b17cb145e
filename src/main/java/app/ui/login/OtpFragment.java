/*
 * Requests an OTP for a mobile number. sendOtp shows a loading dialog and builds a JSON body from
 * the stored app key and the number. It signs that body with a timestamp and enqueues the call
 * with a PassbookCallback that gets this fragment and the loader.
 */
package app.ui.login;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;

/**
 * Asks the backend to send an OTP to a mobile number and keeps the OTP it answers with.
 */
public class OtpFragment extends Fragment {
    public String otp;

    /**
     * requireActivity and requireContext throw IllegalStateException when the fragment is not
     * attached, so call this only while it is.
     */
    public void sendOtp(String mobile) {
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(requireActivity());
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(requireContext(), "appKey"));
        params.addProperty("mobile", mobile);
        String timestamp = ApiUtils.timestamp(1000L);
        // Sign only after the last property is added, because the signature covers the JSON text
        // as it stands at this moment.
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(requireContext()).service.sendOtp(timestamp, signature, params)
                .enqueue(new PassbookCallback(this, loader, 16, false));
    }
}
