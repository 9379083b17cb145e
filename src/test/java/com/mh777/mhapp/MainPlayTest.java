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
        AppTestSupport.backend();
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "appKey", "mh777-app-key-1");
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "uniqueToken", "token-9876543210");
    }

    static ChartItem market(String id, String name) {
        ChartItem market = new ChartItem();
        market.gameId = id;
        market.gameName = name;
        return market;
    }

    private static GmesActivity dashboard(String id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GmesActivity.class).putExtra("mDatagm", market(id, name));
        GmesActivity gmes = Robolectric.buildActivity(GmesActivity.class, intent).setup().get();
        await(() -> !gmes.gameStatus.isEmpty());
        return gmes;
    }

    /** Opens a board from the dashboard and waits for its bid limits. */
    private static PlayActivity board(GmesActivity gmes, int button) throws Exception {
        gmes.findViewById(button).performClick();
        Intent intent = shadowOf(gmes).getNextStartedActivity();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        await(() -> !PrefsUtil.getString(play, "maxbitpoint").isEmpty() && play.statusView.getText().length() > 0);
        return play;
    }

    private static long wallet() {
        return AppTestSupport.backend.state.getAsJsonObject("users").getAsJsonObject("9876543210").get("wallet_amt").getAsLong();
    }

    @Test
    public void openMarketOffersOpenBoardsAndClosingOneOnlyCloseBoards() throws Exception {
        GmesActivity open = dashboard("1", "KALYAN MORNING");
        assertEquals("1", open.gameStatus);
        assertEquals(View.VISIBLE, open.scrollView1.getVisibility());
        assertEquals(View.GONE, open.scrollView2.getVisibility());
        assertEquals("KALYAN MORNING DASHBOARD", open.titleText.getText().toString());

        GmesActivity closing = dashboard("2", "MILAN DAY");
        assertEquals("2", closing.gameStatus);
        assertEquals(View.VISIBLE, closing.scrollView2.getVisibility());
        assertEquals(View.GONE, closing.scrollView1.getVisibility());
    }

    @Test
    public void singlePanaBoardRefusesWrongPanaAndPointsAndAddsGoodBid() throws Exception {
        PlayActivity play = board(dashboard("1", "KALYAN MORNING"), 0x7f0a02e4);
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
        play.digitInput.setText("45");
        play.pointInput.setText("20");
        play.submitButton.performClick();
        play.digitInput.setText("45");
        play.pointInput.setText("30");
        play.submitButton.performClick();
        assertEquals(1, play.bids.size());
        assertEquals("50", ((GameBid) play.bids.get(0)).getPoint());

        long before = wallet();
        play.submitAllButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("50", ((TextView) confirm.findViewById(0x7f0a0377)).getText().toString());
        confirm.findViewById(0x7f0a008d).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Bid placed successfully", ((TextView) done.findViewById(R.id.dialog_message)).getText().toString());
        done.findViewById(R.id.dialog_ok).performClick();
        assertTrue(play.isFinishing());
        assertEquals(before - 50, wallet());
    }
}
