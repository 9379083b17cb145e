/*
 * Tests the login flow against the backend that AppTestSupport.backend() sets up. A mobile number
 * is confirmed in a dialog, and the backend's reply opens either the OTP screen or sign-up; both
 * paths end at MPIN login, which leads to MainActivity. Replies arrive asynchronously, so every
 * step that waits on one polls with await for an activity start or a dialog. Local actions such as
 * focus moves and the forgot-MPIN link are checked at once. Results are read from the screens'
 * public fields, the intents they start and the values PrefsUtil stores.
 */
package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.loginactivity.LoginActivity;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.loginactivity.RecoverMpinLogin;
import com.mh777.mhapp.loginactivity.UserNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.PrefsUtil;

/** Login: mobile number, OTP and new MPIN, sign-up, and the MPIN login that opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void appKey() throws Exception {
        AppTestSupport.backend();
        // Each test starts with a value stored under appKey in the app's preferences.
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "appKey", "mh777-app-key-1");
    }

    /** Types a number on the login screen, confirms it, and returns the screen the backend's answer opens. */
    private Intent loginWith(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileInput.setText(mobile);
        login.loginButton.performClick();
        // The confirmation dialog must echo the number with the +91 prefix before its OK button
        // sends it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("+91 " + mobile, ((TextView) confirm.findViewById(R.id.confirm_mobile)).getText().toString());
        confirm.findViewById(R.id.confirm_ok).performClick();
        // peekNextStartedActivity waits without consuming the intent. getNextStartedActivity then
        // removes it, so the next call sees only a later start.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static Intent next(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shortNumberIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A five-digit number is refused without waiting: the field shows the error and no screen
        // starts.
        login.mobileInput.setText("98765");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.enter_valid_mobile), login.mobileInput.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeredUserSetsMpinWithOtpThenLogsIn() throws Exception {
        Intent otpScreen = loginWith("9876543210");
        assertEquals(RecoverMpinLogin.class.getName(), otpScreen.getComponent().getClassName());
        RecoverMpinLogin recover = Robolectric.buildActivity(RecoverMpinLogin.class, otpScreen).setup().get();

        // Picks a code that is certain to differ from the real one. otpField2 carries the new
        // MPIN, 4321, which later logs in and is stored as mPin.
        recover.otpField1.setText("000000".equals(recover.otpCode) ? "111111" : "000000");
        recover.otpField2.setText("4321");
        recover.verifyButton.performClick();
        assertEquals(recover.getString(R.string.wrong_otp), recover.otpField1.getError().toString());

        // The correct code comes from the intent's otp extra. otpField2 still holds 4321 from the
        // failed try.
        recover.otpField1.setText(otpScreen.getStringExtra("otp"));
        recover.verifyButton.performClick();
        Intent mpinScreen = next(recover);
        assertEquals(LoginWithMpinActivity.class.getName(), mpinScreen.getComponent().getClassName());
        assertEquals("token-9876543210", PrefsUtil.getString(recover, "uniqueToken"));
        assertEquals("9876543210", PrefsUtil.getString(recover, "usermobile"));

        LoginWithMpinActivity mpin = Robolectric.buildActivity(LoginWithMpinActivity.class, mpinScreen).setup().get();
        typePin(mpin, "1111");
        mpin.submitButton.performClick();
        // A wrong MPIN shows an Invalid MPIN dialog once the reply arrives, and it starts no
        // activity.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("Invalid MPIN", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(mpin).getNextStartedActivity());

        typePin(mpin, "4321");
        mpin.submitButton.performClick();
        assertEquals(MainActivity.class.getName(), next(mpin).getComponent().getClassName());
        assertEquals("4321", PrefsUtil.getString(mpin, "mPin"));
    }

    @Test
    public void resendGivesANewOtpThatVerifies() throws Exception {
        Intent otpScreen = loginWith("9876543210");
        RecoverMpinLogin recover = Robolectric.buildActivity(RecoverMpinLogin.class, otpScreen).setup().get();
        // Blanking otpCode means the await below can pass only after the resend reply writes a new
        // code.
        recover.otpCode = "";
        recover.resendLayout.setEnabled(true);
        recover.resendLayout.performClick();
        await(() -> !recover.otpCode.isEmpty());
        recover.otpField1.setText(recover.otpCode);
        recover.otpField2.setText("4321");
        recover.verifyButton.performClick();
        assertEquals(LoginWithMpinActivity.class.getName(), next(recover).getComponent().getClassName());
    }

    @Test
    public void mpinBoxesPassFocusAlong() {
        LoginWithMpinActivity mpin = Robolectric.buildActivity(LoginWithMpinActivity.class).setup().get();
        // Entering a digit moves focus to the next box, and clearing a box moves it back to the
        // previous one.
        mpin.pinBox1.requestFocus();
        mpin.pinBox1.setText("4");
        assertTrue(mpin.pinBox2.hasFocus());
        mpin.pinBox2.setText("3");
        assertTrue(mpin.pinBox3.hasFocus());
        mpin.pinBox3.setText("");
        assertTrue(mpin.pinBox2.hasFocus());
    }

    @Test
    public void newNumberSignsUpAndGoesToMpinLogin() throws Exception {
        // An unregistered number goes to sign-up instead of the OTP screen. Registering stores the
        // name and a non-empty jwt_token and opens MPIN login.
        Intent signUp = loginWith("9000000001");
        assertEquals(UserNameActivity.class.getName(), signUp.getComponent().getClassName());
        UserNameActivity activity = Robolectric.buildActivity(UserNameActivity.class, signUp).setup().get();
        ((EditText) activity.findViewById(R.id.user_name_input)).setText("Asha");
        ((EditText) activity.findViewById(R.id.user_mpin_input)).setText("2468");
        activity.findViewById(R.id.user_register).performClick();
        assertEquals(LoginWithMpinActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("Asha", PrefsUtil.getString(activity, "userName"));
        assertFalse(PrefsUtil.getString(activity, "jwt_token").isEmpty());
    }

    @Test
    public void forgotMpinGoesBackToMobileLogin() {
        LoginWithMpinActivity mpin = Robolectric.buildActivity(LoginWithMpinActivity.class).setup().get();
        // No await is needed because the link starts LoginActivity at once.
        mpin.forgotMpinView.performClick();
        Intent next = shadowOf(mpin).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Puts one character in each box, so pin needs at least four characters or substring throws.
     */
    private static void typePin(LoginWithMpinActivity mpin, String pin) {
        mpin.pinBox1.setText(pin.substring(0, 1));
        mpin.pinBox2.setText(pin.substring(1, 2));
        mpin.pinBox3.setText(pin.substring(2, 3));
        mpin.pinBox4.setText(pin.substring(3, 4));
    }
}
