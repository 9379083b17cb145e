/*
 * Tests a signed-in user's betting screens: a market dashboard built from a ChartItem extra, the
 * boards it opens, and the bids each board validates, adds, merges and submits. The helper
 * dashboard waits for the market status and the helper board waits for the stored maximum bid and
 * a status line, because both arrive from the backend asynchronously. Boards are opened by raw
 * view ids and checked through PlayActivity's public fields. Bids are flattened to text with
 * digits, or with sorted when their order does not matter. Wallet effects are read from backend
 * state through AppTestSupport.wallet, and some tests change that state or break endpoints
 * directly.
 */
package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.mainproject.GmesActivity;
import com.mh777.mhapp.mainproject.PlayActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.PrefsUtil;
import chart.ChartItem;

/** A market's dashboard, its boards, and the bids they add and submit. */
@RunWith(RobolectricTestRunner.class)
public class MainPlayTest {

    @Before
    public void signedIn() throws Exception {
        // Every test runs as the user with this mobile number, whose wallet the submit tests read
        // and check.
        AppTestSupport.signIn("9876543210");
    }

    static ChartItem market(String id, String name) {
        // Only the id and name are set. The dashboard receives the item through the mDatagm extra.
        ChartItem market = new ChartItem();
        market.gameId = id;
        market.gameName = name;
        return market;
    }

    private static GmesActivity dashboard(String id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GmesActivity.class).putExtra("mDatagm", market(id, name));
        GmesActivity gmes = Robolectric.buildActivity(GmesActivity.class, intent).setup().get();
        // gameStatus is filled in from a backend reply, so the visibility checks wait for it.
        await(() -> !gmes.gameStatus.isEmpty());
        return gmes;
    }

    /** Opens a board from the dashboard and waits for its bid limits. */
    private static PlayActivity board(GmesActivity gmes, int button) throws Exception {
        gmes.findViewById(button).performClick();
        // Builds the board from the intent the dashboard just started, consuming that intent.
        Intent intent = shadowOf(gmes).getNextStartedActivity();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Waits until backend replies have filled both the maxbitpoint preference and the status
        // text.
        await(() -> !PrefsUtil.getString(play, "maxbitpoint").isEmpty() && play.statusView.getText().length() > 0);
        return play;
    }

    @Test
    public void openMarketOffersOpenBoardsAndClosingOneOnlyCloseBoards() throws Exception {
        GmesActivity open = dashboard("1", "KALYAN MORNING");
        assertEquals("1", open.gameStatus);
        assertEquals(View.VISIBLE, open.openGamesView.getVisibility());
        assertEquals(View.GONE, open.closeGamesView.getVisibility());
        // The title is the market name followed by DASHBOARD. Market 2 comes back with status 2
        // and shows only the close boards.
        assertEquals("KALYAN MORNING DASHBOARD", open.titleText.getText().toString());

        GmesActivity closing = dashboard("2", "MILAN DAY");
        assertEquals("2", closing.gameStatus);
        assertEquals(View.VISIBLE, closing.closeGamesView.getVisibility());
        assertEquals(View.GONE, closing.openGamesView.getVisibility());
    }

    @Test
    public void singlePanaBoardRefusesWrongPanaAndPointsAndAddsGoodBid() throws Exception {
        PlayActivity play = board(dashboard("1", "KALYAN MORNING"), 0x7f0a02e4);
        // 112 repeats a digit and is refused as a single pana before the points are checked. Then
        // 123 with 5 points fails the 10 to 10000 range. Only 123 with 50 points adds a bid, in
        // the OPEN session.
        play.digitInput.setText("112");
        play.pointInput.setText("50");
        play.submitButton.performClick();
        assertEquals(play.getString(R.string.invalid_single_pana), play.digitInput.getError().toString());
        play.digitInput.setText("123");
        play.pointInput.setText("5");
        play.submitButton.performClick();
        assertEquals(play.getString(R.string.points_range_prefix) + " 10 to 10000", play.pointInput.getError().toString());
        play.pointInput.setText("50");
        play.submitButton.performClick();
        assertEquals(1, play.bids.size());
        GameBid bid = (GameBid) play.bids.get(0);
        assertEquals("123", bid.getDigit());
        assertEquals("50", bid.getPoint());
        assertEquals("OPEN", bid.getSession());
    }

    @Test
    public void jodiBoardAddsAndMergesAndSubmitChargesTheWallet() throws Exception {
        PlayActivity play = board(dashboard("1", "KALYAN MORNING"), 0x7f0a019f);
        // Adding 45 twice merges into one bid with the points summed: 20 + 30 = 50.
        play.digitInput.setText("45");
        play.pointInput.setText("20");
        play.submitButton.performClick();
        play.digitInput.setText("45");
        play.pointInput.setText("30");
        play.submitButton.performClick();
        assertEquals(1, play.bids.size());
        assertEquals("50", ((GameBid) play.bids.get(0)).getPoint());

        long before = AppTestSupport.wallet("9876543210");
        play.submitAllButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows the total, 50. Its list is awaited because rows appear only after
        // layout, and the single row must show 45 visibly.
        assertEquals("50", ((TextView) confirm.findViewById(0x7f0a0377)).getText().toString());
        RecyclerView review = confirm.findViewById(0x7f0a02ab);
        await(() -> review.getChildCount() == 1);
        TextView reviewed = review.getChildAt(0).findViewById(0x7f0a034f);
        assertTrue("45".equals(reviewed.getText().toString()) && reviewed.isShown());
        // Confirming places the bid. Dismissing the success dialog finishes the board, and the
        // backend wallet drops by exactly 50.
        confirm.findViewById(0x7f0a008d).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Bid placed successfully", ((TextView) done.findViewById(R.id.dialog_message)).getText().toString());
        done.findViewById(R.id.dialog_ok).performClick();
        assertTrue(play.isFinishing());
        assertEquals(before - 50, AppTestSupport.wallet("9876543210"));
    }

    private static PlayActivity openBoard(int button) throws Exception {
        return board(dashboard("1", "KALYAN MORNING"), button);
    }

    /**
     * Fills whichever number and points views a board uses, then presses submit.
     */
    private static void add(PlayActivity play, android.widget.TextView digit, String value, android.widget.TextView points, String amount) {
        digit.setText(value);
        points.setText(amount);
        play.submitButton.performClick();
    }

    private static void tapTile(PlayActivity play, int position) {
        androidx.recyclerview.widget.RecyclerView tiles = play.bulkRecycler;
        // Measuring and laying out the list first gives it view holders to find. Without them the
        // lookup returns null and the click throws.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String digits(PlayActivity play) {
        StringBuilder all = new StringBuilder();
        for (Object bid : play.bids) {
            // Each bid becomes its digit followed by its digitpana, joined with spaces in list
            // order. A half sangam of 4 and 123, for example, reads 4123.
            all.append(((GameBid) bid).getDigit()).append(((GameBid) bid).getDigitpana()).append(' ');
        }
        return all.toString().trim();
    }

    private static String sorted(PlayActivity play) {
        String[] all = digits(play).split(" ");
        // Sorting the pieces as strings compares the sets of bids without depending on the order
        // the board created them.
        java.util.Arrays.sort(all);
        return String.join(" ", all);
    }

    @Test
    public void singleDigitPadsSetAndClearTheirBidsAndTheIconRemovesOne() throws Exception {
        PlayActivity play = openBoard(0x7f0a02e0);
        // Typing points into a digit's pad adds that bid without a submit click, so 20 + 40 gives
        // the total 60. Emptying pad 3 then drops its bid.
        play.digitInputs[3].setText("20");
        play.digitInputs[7].setText("40");
        assertEquals("3 7", digits(play));
        assertEquals("60", play.totalView.getText().toString());
        play.digitInputs[3].setText("");
        assertEquals("7", digits(play));
        play.bidList.measure(0, 0);
        play.bidList.layout(0, 0, 1000, 2000);
        // The delete icon in the remaining row removes the last bid.
        play.bidList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_prep_dash_icon_delete).performClick();
        assertEquals(0, play.bids.size());
    }

    @Test
    public void tileBoardsBetEachDigitOrEveryPanaOfItsSum() throws Exception {
        PlayActivity digit = openBoard(0x7f0a02e2);
        digit.pointInput.setText("10");
        // Tile position 4 bets digit 4 alone. Position 1 on the single and double pana boards adds
        // one bid per matching pana: 12 and 9 of them.
        tapTile(digit, 4);
        assertEquals("4", digits(digit));
        PlayActivity single = openBoard(0x7f0a02e6);
        single.pointInput.setText("10");
        tapTile(single, 1);
        assertEquals(12, single.bids.size());
        PlayActivity dbl = openBoard(0x7f0a0100);
        dbl.pointInput.setText("10");
        tapTile(dbl, 1);
        assertEquals(9, dbl.bids.size());
    }

    @Test
    public void jodiBoards() throws Exception {
        PlayActivity bulk = openBoard(0x7f0a01a0);
        bulk.pointInput.setText("10");
        // The bulk jodi board adds a bid as soon as two digits are typed, without a submit click.
        bulk.digitInput.setText("27");
        assertEquals("27", digits(bulk));
        PlayActivity red = openBoard(0x7f0a02af);
        // The red board refuses 12 but accepts 16. Group jodi turns 12 into 8 bids.
        add(red, red.digitInput, "12", red.pointInput, "10");
        assertEquals(red.getString(R.string.invalid_jodi), red.digitInput.getError().toString());
        add(red, red.digitInput, "16", red.pointInput, "10");
        assertEquals("16", digits(red));
        PlayActivity group = openBoard(0x7f0a016d);
        add(group, group.digitInput, "12", group.pointInput, "10");
        assertEquals(8, group.bids.size());
        PlayActivity based = openBoard(0x7f0a00f1);
        // An empty second digit stands for every second digit, so first digit 3 gives the ten
        // jodis 30 to 39 in order.
        based.jodiFirstInput.setText("3");
        based.jodiSecondInput.setText("");
        based.sangamPointInput.setText("10");
        based.submitButton.performClick();
        assertEquals("30 31 32 33 34 35 36 37 38 39", digits(based));
    }

    @Test
    public void panaBoards() throws Exception {
        PlayActivity dbl = openBoard(0x7f0a00fe);
        // This board refuses 123 with the single-pana error text and accepts 112.
        add(dbl, dbl.digitInput, "123", dbl.pointInput, "10");
        assertEquals(dbl.getString(R.string.invalid_single_pana), dbl.digitInput.getError().toString());
        add(dbl, dbl.digitInput, "112", dbl.pointInput, "10");
        PlayActivity triple = openBoard(0x7f0a0374);
        add(triple, triple.digitInput, "555", triple.pointInput, "10");
        assertEquals("112", digits(dbl));
        assertEquals("555", digits(triple));
        PlayActivity panel = openBoard(0x7f0a0282);
        // Panel 123 expands to 8 bids. Two-digit 12 yields panas that include 123 and 128.
        add(panel, panel.digitInput, "123", panel.pointInput, "10");
        assertEquals(8, panel.bids.size());
        PlayActivity twoDigit = openBoard(0x7f0a0382);
        add(twoDigit, twoDigit.digitInput, "12", twoDigit.pointInput, "10");
        assertTrue(digits(twoDigit).contains("123") && digits(twoDigit).contains("128"));
    }

    @Test
    public void patternBoards() throws Exception {
        PlayActivity spdptp = openBoard(0x7f0a02f2);
        // With single and triple checked, digit 5 gives 13 bids.
        spdptp.singleCheck.setChecked(true);
        spdptp.tripleCheck.setChecked(true);
        add(spdptp, spdptp.digitInput, "5", spdptp.pointInput, "10");
        assertEquals(13, spdptp.bids.size());
        PlayActivity choice = openBoard(0x7f0a00b7);
        choice.doubleCheck.setChecked(true);
        choice.firstDigitInput.setText("1");
        choice.middleDigitInput.setText("1");
        choice.sangamPointInput.setText("10");
        choice.submitButton.performClick();
        // Double with first and middle digit 1 gives 11 followed by every last digit except 1.
        assertEquals("110 112 113 114 115 116 117 118 119", sorted(choice));
        PlayActivity motor = openBoard(0x7f0a02f8);
        add(motor, motor.digitInput, "1234", motor.pointInput, "10");
        // Motor 1234 bets each three-digit ascending choice from the four digits, which makes 4
        // bids. DP motor on the same digits gives 12.
        assertEquals("123 124 134 234", sorted(motor));
        PlayActivity dpMotor = openBoard(0x7f0a0103);
        add(dpMotor, dpMotor.digitInput, "1234", dpMotor.pointInput, "10");
        assertEquals(12, dpMotor.bids.size());
        PlayActivity oddEven = openBoard(0x7f0a0257);
        ((android.widget.RadioButton) oddEven.findViewById(0x7f0a02a7)).setChecked(true);
        oddEven.sangamPointInput.setText("10");
        oddEven.submitButton.performClick();
        // With that radio checked, the board bets the odd digits 1 3 5 7 9.
        assertEquals("1 3 5 7 9", digits(oddEven));
    }

    @Test
    public void sangamBoardsAndFullSangamMergesTheSamePair() throws Exception {
        PlayActivity halfA = openBoard(0x7f0a0171);
        // Half sangam A takes a digit and then a pana, so 4 and 123 read 4123. Half sangam B takes
        // them the other way round and reads 1234.
        halfA.digitInput.setText("4");
        add(halfA, halfA.digitPanaInput, "123", halfA.sangamPointInput, "10");
        assertEquals("4123", digits(halfA));
        PlayActivity halfB = openBoard(0x7f0a0172);
        halfB.digitInput.setText("123");
        add(halfB, halfB.digitPanaInput, "4", halfB.sangamPointInput, "10");
        assertEquals("1234", digits(halfB));
        PlayActivity full = openBoard(0x7f0a015f);
        full.digitInput.setText("123");
        add(full, full.digitPanaInput, "456", full.sangamPointInput, "10");
        // Adding the same pair, 123 and 456, a second time merges into one bid of 10 + 15 = 25
        // points.
        full.digitInput.setText("123");
        add(full, full.digitPanaInput, "456", full.sangamPointInput, "15");
        assertEquals(1, full.bids.size());
        assertEquals("25", ((GameBid) full.bids.get(0)).getPoint());
    }

    @Test
    public void sessionChoiceMovesNewBidsToTheCloseSession() throws Exception {
        PlayActivity play = openBoard(0x7f0a02e4);
        // Tapping the board title opens the session choice. The option picked here relabels the
        // title with CLOSE, and later bids carry the CLOSE session.
        play.boardText.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(0x7f0a02d4).performClick();
        assertEquals("KALYAN MORNING CLOSE", play.boardText.getText().toString());
        add(play, play.digitInput, "123", play.pointInput, "10");
        assertEquals("CLOSE", ((GameBid) play.bids.get(0)).getSession());
    }

    @Test
    public void submitAboveTheWalletIsRefused() throws Exception {
        PlayActivity play = openBoard(0x7f0a019f);
        long before = AppTestSupport.wallet("9876543210");
        // The bid is 10 above the balance, capped at the 10000 maximum. If the cap keeps it from
        // exceeding the balance, the backend wallet is set to 50 so the bid still exceeds it. A
        // 300 balance gives a 310 bid; a 20000 balance gives a 10000 bid against 50.
        add(play, play.digitInput, "11", play.pointInput, String.valueOf(Math.min(10000, before + 10)));
        if (before + 10 > 10000) {
            AppTestSupport.backend.state.getAsJsonObject("users").getAsJsonObject("9876543210").addProperty("wallet_amt", "50");
            before = 50;
        }
        play.submitAllButton.performClick();
        // Confirming must report Insufficient balance and leave the wallet unchanged.
        ShadowDialog.getLatestDialog().findViewById(0x7f0a008d).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("Insufficient balance", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(before, AppTestSupport.wallet("9876543210"));
    }

    @Test
    public void brokenWalletAnswersKeepTheStoredBalanceForTheConfirmation() throws Exception {
        GmesActivity gmes = dashboard("1", "KALYAN MORNING");
        // A first board opens while the backend still works, so its limits are stored before the
        // wallet and date endpoints start returning 500.
        board(gmes, 0x7f0a019f);
        AppTestSupport.breakEndpoints(500, "{}", "api-user-wallet-balance", "api-get-current-date");
        PrefsUtil.putString(gmes, "wallet_amt", "500.50");
        gmes.findViewById(0x7f0a019f).performClick();
        // This board is built without board()'s wait. The call to settle lets the failing requests
        // finish before the bid is added.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(gmes).getNextStartedActivity()).setup().get();
        AppTestSupport.settle();
        add(play, play.digitInput, "45", play.pointInput, "20");
        play.submitAllButton.performClick();
        // With the wallet call failing, the confirmation works from the stored balance: 500.50 −
        // 20 = 480.50, with both decimals kept.
        assertEquals("480.50", ((TextView) ShadowDialog.getLatestDialog().findViewById(0x7f0a037a)).getText().toString());
    }
}
