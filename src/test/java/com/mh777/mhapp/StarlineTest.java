/*
 * Exercises Starline under a fixed phone-sized qualifier, so views below the slot list are on
 * screen and can be tapped. `board` walks from the slot list to the first slot's dashboard and
 * then to one board. It returns once the play screen has stored a `maxbitpoint` and filled its
 * info text. Tests then enter digits and points, submit bids locally, confirm them against the
 * backend, and check history, results and failure handling.
 */
package com.mh777.mhapp;

import android.view.View;
import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.starline.StarBitHistoryActivity;
import com.mh777.mhapp.starline.StarLineActivity;
import com.mh777.mhapp.starline.StarlineDataScreen;
import com.mh777.mhapp.starline.StarlinePlayActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.network.PrefsUtil;
import starline.ui.StarLineGame;

/** Starline: the slots with their rates, a slot's boards, bids submitted, history and results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StarlineTest {

    @Before
    public void signedIn() throws Exception {
        // Signs in before each test; the wallet checks read the balance of this same number.
        AppTestSupport.signIn("9876543210");
    }

    /** The slot list, then the open slot's dashboard and one of its boards. */
    private static StarlinePlayActivity board(int option) throws Exception {
        // `visible()` attaches the window so the list lays out its rows; without it,
        // `findViewHolderForAdapterPosition(0)` has no row to return.
        StarLineActivity list = Robolectric.buildActivity(StarLineActivity.class).setup().visible().get();
        await(() -> list.lineItems.size() == 2);
        AppTestSupport.tap(list.lineList.findViewHolderForAdapterPosition(0).itemView);
        Intent slot = shadowOf(list).getNextStartedActivity();
        StarlineDataScreen dashboard = Robolectric.buildActivity(StarlineDataScreen.class, slot).setup().get();
        // The index picks a dashboard image in the order listed, for example `board(1)` taps
        // `ivSinglePanna` and `board(6)` taps `ivSpMotor`.
        int[] options = {R.id.ivDoublePanna, R.id.ivSinglePanna, R.id.ivHalfSangam, R.id.ivTripplePanna, R.id.ivHalfSangamB, R.id.ivfullSangam, R.id.ivSpMotor, R.id.ivDpMotor};
        dashboard.findViewById(options[option]).performClick();
        StarlinePlayActivity play = Robolectric.buildActivity(StarlinePlayActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // Waiting for the stored bid limit and the info text ensures the board's details have
        // loaded before any bid is entered.
        await(() -> !PrefsUtil.getString(play, "maxbitpoint").isEmpty() && play.infoView.getText().length() > 0);
        return play;
    }

    @Test
    public void slotsShowWithTheirStateAndRates() throws Exception {
        StarLineActivity list = Robolectric.buildActivity(StarLineActivity.class).setup().visible().get();
        // Waiting on `firstLabel` as well as the count ensures the rate line has been filled, not
        // just the list.
        await(() -> list.lineItems.size() == 2 && list.firstLabel.getText().length() > 0);
        assertEquals("10:00 AM", ((StarLineGame) list.lineItems.get(0)).gameName);
        assertEquals("1", ((StarLineGame) list.lineItems.get(0)).openTime);
        assertEquals("2", ((StarLineGame) list.lineItems.get(1)).openTime);
        assertEquals("10-95", list.firstLabel.getText().toString());

        // Below the list, still on a phone's screen.
        AppTestSupport.tap(list.topLayout);
        // The top layout opens the results screen, and tapping the info card then finishes the
        // list.
        assertEquals(StarlineResultActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.tap(list.infoCard);
        assertTrue(list.isFinishing());
    }

    @Test
    public void singlePanaBidIsSubmittedAndShowsInTheHistory() throws Exception {
        StarlinePlayActivity play = board(1);
        play.digitInput.setText("123");
        play.pointsInput.setText("40");
        play.submitButton.performClick();
        // Submitting only adds the bid to the local list; nothing is sent until it is saved and
        // confirmed.
        assertEquals(1, play.bids.size());
        assertEquals("123", ((GameBid) play.bids.get(0)).getDigit());
        long before = AppTestSupport.wallet("9876543210");
        play.saveButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is looked up by a raw id rather than an `R` constant.
        confirm.findViewById(0x7f0a008d).performClick();
        // The answer dialog appears asynchronously, so the test waits until the latest dialog has
        // a message view.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("Bid placed successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(play.isFinishing());
        // Confirming one bid of 40 points lowers the wallet by exactly 40.
        assertEquals(before - 40, AppTestSupport.wallet("9876543210"));

        StarBitHistoryActivity history = Robolectric.buildActivity(StarBitHistoryActivity.class).setup().get();
        await(() -> !history.historyItems.isEmpty());
        assertEquals("10:00 AM", ((com.mh777.mhapp.mainproject.TradeItem) history.historyItems.get(0)).gameName);
    }

    @Test
    public void motorBoardRefusesTooFewDigitsWithoutAddingABid() throws Exception {
        StarlinePlayActivity play = board(6);
        play.digitInput.setText("123");
        play.pointsInput.setText("40");
        play.submitButton.performClick();
        // Three digits are refused on this board, with the error set on the digit field and no bid
        // added.
        assertEquals(play.getString(R.string.invalid_pana_digits), play.digitInput.getError().toString());
        assertEquals(0, play.bids.size());
    }

    /**
     * Sorting makes comparisons independent of the order bids were added; for example, bids 234
     * and 123 give "123 234".
     */
    private static String digits(StarlinePlayActivity play) {
        java.util.List<String> all = new java.util.ArrayList<>();
        for (Object bid : play.bids) {
            all.add(((GameBid) bid).getDigit());
        }
        java.util.Collections.sort(all);
        return String.join(" ", all);
    }

    /**
     * Fills both fields and submits, as a user would.
     */
    private static void add(StarlinePlayActivity play, String digit, String points) {
        play.digitInput.setText(digit);
        play.pointsInput.setText(points);
        play.submitButton.performClick();
    }

    @Test
    public void everyBoardAddsItsBids() throws Exception {
        StarlinePlayActivity single = board(0);
        // Typing 20 into `digitFields[2]` creates a bid on digit "2" without pressing submit.
        single.digitFields[2].setText("20");
        assertEquals("2", digits(single));
        StarlinePlayActivity dbl = board(2);
        add(dbl, "112", "10");
        assertEquals("112", digits(dbl));
        StarlinePlayActivity triple = board(3);
        add(triple, "777", "10");
        assertEquals("777", digits(triple));
        StarlinePlayActivity spdptp = board(4);
        // With `tripleCheck` set, the single digit 5 becomes the bid 555.
        spdptp.tripleCheck.setChecked(true);
        add(spdptp, "5", "10");
        assertEquals("555", digits(spdptp));
        StarlinePlayActivity spMotor = board(5);
        add(spMotor, "1234", "10");
        // From 1234 this board adds every ascending three-digit choice of the four digits, which
        // gives four bids.
        assertEquals("123 124 134 234", digits(spMotor));
        StarlinePlayActivity dpMotor = board(6);
        add(dpMotor, "1234", "10");
        // The same input of 1234 on `board(6)` yields twelve bids; only the count is checked.
        assertEquals(12, dpMotor.bids.size());
        StarlinePlayActivity panel = board(7);
        add(panel, "12", "10");
        // Only the presence of 123 among the panels built from "12" is checked.
        assertTrue(digits(panel).contains("123"));
    }

    @Test
    public void resultsOfADate() throws Exception {
        StarlineResultActivity results = Robolectric.buildActivity(StarlineResultActivity.class).setup().get();
        // Setting the date text is what starts the results request for that day.
        results.dateView.setText("01/12/2026");
        await(() -> results.resultItems.size() == 2);
        assertEquals("459-8", ((com.mh777.mhapp.mainproject.TextRecord) results.resultItems.get(1)).openResult);
    }

    @Test
    public void brokenAnswersKeepTheStoredLimitsAndBalanceAndAnEmptyListClosesTheLoader() throws Exception {
        StarlinePlayActivity play = board(1);
        String wallet = PrefsUtil.getString(play, "wallet_amt");
        String most = PrefsUtil.getString(play, "maxbitpoint");
        // Each status is tried in turn, a 500 and then a 200, both with an empty object as the
        // body.
        for (int status : new int[]{500, 200}) {
            AppTestSupport.breakEndpoints(status, "{}", "api-user-wallet-balance", "api-get-current-date", "api-check-starline-game-status", "api-starline-game");
            // The dashboard is rebuilt from the play screen's own slot data, passed under the
            // extra `stralineobject`.
            Robolectric.buildActivity(StarlineDataScreen.class, new Intent().putExtra("stralineobject", play.gameData)).setup();
            Robolectric.buildActivity(StarlinePlayActivity.class, play.getIntent()).setup();
            // The dialog count is taken before the list is built, so `showingSince` checks that no
            // dialog opened from then on is still showing, meaning the loader closed on an empty
            // list.
            int shown = ShadowDialog.getShownDialogs().size();
            Robolectric.buildActivity(StarLineActivity.class).setup();
            AppTestSupport.settle();
            assertEquals(0, AppTestSupport.showingSince(shown));
        }
        // After both passes, the stored balance and bid limit are the values read before anything
        // was broken.
        assertEquals(wallet, PrefsUtil.getString(play, "wallet_amt"));
        assertEquals(most, PrefsUtil.getString(play, "maxbitpoint"));
    }

    @Test
    public void aDigitPickedFromTheGridIsAddedThenMergedAndSummed() throws Exception {
        StarlinePlayActivity play = board(0);
        play.pointsInput.setText("40");
        // Picking 5 twice at 40 points merges into a single bid of 80 rather than adding a second
        // one.
        play.onItemSelected("5");
        play.onItemSelected("5");
        assertEquals(1, play.bids.size());
        assertEquals("80", ((GameBid) play.bids.get(0)).getPoint());
        assertEquals(View.VISIBLE, play.summaryLayout.getVisibility());
    }
}
