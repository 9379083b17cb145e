/*
 * Drives adding points through the add-points screen, reached the way a user reaches it: sign in,
 * open the funds page from the main screen's menu, then follow the started intent. The shared
 * `gateways` object is read by the helpers to get payment ids and is written by the tests to flip
 * its `paid` flag. Running the same helper once unpaid and once paid shows the wallet unchanged
 * the first time and raised by exactly the amount the second time. Checkout and UPI-app outcomes
 * are fed back through the WebView client and `receiveResult`. Each dialog check reads whichever
 * dialog was shown last, so it must directly follow the action that raised it.
 */
package com.mh777.mhapp;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.point.AddPointActivity;
import com.mh777.mhapp.point.FundDepositHistory;
import com.mh777.mhapp.point.UpiGatewayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import app.network.PrefsUtil;
import gateway.PaymentGateways;
import gateway.UpiApp;
import historydata.CreditItem;

/** Adding points: the gateways offered, the amount refusals, and each way to pay, unpaid and paid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Holds the backend's gateway state for the whole test: `checkout` turns an order id into a
     * payment id, and `paid` decides whether that payment counts as received.
     */
    private PaymentGateways gateways;

    /**
     * Runs before each test, so every flow starts signed in with the same number also stored under
     * the `usermobile` preference.
     */
    @Before
    public void signedIn() throws Exception {
        AppTestSupport.signIn("9876543210");
        gateways = AppTestSupport.gateways();
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "usermobile", "9876543210");
    }

    /** The add-points screen, opened from the drawer's funds page, once the backend has answered. */
    private static AddPointActivity addPoints() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.menuHistory.performClick();
        // Draining the main looper lets the funds page finish appearing after the menu click;
        // otherwise `funds_add_points` could not yet be found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.funds_add_points).performClick();
        // The add-points screen is built from this exact intent so that any extras the funds page
        // put on it reach the screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        AddPointActivity screen = Robolectric.buildActivity(AddPointActivity.class, next).setup().get();
        // All five conditions together mean every detail request has answered: the limits, both
        // gateway layouts, the UPI id and the video link. Clicking earlier could hit a screen with
        // no maximum set yet.
        await(() -> screen.maxAmount > 0 && screen.imbLayout.getVisibility() == View.VISIBLE
                && screen.razorpayLayout.getVisibility() == View.VISIBLE && !screen.upiId.isEmpty() && !screen.videoLink.isEmpty());
        return screen;
    }

    /**
     * Throws a NullPointerException if no dialog was ever shown or if the latest one has no
     * `dialog_message` view, such as a bare loader.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void screenOffersTheGatewaysAndRefusesBadAmounts() throws Exception {
        // Each refusal is read from the newest dialog, so the order matters: empty amount, then 50
        // below the 100 minimum, then 60000 above the 50000 maximum, then 1.5, which is not a
        // whole number.
        AddPointActivity screen = addPoints();
        assertEquals(View.VISIBLE, screen.upiLayout.getVisibility());
        assertEquals("mhgames@upi", screen.upiId);
        assertEquals(String.valueOf(AppTestSupport.wallet("9876543210")), screen.walletText.getText().toString());

        screen.razorpayButton.performClick();
        assertEquals("Please add valid points", message());
        screen.amountInput.setText("50");
        screen.imbButton.performClick();
        assertEquals("Start Deposit with Minimum : 100", message());
        screen.amountInput.setText("60000");
        screen.razorpayButton.performClick();
        assertEquals("Maximum Points Can be Deposit : 50000", message());
        screen.amountInput.setText("1.5");
        screen.upiButton.performClick();
        // A fractional amount only raises an alert and leaves the UPI button enabled, whereas a
        // valid amount disables it (see the UPI test).
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(screen.upiButton.isEnabled());

        screen.howToAddButton.performClick();
        // The how-to button passes the link loaded from the backend as the `videolink` extra.
        assertEquals("https://video.example/how-to-add-points", shadowOf(screen).getNextStartedActivity().getStringExtra("videolink"));
    }

    /** Pays 500 through the order gateway's checkout and returns the backend's word on it. */
    private String payAtCheckout() throws Exception {
        AddPointActivity screen = addPoints();
        screen.amountInput.setText("500");
        screen.razorpayButton.performClick();
        // Creating the order is asynchronous, so the test waits with `peek`, which leaves the
        // intent queued, before taking it with `getNextStartedActivity`.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpiGatewayActivity.class.getName(), checkout.getComponent().getClassName());
        UpiGatewayActivity page = Robolectric.buildActivity(UpiGatewayActivity.class, checkout).setup().get();
        // Paying with method `upi` against the order id from the intent yields the payment id that
        // the success URL then carries.
        String paymentId = gateways.checkout(checkout.getStringExtra("orderid"), "upi");
        // Calling `onPageFinished` by hand at the success URL, with `razorpay_payment_id` in the
        // query, stands in for the page loading after payment; the screen then asks the backend
        // about that payment.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, PrefsUtil.razorpaySuccessUrl + "?razorpay_payment_id=" + paymentId);
        // The latest dialog may still be the loader, which has no message view, so the test waits
        // for a showing dialog that has one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && ShadowDialog.getLatestDialog().isShowing());
        String answer = message();
        // Pressing OK on the answer closes the checkout page, which the next line confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(page.isFinishing());
        return answer;
    }

    @Test
    public void orderGatewayCreditsOnlyACapturedPayment() throws Exception {
        // Two checkouts of 500: while `paid` is false the answer is "Payment not received" and the
        // wallet stays at `before`; after it is set, the answer changes and the wallet becomes
        // `before + 500`.
        long before = AppTestSupport.wallet("9876543210");
        assertEquals("Payment not received", payAtCheckout());
        assertEquals(before, AppTestSupport.wallet("9876543210"));
        gateways.paid = true;
        assertEquals("Points added to your wallet", payAtCheckout());
        assertEquals(before + 500, AppTestSupport.wallet("9876543210"));
    }

    /** Pays 300 on the payment page in the browser the app opens. */
    private void payOnPaymentPage() throws Exception {
        AddPointActivity screen = addPoints();
        screen.amountInput.setText("300");
        screen.imbButton.performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The amount field is emptied once the browser is opened, so a second tap cannot reuse the
        // old amount.
        assertEquals("", screen.amountInput.getText().toString());
        // Loading the opened URL is the only step between the two wallet checks in the paid-order
        // test, so crediting the 300 rests on this request reaching the backend.
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        assertEquals(200, page.getResponseCode());
        // Closing the stream releases the connection once the status has been read.
        page.getInputStream().close();
    }

    @Test
    public void paymentPageCreditsOnlyAPaidOrder() throws Exception {
        long before = AppTestSupport.wallet("9876543210");
        payOnPaymentPage();
        assertEquals(before, AppTestSupport.wallet("9876543210"));
        gateways.paid = true;
        payOnPaymentPage();
        assertEquals(before + 300, AppTestSupport.wallet("9876543210"));
    }

    @Test
    public void upiAppPaymentIsReportedOnlyWhenItSucceeds() throws Exception {
        // One `UpiApp` builds the reply for both runs; its `paid` flag is set before each run.
        UpiApp upi = new UpiApp();
        long before = AppTestSupport.wallet("9876543210");
        for (boolean paid : new boolean[]{false, true}) {
            upi.paid = paid;
            AddPointActivity screen = addPoints();
            screen.amountInput.setText("200");
            screen.upiButton.performClick();
            // The button stays disabled while a UPI request is outstanding and is re-enabled only
            // once a result comes back.
            assertTrue(!screen.upiButton.isEnabled());
            Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, upi.answer(request));
            assertTrue(screen.upiButton.isEnabled());
            // `before` is never refreshed, which is correct because the unpaid run adds nothing:
            // unpaid expects `before`, and paid expects `before + 200`.
            long expected = paid ? before + 200 : before;
            // The balance shown on screen is refreshed asynchronously after the result, so the
            // test waits for the text before checking the stored wallet and the message.
            await(() -> screen.walletText.getText().toString().equals(String.valueOf(expected)));
            assertEquals(expected, AppTestSupport.wallet("9876543210"));
            assertEquals(paid ? "Points added to your wallet" : "Payment not received", message());
        }
        FundDepositHistory deposits = Robolectric.buildActivity(FundDepositHistory.class).setup().get();
        await(() -> !deposits.items.isEmpty());
        // After both runs, the first deposit-history entry is the 200 with status "1".
        assertEquals("200", ((CreditItem) deposits.items.get(0)).amount);
        assertEquals("1", ((CreditItem) deposits.items.get(0)).status);
    }

    @Test
    public void brokenAnswersLeaveTheScreenAndThePaymentPageOrderUsable() throws Exception {
        AddPointActivity screen = addPoints();
        // Every detail request fails with a 500 and an empty object; building a second screen and
        // settling checks only that it survives.
        AppTestSupport.breakEndpoints(500, "{}", "api-admin-bank-details", "api-paymentgatewy-details", "api-last-fund-request-detail", "api-user-wallet-balance");
        Robolectric.buildActivity(AddPointActivity.class, screen.getIntent()).setup();
        AppTestSupport.settle();
        // A 200 whose `status` is "false" drives the other failure branch; the wallet text then
        // falls back to the stored `wallet_amt`.
        AppTestSupport.breakEndpoints(200, "{\"status\":\"false\",\"msg\":\"Not available\"}", "api-admin-bank-details", "api-paymentgatewy-details");
        AddPointActivity again = Robolectric.buildActivity(AddPointActivity.class, screen.getIntent()).setup().get();
        AppTestSupport.settle();
        assertEquals(PrefsUtil.getString(again, "wallet_amt"), again.walletText.getText().toString());

        // `screen` is the first screen, built before anything was broken; a failed order creation
        // must leave no dialog showing and start no browser.
        AppTestSupport.breakEndpoints(500, "{}", "api-add-money-createorder-imb");
        screen.amountInput.setText("300");
        screen.imbButton.performClick();
        AppTestSupport.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
