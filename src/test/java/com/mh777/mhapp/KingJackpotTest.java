/*
 * Covers the King Jackpot flow for a signed-in user under Robolectric: the game grid, a game's
 * dashboard with four boards, building and submitting bids, and the history and result screens.
 * grid() and board() chain the screens by taking the intent each screen queued and building the
 * next activity from it. At each step they wait for the data the next screen needs. The screen
 * qualifier applies to every test in the class. The last test breaks endpoints and checks that
 * stored limits and balance survive and that no dialog is left showing.
 */
package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mh777.mhapp.kingjackpot.JackpotDataScreen;
import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotBidHistory;
import com.mh777.mhapp.kingjackpot.KingJackpotPlayActivity;
import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.mainproject.TextRecord;
import com.mh777.mhapp.mainproject.TradeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.jackpot.handlers.JackpotData;
import app.network.PrefsUtil;

/** King Jackpot: the game grid, a game's boards, bids submitted, history and results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KingJackpotTest {

    @Before
    public void signedIn() throws Exception {
        // signIn runs before each test, so every screen starts as the same user.
        AppTestSupport.signIn("9876543210");
    }

    /**
     * Waits for both games and the rate text. On this screen balanceText holds the rate string, as
     * the grid test asserts.
     */
    private static KingJackpotActivity grid() throws Exception {
        KingJackpotActivity grid = Robolectric.buildActivity(KingJackpotActivity.class).setup().visible().get();
        await(() -> grid.gameItems.size() == 2 && grid.balanceText.getText().length() > 0);
        return grid;
    }

    /** The open game's dashboard, then one of its four boards. */
    private static KingJackpotPlayActivity board(int option) throws Exception {
        // option indexes the four option views, so it must be from 0 to 3. The first grid row is
        // used because only that game opens a dashboard. The play screen is returned only once
        // maxbitpoint is stored and the wallet text is filled.
        KingJackpotActivity grid = grid();
        AppTestSupport.tap(grid.gameList.findViewHolderForAdapterPosition(0).itemView);
        Intent game = shadowOf(grid).getNextStartedActivity();
        JackpotDataScreen dashboard = Robolectric.buildActivity(JackpotDataScreen.class, game).setup().get();
        await(() -> dashboard.walletText.getText().length() > 0);
        new android.view.View[]{dashboard.firstOptionView, dashboard.secondOptionView, dashboard.thirdOptionView, dashboard.fourthOptionView}[option].performClick();
        KingJackpotPlayActivity play = Robolectric.buildActivity(KingJackpotPlayActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        await(() -> !PrefsUtil.getString(play, "maxbitpoint").isEmpty() && play.walletText.getText().length() > 0);
        return play;
    }

    /**
     * Types a digit and a points value, then submits. The result is either a new entry in bidList
     * or an error on etMainNumber.
     */
    private static void add(KingJackpotPlayActivity play, String digit, String points) {
        play.etMainNumber.setText(digit);
        play.manualAmountInput.setText(points);
        play.btnSubmit.performClick();
    }

    @Test
    public void gridShowsGamesWithTheirStateAndRate() throws Exception {
        KingJackpotActivity grid = grid();
        // The first game, with time 1, opens its dashboard. The second, with time 2, shows only a
        // popup when tapped.
        JackpotData open = (JackpotData) grid.gameItems.get(0);
        assertEquals("201", open.starline_id);
        assertEquals("1", open.time);
        assertEquals("2", ((JackpotData) grid.gameItems.get(1)).time);
        assertEquals("10-95", grid.balanceText.getText().toString());

        // A closed game shows the popup instead of its dashboard.
        AppTestSupport.tap(grid.gameList.findViewHolderForAdapterPosition(1).itemView);
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Below the list, still on a phone's screen.
        AppTestSupport.tap(grid.historyButton);
        assertEquals(KingJackporResultActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        // Tapping the wallet card finishes the grid instead of starting another screen.
        AppTestSupport.tap(grid.walletCard);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void jodiBidIsSubmittedAndShowsInTheHistory() throws Exception {
        KingJackpotPlayActivity play = board(0);
        // Entering the same jodi twice merges into a single bid: 30 + 20 = 50 points. Later the
        // wallet drops by exactly that 50.
        add(play, "45", "30");
        add(play, "45", "20");
        assertEquals(1, play.bidList.size());
        assertEquals("50", play.bidList.get(0).getPoint());
        long before = AppTestSupport.wallet("9876543210");
        // addAnotherButton opens the confirm dialog. btn_add_bid in that dialog sends the bids,
        // and dialog_ok on the success dialog finishes the play screen.
        play.addAnotherButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_add_bid).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("Bid placed successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(play.isFinishing());
        assertEquals(before - 50, AppTestSupport.wallet("9876543210"));

        KingJackpotBidHistory history = Robolectric.buildActivity(KingJackpotBidHistory.class).setup().get();
        await(() -> !history.bidItems.isEmpty());
        TradeItem row = (TradeItem) history.bidItems.get(0);
        // The newest history row shows the jackpot game's name and the jodi digits just bid.
        assertEquals("Jackpot 12:00 PM", row.gameName);
        assertEquals("45", row.openDigits);
    }

    @Test
    public void redBracketTakesOnlyItsJodis() throws Exception {
        KingJackpotPlayActivity play = board(1);
        // On this board, 12 is refused with bid_error_1 on the number field while 16 is accepted.
        add(play, "12", "10");
        assertEquals(play.getString(R.string.bid_error_1), play.etMainNumber.getError().toString());
        add(play, "16", "10");
        assertEquals("16", play.bidList.get(0).getDigit());
    }

    @Test
    public void groupAndDigitBasedBoardsSpreadThePoints() throws Exception {
        KingJackpotPlayActivity group = board(2);
        // On the group board one jodi becomes several bids, and each bid carries the full 10
        // points rather than a share of them.
        add(group, "17", "10");
        assertTrue(group.bidList.size() > 1);
        for (GameBid bid : group.bidList) {
            assertEquals("10", bid.getPoint());
        }

        KingJackpotPlayActivity digitBased = board(3);
        // The digit-based board takes a left and a right digit instead of etMainNumber.
        digitBased.etLeftBox.setText("3");
        digitBased.etRightBox.setText("5");
        digitBased.manualAmountInput.setText("10");
        digitBased.btnSubmit.performClick();
        assertEquals(19, digitBased.bidList.size());
    }

    @Test
    public void resultsOfADate() throws Exception {
        KingJackporResultActivity results = Robolectric.buildActivity(KingJackporResultActivity.class).setup().get();
        // Setting the date text triggers the load. The second result's open value keeps its
        // leading zero as a two-character string.
        results.dateText.setText("01/12/2026");
        await(() -> results.resultItems.size() == 2);
        assertEquals("07", ((TextRecord) results.resultItems.get(1)).openResult);
    }

    @Test
    public void brokenAnswersKeepTheStoredLimitsAndBalanceAndAnEmptyListClosesTheLoader() throws Exception {
        KingJackpotPlayActivity play = board(0);
        // Wallet and maxbitpoint are captured from a working board first. With the wallet, date
        // and status endpoints failing, the dashboard is rebuilt from play.game and the board from
        // its own intent.
        String wallet = PrefsUtil.getString(play, "wallet_amt");
        String most = PrefsUtil.getString(play, "maxbitpoint");
        AppTestSupport.breakEndpoints(500, "{}", "api-user-wallet-balance", "api-get-current-date", "api-check-galidisswar-game-status");
        Robolectric.buildActivity(JackpotDataScreen.class, new Intent().putExtra("kingjackpotobject", play.game)).setup();
        Robolectric.buildActivity(KingJackpotPlayActivity.class, play.getIntent()).setup();
        AppTestSupport.breakEndpoints(200, "{}", "api-galidisswar-game");
        // The count of dialogs shown so far is taken before the grid is built and passed to
        // showingSince. The grid's game list answers 200 with an empty object, and 0 is expected
        // once settle has run.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(KingJackpotActivity.class).setup();
        AppTestSupport.settle();
        assertEquals(0, AppTestSupport.showingSince(shown));
        assertEquals(wallet, PrefsUtil.getString(play, "wallet_amt"));
        assertEquals(most, PrefsUtil.getString(play, "maxbitpoint"));
    }
}
