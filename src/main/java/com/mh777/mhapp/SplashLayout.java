/*
 * Runs at launch. It sends a signed getAppKey request with no app key and, on a "true" status,
 * stores the returned key under "appKey". Success, bad answers and network failures all lead to
 * openNextScreen. That method opens LoginWithMpinActivity when a unique token is stored, otherwise
 * LoginActivity, then finishes.
 */
package com.mh777.mhapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.mh777.mhapp.loginactivity.LoginActivity;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.utils.RequestSigner;

import org.json.JSONObject;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network2.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher, and the screen "restart" returns to: it fetches the app key that every request
 * sends, stores it under "appKey", then opens the MPIN login for a known user and the mobile
 * login otherwise.
 */
public class SplashLayout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app_key is added, because this request is the one that fetches it.
        JsonObject params = ApiUtils.params("env_type", "Prod");
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(this).service.getAppKey(timestamp, signature, params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // A null body becomes the text "null", and parsing it throws JSONException.
                    // The catch block absorbs that, so the code still moves on.
                    JSONObject body = new JSONObject(String.valueOf(response.body()));
                    // If the status is not "true", any app key stored earlier stays in place.
                    if (body.getString("status").equals("true")) {
                        PrefsUtil.putString(SplashLayout.this, "appKey", body.getString("app_key"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every response path reaches this line, so the splash never stays open after an
                // answer.
                openNextScreen();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure still moves on, using whatever key is already stored.
                openNextScreen();
            }
        });
    }

    void openNextScreen() {
        // A non-empty stored unique token is treated as a known user.
        boolean knownUser = !PrefsUtil.getString(this, "uniqueToken").isEmpty();
        startActivity(new Intent(this, knownUser ? LoginWithMpinActivity.class : LoginActivity.class));
        // finish removes the splash, so back from the login screen leaves the app.
        finish();
    }
}
