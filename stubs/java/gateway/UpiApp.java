/*
 * Stand-in for the UPI payment apps that a upi://pay request is handed to, which are not rebuilt
 * here: it answers a request the way those apps answer their caller, with a "response" extra of
 * txnId, responseCode, Status and txnRef. No money moves: every request ends unpaid
 * (Status=FAILURE) unless a test sets paid.
 */
package gateway;

import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

public final class UpiApp {
    /** Whether the user's payment goes through; false unless a test sets it. */
    public boolean paid;

    /** The reply to a launched request (the chooser's or the pay intent itself). */
    public Intent answer(Intent launched) {
        Intent request = launched.hasExtra(Intent.EXTRA_INTENT) ? (Intent) launched.getParcelableExtra(Intent.EXTRA_INTENT) : launched;
        Uri pay = request.getData();
        boolean valid = pay != null && "upi".equals(pay.getScheme()) && "pay".equals(pay.getHost())
                && pay.getQueryParameter("pa") != null && !pay.getQueryParameter("pa").isEmpty()
                && "INR".equals(pay.getQueryParameter("cu"))
                && pay.getQueryParameter("am") != null && pay.getQueryParameter("am").matches("[0-9]+(\\.[0-9]{1,2})?");
        boolean success = valid && paid;
        String reply = "txnId=UPI" + UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                + "&responseCode=" + (success ? "00" : "ZM")
                + "&Status=" + (success ? "SUCCESS" : "FAILURE")
                + "&txnRef=" + (pay == null ? "" : pay.getQueryParameter("tr"));
        return new Intent().putExtra("response", reply).putExtra("Status", success ? "SUCCESS" : "FAILURE");
    }
}
