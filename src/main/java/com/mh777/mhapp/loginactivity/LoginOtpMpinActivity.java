/*
 * Shows the login_otp_mpin layout with the standard activity setup, binding no views and attaching
 * no listeners.
 */
package com.mh777.mhapp.loginactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mh777.mhapp.R;

public class LoginOtpMpinActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_otp_mpin);

    }
}
