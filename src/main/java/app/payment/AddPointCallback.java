/*
 * Processes JSON replies for the add-points screen, and the action code says which request the
 * reply belongs to: bank details with UPI settings, the how-to video link, the wallet amount,
 * deposit limits, or the list of payment gateways. Each branch writes what it learns into fields
 * of AddPointActivity or static fields of PrefsUtil, and several branches toggle the UPI, razorpay
 * and imb layouts. Every branch ends by showing the wallet amount kept in preferences. The
 * visibility set by one reply reads status fields filled by another, so the result depends on
 * which replies have already arrived.
 */
package app.payment;

import android.view.View;

import app.network.PrefsUtil;

import com.mh777.mhapp.point.AddPointActivity;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddPointCallback implements Callback {
    public final AddPointActivity activity;
    /**
     * Selects the branch in onResponse; any value other than 0 to 3 is treated as the gateway
     * list.
     */
    public final int action;

    public AddPointCallback(AddPointActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        int i = this.action;
        AddPointActivity screen = this.activity;
        // JSON keys shared by the branches below.
        String upiKey = "upi_payment_id";
        String gatewayKey = "gatewaykey";
        String holderNameKey = "ac_holder_name";
        String ifscKey = "ifsc_code";
        String googleUpiKey = "google_upi_payment_id";
        String phonepeUpiKey = "phonepay_upi_payment_id";

        switch (i) {
            case 0:
                // Bank details
                String bankDetailsKey = "bank_details";

                try {
                    // The Gson body is serialized again and reparsed with org.json. A
                    // JSONException anywhere in the branch is rethrown as an unchecked
                    // RuntimeException.
                    JSONObject json = new JSONObject(((JsonObject)((retrofit2.Response)response).body()).toString());
                    // Only a "true" status brings the list; any other status shows none.
                    JSONArray array = json.getString("status").equals("true") ? json.getJSONArray(bankDetailsKey) : new JSONArray();
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject item = array.getJSONObject(index);
                        // These reads keep no values, but getString throws JSONException when a
                        // key is missing, so each item must carry all of these fields.
                        item.getString(holderNameKey);
                        item.getString("account_number");
                        item.getString(ifscKey);
                        item.getString(upiKey);
                        item.getString(googleUpiKey);
                        item.getString(phonepeUpiKey);
                        // With several items, each one overwrites the last, so the final item's
                        // UPI id and status win; two items leave the second item's id.
                        screen.upiId = item.getString(upiKey);
                        screen.upiStatus = item.getInt("status");
                        if (screen.upiStatus == 0) {
                            screen.upiLayout.setVisibility(View.GONE);
                        } else {
                            screen.upiLayout.setVisibility(View.VISIBLE);
                        }
                        // razorpayStatus and imbStatus are set by the gateway reply; if that reply
                        // has not arrived, they keep whatever values the activity holds.
                        if (screen.razorpayStatus == 0) {
                            screen.razorpayLayout.setVisibility(View.GONE);
                        } else {
                            screen.razorpayLayout.setVisibility(View.VISIBLE);
                        }
                        if (screen.imbStatus == 0) {
                            screen.imbLayout.setVisibility(View.GONE);
                        } else {
                            screen.imbLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    json.getString("status").equals("false");
                    // Read from preferences, so this shows the last amount saved by the wallet
                    // refresh.
                    screen.walletText.setText(PrefsUtil.read(screen,"wallet_amt"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;

            case 1:
                // Video link
                String videoKey = "video_link";
                try {
                    JSONObject json = new JSONObject(((JsonObject)((retrofit2.Response)response).body()).toString());
                    // isNull is true both for an explicit null and for a missing key, and either
                    // case hides the how-to entry; videoLink then keeps its previous value.
                    if (!json.isNull(videoKey)) {
                        screen.videoLink = json.getString(videoKey).toString();
                    } else {
                        screen.howToAddLayout.setVisibility(View.GONE);
                    }
                    screen.walletText.setText(PrefsUtil.read(screen,"wallet_amt"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;

            case 2:
                // Wallet amount refresh
                try {
                    JSONObject json = new JSONObject(((JsonObject)((retrofit2.Response)response).body()).toString());
                    // Only a "true" status saves a new amount; otherwise the display below shows
                    // the stored one again.
                    if (json.getString("status").equals("true")) {
                        String walletAmount = json.getString("wallet_amt");
                        PrefsUtil.write(screen,"wallet_amt",walletAmount);
                    }
                    screen.walletText.setText(PrefsUtil.read(screen,"wallet_amt"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;

            case 3:
                try {
                    JSONObject json = new JSONObject(((JsonObject)((retrofit2.Response)response).body()).toString());
                    // json.get throws when the key is missing. Calling toString lets both 100 and
                    // "100" parse to 100, while "100.5" makes parseInt throw
                    // NumberFormatException, which this catch does not cover.
                    screen.minAmount = Integer.parseInt(json.get("min_amt").toString());
                    screen.maxAmount = Integer.parseInt(json.get("max_amt").toString());
                    screen.walletText.setText(PrefsUtil.read(screen,"wallet_amt"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;

            default: // this is Payment Gateway
                try {
                    JSONObject json = new JSONObject(((JsonObject)((retrofit2.Response)response).body()).toString());
                    // Only a "true" status brings the list; any other status shows none.
                    JSONArray array = json.getString("status").equals("true") ? json.getJSONArray("paymentGateway_details") : new JSONArray();
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject item = array.getJSONObject(index);
                        // Names are matched exactly and case-sensitively. An entry with any other
                        // name only reruns the UPI toggle below.
                        String gatewayName = item.getString("gateway_name");
                        if (gatewayName.equals("Imbpay")) {
                            screen.imbStatus = item.getInt("status");
                            if (screen.imbStatus == 0) {
                                screen.imbLayout.setVisibility(View.GONE);
                            } else {
                                // Key and success URL go into static PrefsUtil fields, where the
                                // imb deposit tap reads them; a status of 0 leaves any earlier
                                // values in place.
                                PrefsUtil.imbGatewayKey = item.getString(gatewayKey);
                                PrefsUtil.imbSuccessUrl = item.getString("successweburl");
                                screen.imbLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (gatewayName.equals("Razorpay")) {
                            screen.razorpayStatus = item.getInt("status");
                            if (screen.razorpayStatus == 0) {
                                screen.razorpayLayout.setVisibility(View.GONE);
                            } else {
                                // These static fields form the Basic authorization and order
                                // request for the razorpay path in AddPointClickListener.
                                PrefsUtil.razorpayKey = item.getString(gatewayKey);
                                PrefsUtil.razorpaySecret = item.getString("gatewayapi");
                                PrefsUtil.razorpaySuccessUrl = item.getString("successweburl");
                                screen.razorpayLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Reapplies the UPI state from the bank-details reply once per gateway
                        // entry; with an empty list, nothing in this loop is toggled.
                        if (screen.upiStatus == 0) {
                            screen.upiLayout.setVisibility(View.GONE);
                        } else {
                            screen.upiLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    json.getString("status").equals("false");
                    // Shown after the loop, whether or not the status was "true".
                    screen.walletText.setText(PrefsUtil.read(screen,"wallet_amt"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (action) {

        }
    }

    private final void logCallFailureA(Call call, Throwable th) {
    }

    private final void logCallFailureB(Call call, Throwable th) {
    }

    private final void logCallFailureC(Call call, Throwable th) {
    }

    private final void logCallFailureD(Call call, Throwable th) {
    }

    private final void logCallFailureE(Call call, Throwable th) {
    }
}
