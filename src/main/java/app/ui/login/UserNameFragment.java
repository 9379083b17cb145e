/*
 * Registers a new user. Clicking the register button runs register, which checks the name and the
 * four-digit MPIN. It then sends a signed registerUser call with the "mobile" argument. On a
 * "true" status the returned mobile, tokens and name go into preferences, and the user is moved to
 * LoginWithMpinActivity. Any other status shows the backend's message in a DialogViews.
 */
package app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mh777.mhapp.R;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.utils.RequestSigner;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;
import dialog.DialogViews;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up for a new mobile number (argument "mobile"): the user's name and an MPIN. The backend
 * answers with the new session, which is stored, and the user goes on to the MPIN login.
 */
public class UserNameFragment extends Fragment {
    public EditText nameInput;
    public EditText mpinInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_name, container, false);
        nameInput = view.findViewById(R.id.user_name_input);
        mpinInput = view.findViewById(R.id.user_mpin_input);
        // The listener is attached here, so nameInput and mpinInput are always set before register
        // can run.
        view.findViewById(R.id.user_register).setOnClickListener(v -> register());
        return view;
    }

    void register() {
        String name = nameInput.getText().toString().trim();
        String pin = mpinInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.setError(getString(R.string.enter_name));
            return;
        }
        // The whole string must be four digits: "1234" passes, "12a4" and "12345" do not.
        if (!pin.matches("[0-9]{4}")) {
            mpinInput.setError(getString(R.string.mpin_four_digits));
            return;
        }
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(requireActivity());
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(requireContext(), "appKey"));
        // requireArguments throws if the fragment was created without arguments.
        params.addProperty("mobile", requireArguments().getString("mobile"));
        params.addProperty("user_name", name);
        params.addProperty("security_pin", pin);
        String timestamp = ApiUtils.timestamp(1000L);
        // The timestamp and signature are taken after every property has been added, since the
        // signature is computed from params.toString().
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(requireContext()).service.registerUser(timestamp, signature, params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    // An HTTP error status comes without a body; it is handled as a failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                loader.dismissLoader();
                try {
                    // String.valueOf turns the Gson body into JSON text so org.json can parse it.
                    // A missing key makes getString throw JSONException, which is rethrown below.
                    JSONObject result = new JSONObject(String.valueOf(response.body()));
                    if (!result.getString("status").equals("true")) {
                        // The status string picks the dialog title, and for any value other than
                        // "true" that is the alert title. The callback is set after show, which
                        // still works because the OK listener reads it only when clicked.
                        DialogViews message = new DialogViews(result.getString("msg"), result.getString("status"));
                        message.show(requireActivity());
                        message.callback = new ResultCallback(message, 2);
                        return;
                    }
                    // The stored "uniqueToken" is the key SplashLayout checks to send a returning
                    // user to the MPIN login.
                    PrefsUtil.putString(requireContext(), "usermobile", result.getString("mobile"));
                    PrefsUtil.putString(requireContext(), "uniqueToken", result.getString("unique_token"));
                    PrefsUtil.putString(requireContext(), "userName", result.getString("user_name"));
                    PrefsUtil.putString(requireContext(), "jwt_token", result.getString("token"));
                    PrefsUtil.putString(requireContext(), "refresh_token", result.getString("refresh_token"));
                    startActivity(new Intent(requireContext(), LoginWithMpinActivity.class));
                    // Finishing the host activity keeps back from returning to sign-up.
                    requireActivity().finish();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            // Both network errors and bodiless responses end here. Only the loader is closed, and
            // no message is shown.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loader.dismissLoader();
            }
        });
    }
}
