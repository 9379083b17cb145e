package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.mh777.mhapp.mainproject.BitHistoeyActivity;
import com.mh777.mhapp.mainproject.GameResultActivity;
import com.mh777.mhapp.mainproject.TextRecord;
import com.mh777.mhapp.mainproject.TradeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main market's bid history with its date filter, and the results of a date. */
@RunWith(RobolectricTestRunner.class)
public class HistoryResultsTest {

    @Before
    public void signedIn() throws Exception {
        AppTestSupport.signIn("9876543210");
    }

    @Test
    public void historyShowsTheBidsNewestFirstAndTheFilterNarrowsThem() throws Exception {
        BitHistoeyActivity history = Robolectric.buildActivity(BitHistoeyActivity.class).setup().get();
        await(() -> !history.items.isEmpty());
        TradeItem oldest = (TradeItem) history.items.get(history.items.size() - 1);
        assertEquals("KALYAN MORNING", oldest.gameName);
        assertEquals("6", oldest.openDigits);
        assertEquals("100", oldest.points);

        history.depositLayout.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.filter_from)).setText("01/12/2026");
        ((TextView) filter.findViewById(R.id.filter_to)).setText("01/12/2026");
        filter.findViewById(R.id.filter_apply).performClick();
        await(() -> history.items.size() == 1 && "2026-12-01".equals(((TradeItem) history.items.get(0)).date));
    }

    @Test
    public void resultsShowForADateWithResultsAndNoneForOneWithout() throws Exception {
        GameResultActivity results = Robolectric.buildActivity(GameResultActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("No result found for this date", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(results.resultItems.isEmpty());

        results.dateText.setText("01/12/2026");
        await(() -> results.resultItems.size() == 2);
        TextRecord first = (TextRecord) results.resultItems.get(0);
        assertEquals("KALYAN MORNING", first.firstText);
        assertEquals("123-6", first.secondText);
        assertEquals("4-149", first.thirdText);
    }
}
