/*
 * Lets the user set a new MPIN. submit checks that the first field holds exactly four digits and
 * that the second field holds the same text. It then shows a loading dialog and signs an
 * update-pin request. The loader, the pin and this fragment go to a ProfileState of kind 1, which
 * is enqueued as the reply handler.
 */
package app.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;
import app.task.ProfileState;

/**
 * Change MPIN: the new four-digit MPIN twice; a good pair is sent to the backend, and the reply
 * stores it as the MPIN the fingerprint login uses.
 */
public class MpinEntryFragment extends Fragment {
    public EditText firstEditText;
    public EditText secondEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mpin_entry, container, false);
        firstEditText = view.findViewById(R.id.mpin_new);
        secondEditText = view.findViewById(R.id.mpin_confirm);
        view.findViewById(R.id.mpin_submit).setOnClickListener(v -> submit());
        return view;
    }

    void submit() {
        String pin = firstEditText.getText().toString().trim();
        // matches must cover the whole string, so "12345" and "12a4" fail, while surrounding
        // spaces were already trimmed.
        if (!pin.matches("[0-9]{4}")) {
            firstEditText.setError(getString(R.string.mpin_four_digits));
            return;
        }
        // The second field is trimmed too, so " 1234" and "1234 " count as the same pin.
        if (!pin.equals(secondEditText.getText().toString().trim())) {
            secondEditText.setError(getString(R.string.mpin_mismatch));
            return;
        }
        // The loader is shown before the request is built and is handed to the reply handler
        // below.
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(requireActivity());
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(requireContext(), "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(requireContext(), "uniqueToken"));
        params.addProperty("new_pin", pin);
        String timestamp = ApiUtils.timestamp(1000L);
        // The signature covers params as serialized here, together with the timestamp sent beside
        // it.
        String signature = RequestSigner.sign(timestamp, params.toString());
        ProfileState reply = new ProfileState(1);
        reply.primary = loader;
        reply.secondary = pin;
        reply.tertiary = this;
        ApiClient.getInstance(requireContext()).service.updatePin(timestamp, signature, params).enqueue(reply);
    }
}
