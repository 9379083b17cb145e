package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.point.AddbankDetailsActivity;
import com.mh777.mhapp.point.BankChangesHistoryActiviy;
import com.mh777.mhapp.point.FundDepositHistory;
import com.mh777.mhapp.point.FundWithdrawHistory;
import com.mh777.mhapp.point.PassbookActivity;
import com.mh777.mhapp.point.WithdrawPointActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.PrefsUtil;
import historydata.DabitItem;
import historydata.DateItem;
import historydata.HistoryItem;

/** Bank details, withdraw requests, the passbook and the deposit, withdraw and bank-change histories. */
@RunWith(RobolectricTestRunner.class)
public class BankingTest {

    /** A screen of the funds page, opened from home once the dashboard has set the withdraw state. */
    private static <T extends Activity> T funds(int button, Class<T> screen) throws Exception {
        // A new MainActivity is built on each call, so each screen opened comes after its own
        // dashboard load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> PrefsUtil.getString(main, "withdraw_status").equals("1"));
        // The history menu item shows the funds page; idling lets it lay out before the button is
        // clicked.
        main.menuHistory.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
        // Robolectric records the intent instead of starting the screen. The test checks its
        // target class and then builds the screen from that same intent, so its extras carry over.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Reads only the latest dialog. If that dialog has no dialog_message view, getText throws,
     * which is why a later wait first checks that the view exists.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    private static void closeMessage() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    /** Types an amount into the withdraw dialog and submits it. */
    private static EditText withdraw(WithdrawPointActivity screen, String amount) {
        // Each call taps submit again and fills the newest dialog; the field it returns belongs to
        // that dialog, so its error can be read.
        screen.submitButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.withdraw_amount_input);
        input.setText(amount);
        dialog.findViewById(R.id.withdraw_amount_submit).performClick();
        return input;
    }

    @Test
    public void bankDetailsThenAWithdrawalShowInEveryHistory() throws Exception {
        AppTestSupport.signIn("9876543210");
        AddbankDetailsActivity bank = funds(R.id.funds_bank_details, AddbankDetailsActivity.class);
        // A one-word holder name is refused with the valid_name error on that field.
        bank.changeButton.performClick();
        bank.holderNameInput.setText("Ravi");
        bank.submitButton.performClick();
        assertEquals(bank.getString(R.string.valid_name), bank.holderNameInput.getError().toString());
        bank.holderNameInput.setText("Ravi Kumar");
        bank.accountNumberInput.setText("123456789012");
        bank.ifscInput.setText("SBIN0001234");
        // With the name, account and IFSC accepted, an empty bank name is the next field refused.
        bank.bankNameInput.setText("");
        bank.submitButton.performClick();
        assertEquals(bank.getString(R.string.valid_bank_name), bank.bankNameInput.getError().toString());
        bank.bankNameInput.setText("State Bank");
        bank.branchAddressInput.setText("Pune Camp");
        bank.submitButton.performClick();
        // The wait covers both the layout switch and a non-empty status, so the asserts below read
        // filled texts.
        await(() -> bank.savedLayout.getVisibility() == View.VISIBLE && bank.statusText.getText().length() > 0);
        assertEquals("Ravi Kumar", bank.holderNameText.getText().toString());
        // The saved view shows the bank name and the branch joined by one space.
        assertEquals("State Bank Pune Camp", bank.bankNameText.getText().toString());
        assertEquals(bank.getString(R.string.bank_status_verified), bank.statusText.getText().toString());

        WithdrawPointActivity screen = funds(R.id.funds_withdraw, WithdrawPointActivity.class);
        // Both values are waited for before any withdrawal, so the amount and bank checks see them
        // loaded.
        await(() -> screen.pendingCount == 20000 && screen.accountNumber.equals("1"));
        EditText input = withdraw(screen, "100");
        // 100 is under the 500 minimum, so the error names the range 500 to 20000.
        assertEquals(screen.getString(R.string.withdraw_limits, 500, 20000), input.getError().toString());
        long before = AppTestSupport.wallet("9876543210");
        withdraw(screen, "600");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("Withdraw request submitted", message());
        closeMessage();
        // The wallet drops when the request is made, before any approval; for example, 10000
        // becomes 9400.
        assertEquals(before - 600, AppTestSupport.wallet("9876543210"));

        FundWithdrawHistory withdrawals = funds(R.id.funds_withdraw_history, FundWithdrawHistory.class);
        await(() -> !withdrawals.items.isEmpty());
        // The test relies on the newest request being first in the list.
        DabitItem request = (DabitItem) withdrawals.items.get(0);
        assertEquals("600", request.amount);
        assertEquals("0", request.status);

        // The passbook is opened from the deposit menu item of a fresh MainActivity, not from the
        // funds page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.menuDeposit.performClick();
        PassbookActivity passbook = Robolectric.buildActivity(PassbookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> !passbook.items.isEmpty());
        DateItem entry = (DateItem) passbook.items.get(0);
        assertEquals("Withdraw request", entry.note);
        // The balances are compared as strings, so the passbook must hold them as plain integers.
        assertEquals(String.valueOf(before), entry.previousAmount);
        assertEquals(String.valueOf(before - 600), entry.currentAmount);

        BankChangesHistoryActiviy changes = funds(R.id.funds_bank_history, BankChangesHistoryActiviy.class);
        await(() -> !changes.historyList.isEmpty());
        HistoryItem latest = (HistoryItem) changes.historyList.get(0);
        assertEquals("State Bank", latest.title);
        // highlight 1 marks the account just saved as the one in use.
        assertEquals(1, latest.highlight);
    }

    @Test
    public void aUserWithoutBankDetailsOrHistorySeesWhy() throws Exception {
        AppTestSupport.signIn("9123456780");
        AddbankDetailsActivity bank = funds(R.id.funds_bank_details, AddbankDetailsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With no saved details, the form is what shows.
        assertEquals(View.VISIBLE, bank.formLayout.getVisibility());

        WithdrawPointActivity screen = funds(R.id.funds_withdraw, WithdrawPointActivity.class);
        await(() -> screen.pendingCount == 20000);
        long before = AppTestSupport.wallet("9123456780");
        withdraw(screen, "600");
        // The message is read without waiting, so this refusal appears during the click itself,
        // before any reply.
        assertEquals(screen.getString(R.string.add_bank_details_first), message());
        closeMessage();
        // The wallet is unchanged after the refused withdrawal.
        assertEquals(before, AppTestSupport.wallet("9123456780"));

        FundWithdrawHistory withdrawals = funds(R.id.funds_withdraw_history, FundWithdrawHistory.class);
        // An empty withdraw history is reported in a dialog carrying the backend's text.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && message().equals("No withdraw requests yet"));
        assertTrue(withdrawals.items.isEmpty());

        FundDepositHistory deposits = funds(R.id.funds_deposit_history, FundDepositHistory.class);
        // Only the sending of the request is waited for; the deposit list stays empty.
        await(() -> deposits.call != null);
        assertTrue(deposits.items.isEmpty());
    }

    @Test
    public void historiesTellOfAServerError() throws Exception {
        AppTestSupport.signIn("9876543210");
        // Both history endpoints now answer HTTP 500 with an empty JSON object until the next
        // signIn clears them.
        AppTestSupport.breakEndpoints(500, "{}", "api-user-withdraw-transaction-history", "api-wallet-transaction-history-filter");
        Activity withdrawals = Robolectric.buildActivity(FundWithdrawHistory.class).setup().get();
        // settle runs the looper for a fixed half second instead of waiting on a condition.
        AppTestSupport.settle();
        assertEquals(withdrawals.getString(R.string.try_again), message());
        closeMessage();
        Activity passbook = Robolectric.buildActivity(PassbookActivity.class).setup().get();
        AppTestSupport.settle();
        // The passbook words the same failure as something_went_wrong, where the withdraw history
        // used try_again.
        assertEquals(passbook.getString(R.string.something_went_wrong), message());
    }
}
