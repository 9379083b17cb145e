/*
 * Checks the main market's bid history and date-results screens for a signed-in user under
 * Robolectric, plus the six history and result cards reached through menuRewards. The history
 * check reads the bottom of a newest-first list, then narrows it with the from and to fields of
 * the filter dialog. The results check drives everything through the date text field alone. The
 * last test feeds rows straight into the history adapter to confirm that one reused view holder
 * shows each bid's own status.
 */
package com.mh777.mhapp;

import com.mh777.mhapp.mainproject.GameViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertFalse;
import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotBidHistory;
import com.mh777.mhapp.mainproject.BitHistoeyActivity;
import com.mh777.mhapp.mainproject.GameResultActivity;
import com.mh777.mhapp.mainproject.TextRecord;
import com.mh777.mhapp.mainproject.TradeItem;
import com.mh777.mhapp.starline.StarBitHistoryActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main market's bid history with its date filter, and the results of a date. */
@RunWith(RobolectricTestRunner.class)
public class HistoryResultsTest {

    /**
     * Every test here runs as the same signed-in user.
     */
    @Before
    public void signedIn() throws Exception {
        AppTestSupport.signIn("9876543210");
    }

    @Test
    public void historyShowsTheBidsNewestFirstAndTheFilterNarrowsThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.menuRewards.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // screens and cards are parallel arrays, so card i must start screens[i].
        Class<?>[] screens = {BitHistoeyActivity.class, GameResultActivity.class, StarBitHistoryActivity.class,
                StarlineResultActivity.class, KingJackpotBidHistory.class, KingJackporResultActivity.class};
        int[] cards = {R.id.bit_history_card, R.id.result_card, R.id.starbit_history_card,
                R.id.starline_result_card, R.id.kingbit_history_card, R.id.king_result_card};
        // Walking from the last card down consumes each started intent before the next click, so
        // each assertion reads its own card's intent. The bid history card at index 0 comes last
        // and is the only screen actually built.
        for (int i = cards.length - 1; i >= 0; i--) {
            menu.findViewById(cards[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (i == 0) {
                BitHistoeyActivity history = Robolectric.buildActivity(BitHistoeyActivity.class, opened).setup().get();
                listedNewestFirstAndFiltered(history);
            }
        }
    }

    private static void listedNewestFirstAndFiltered(BitHistoeyActivity history) throws Exception {
        await(() -> !history.items.isEmpty());
        // Bids are listed newest first, so the last item is the oldest bid.
        TradeItem oldest = (TradeItem) history.items.get(history.items.size() - 1);
        assertEquals("KALYAN MORNING", oldest.gameName);
        assertEquals("6", oldest.openDigits);
        assertEquals("100", oldest.points);

        // The filter dialog takes day/month/year text in both fields. Giving the same day in both
        // leaves a single bid, whose date the item holds in year-month-day form.
        history.filterLayout.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.filter_from)).setText("01/12/2026");
        ((TextView) filter.findViewById(R.id.filter_to)).setText("01/12/2026");
        filter.findViewById(R.id.filter_apply).performClick();
        await(() -> history.items.size() == 1 && "2026-12-01".equals(((TradeItem) history.items.get(0)).date));
    }

    @Test
    public void resultsShowForADateWithResultsAndNoneForOneWithout() throws Exception {
        // visible() attaches the window. On its first load the screen shows the no-result dialog
        // and leaves resultItems empty.
        GameResultActivity results = Robolectric.buildActivity(GameResultActivity.class).setup().visible().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("No result found for this date", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(results.resultItems.isEmpty());

        // Setting the date text alone triggers a new load, so the screen reacts to changes in that
        // field.
        results.dateText.setText("01/12/2026");
        await(() -> results.resultItems.size() == 2);
        TextRecord first = (TextRecord) results.resultItems.get(0);
        assertEquals("KALYAN MORNING", first.gameName);
        assertEquals("123-6", first.openResult);
        assertEquals("4-149", first.closeResult);

        // A date without results clears the rows shown for the last one.
        results.dateText.setText("02/12/2026");
        // Checking getChildCount as well as the backing list confirms the adapter was told about
        // the change, not just that the list was cleared.
        await(() -> results.resultItems.isEmpty() && results.resultList.getChildCount() == 0);
    }

    @Test
    public void aFailedPageClosesTheLoaderAndAReusedRowShowsEachBidsOwnState() throws Exception {
        // The filter endpoint is given status 500 and an empty body. The loader opened during
        // setup must still be dismissed once the call settles.
        AppTestSupport.breakEndpoints(500, "{}", "api-bid-history-data-filter");
        BitHistoeyActivity history = Robolectric.buildActivity(BitHistoeyActivity.class).setup().get();
        Dialog loader = ShadowDialog.getLatestDialog();
        AppTestSupport.settle();
        assertFalse(loader.isShowing());

        // Won in its open session; its close session not declared yet; no session, declared and lost.
        history.items.add(bid("OPEN", "1", "1"));
        history.items.add(bid("CLOSE", "0", "1"));
        history.items.add(bid(null, "1", "0"));
        // One view holder is created once and rebound for each position, the way a recycled row
        // is. A bind that set the status text for only some states would leave the previous bid's
        // status showing.
        RecyclerView.ViewHolder row = history.adapter.onCreateViewHolder(history.bidList, 0);
        int[] shown = {R.string.bid_result_win, R.string.bid_result_pending, R.string.bid_result_loss};
        for (int i = 0; i < shown.length; i++) {
            history.adapter.onBindViewHolder(row, i);
            assertEquals(history.getString(shown[i]), ((GameViewHolder) row).statusText.getText().toString());
        }
    }

    /**
     * Builds a bid where every other field is fixed, so only session, the declared flags and
     * winStatus differ between rows. The same declared value goes into both openDeclared and
     * closeDeclared.
     */
    private static TradeItem bid(String session, String declared, String won) {
        TradeItem bid = new TradeItem();
        bid.gameName = "KALYAN MORNING";
        bid.session = session;
        bid.gameType = "Single Digit";
        bid.points = "10";
        bid.openDigits = "5";
        bid.closeDigits = "";
        bid.time = "10:00";
        bid.amount = "1";
        bid.date = "2026-12-01";
        bid.result = "2026-12-01";
        bid.openDeclared = declared;
        bid.closeDeclared = declared;
        bid.winStatus = won;
        return bid;
    }
}
