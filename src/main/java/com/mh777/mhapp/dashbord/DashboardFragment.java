/*
 * Shows two sets of game rate values on a dashboard screen. When the view is created it binds
 * fourteen text views and then checks connectivity. If the device is online it sends three signed
 * requests built from the same stored app key and token. GameRatesCallback handles the first two,
 * with type 0 and type 1, and writes into the public text fields after onCreateView has already
 * returned. The third request shows a loading dialog and hands it to HistoryCallback. If the
 * device is offline, only a snackbar appears.
 */
package com.mh777.mhapp.dashbord;

import com.google.gson.JsonObject;

import app.network.HistoryCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.ApiUtils;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.RequestSigner;

import app.network2.ApiClient;

import snackbar.CustomSnackbar;

public class DashboardFragment extends Fragment {
    /**
     * The fields are public because GameRatesCallback writes them directly. These first ones are
     * filled by type 0 from the main rates response.
     */
    public TextView singlePanaText;
    public TextView singleDigitText;
    public TextView jodiDigitText;
    public TextView redBracketText;
    public TextView doublePanaText;
    public TextView triplePanaText;
    public TextView halfSangamOpenText;
    public TextView halfSangamCloseText;
    public TextView fullSangamText;
    /**
     * The second* fields are filled only by the type 1 callback, which answers the second rates
     * request.
     */
    public TextView secondSingleDigitText;
    public TextView secondSinglePanaText;
    public TextView secondDoublePanaText;
    public TextView secondTriplePanaText;
    public TextView extraText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_two, container, false);
        this.singleDigitText = view.findViewById(R.id.single_digit_text);
        this.jodiDigitText = view.findViewById(R.id.jodi_digit_text);
        this.redBracketText = view.findViewById(R.id.red_bracket_text);
        this.singlePanaText = view.findViewById(R.id.single_pana_text);
        this.doublePanaText = view.findViewById(R.id.double_pana_text);
        this.triplePanaText = view.findViewById(R.id.triple_pana_text);
        this.halfSangamOpenText = view.findViewById(R.id.half_sangam_open_text);
        this.halfSangamCloseText = view.findViewById(R.id.half_sangam_close_text);
        this.fullSangamText = view.findViewById(R.id.full_sangam_text);
        this.secondSingleDigitText = view.findViewById(R.id.second_single_digit_text);
        this.secondSinglePanaText = view.findViewById(R.id.second_single_pana_text);
        this.secondDoublePanaText = view.findViewById(R.id.second_double_pana_text);
        this.secondTriplePanaText = view.findViewById(R.id.second_triple_pana_text);
        this.extraText = view.findViewById(R.id.extra_text);

        // The online check goes through AppState's static application context, so that context has
        // to be set before isOnline is called.
        Context context = getActivity();
        AppState.appContext = context.getApplicationContext();
        if (AppState.INSTANCE.isOnline()) {
            // The signature is computed over the string taken from toString, so every property
            // must be added before that call. A property added later would be sent but would not
            // be covered by the signature.
            JsonObject ratesParams = ApiUtils.createParams("env_type", "Prod");
            ratesParams.addProperty("app_key", PrefsUtil.getString(getActivity(), "appKey"));
            ratesParams.addProperty("unique_token", PrefsUtil.getString(getActivity(), "uniqueToken"));
            String body = ratesParams.toString();
            // Each request gets its own nonce, and that nonce is signed together with that
            // request's body.
            String nonce = ApiUtils.getNonce(1000L);
            String signature = RequestSigner.sign(nonce, body);
            // Type 0 routes the reply to the main rate views. The reply arrives asynchronously,
            // after the inflated view has been returned.
            ApiClient.getInstance(getActivity())
                    .service.getGameRates(
                            nonce, signature, ratesParams)
                    .enqueue(
                            new GameRatesCallback(
                                    this, 0));

            // This request carries the same three properties as the first one, built by hand
            // instead of through createParams. Type 1 sends its reply to the second* views.
            JsonObject secondRatesParams = new JsonObject();
            secondRatesParams.addProperty("env_type", "Prod");
            secondRatesParams.addProperty("app_key", PrefsUtil.getString(getActivity(), "appKey"));
            secondRatesParams.addProperty("unique_token", PrefsUtil.getString(getActivity(), "uniqueToken"));
            String body2 = secondRatesParams.toString();
            String nonce2 = ApiUtils.getNonce(1000L);
            String signature2 = RequestSigner.sign(nonce2, body2);
            ApiClient.getInstance(getActivity())
                    .service.getStarlineGameRates(
                            nonce2, signature2, secondRatesParams)
                    .enqueue(
                            new GameRatesCallback(
                                    this, 1));
            // Only the third request shows a loading dialog. The same loader instance is passed to
            // its HistoryCallback.
            ResultHandler loader = new ResultHandler(9);
            loader.showLoadingDialog(getActivity());
            JsonObject configParams = new JsonObject();
            configParams.addProperty("env_type", "Prod");
            configParams.addProperty("app_key", PrefsUtil.getString(getActivity(), "appKey"));
            configParams.addProperty("unique_token", PrefsUtil.getString(getActivity(), "uniqueToken"));
            String body3 = configParams.toString();
            String nonce3 = ApiUtils.getNonce(1000L);
            String signature3 = RequestSigner.sign(nonce3, body3);
            ApiClient.getInstance(getActivity())
                    .service.getGalidisswarGameRates(
                            nonce3, signature3, configParams)
                    .enqueue(
                            new HistoryCallback(
                                    this, loader, 8, false));
        } else {
            // The snackbar is anchored to singleDigitText, which was bound above, so the anchor
            // view exists even on the offline path.
            CustomSnackbar.makeSnackbar(this.singleDigitText, "Network Not Available").updateTimeout();
        }
        return view;
    }
}
