/*
 * Exercises MainActivity's home page and drawer pages for a signed-in user under Robolectric,
 * using the backend state in AppTestSupport. Tests cover the market list and wallet, the game
 * rates page, the support issue picker, offline and back-press behaviour, the notices screen, and
 * failures of the start-up endpoints. Each test builds a new MainActivity, waits for loads through
 * await or settle, and reads either the fragment in R.id.container or the intent the activity
 * queued.
 */
package com.mh777.mhapp;

import app.network.PrefsUtil;
import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.apppages.ChatActivity;
import com.mh777.mhapp.dashbord.DashboardFragment;
import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.mainproject.GmesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import home.HomeFragment;

/** The home screen after login: the markets, the wallet, and the drawer's screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void signedIn() throws Exception {
        // signIn runs before each test, so every MainActivity starts as the same user.
        AppTestSupport.signIn("9876543210");
    }

    @Test
    public void homeShowsMarketsAndWalletAndOpensAnOpenMarket() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The market list and the wallet text load separately after setup, so each is awaited
        // before being compared with the backend's wallet_amt for this user.
        await(() -> !home.gameItems.isEmpty());
        await(() -> main.walletAmountText.getText().length() > 0);
        String wallet = AppTestSupport.backend.state.getAsJsonObject("users").getAsJsonObject("9876543210").get("wallet_amt").getAsString();
        assertEquals(wallet, main.walletAmountText.getText().toString());
        assertEquals("KALYAN MORNING", home.gameItems.get(0).gameName);
        // The third market, with msgStatus 2, shows the market_closed string in its row. The first
        // market, with msgStatus 1, opens GmesActivity when its view is tapped.
        assertEquals("1", home.gameItems.get(0).msgStatus);
        assertEquals("2", home.gameItems.get(2).msgStatus);

        RecyclerView list = home.getView().findViewById(R.id.home_market_list);
        // Robolectric lays nothing out by itself, so the list is measured and laid out by hand.
        // Only after that do the view holders for positions 0 and 2 exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("KALYAN MORNING", ((TextView) row.itemView.findViewById(0x7f0a0095)).getText().toString());
        RecyclerView.ViewHolder closed = list.findViewHolderForAdapterPosition(2);
        assertEquals(main.getString(R.string.market_closed), ((TextView) closed.itemView.findViewById(0x7f0a0296)).getText().toString());
        row.itemView.findViewById(0x7f0a01c8).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GmesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameRatesPageShowsTheRatesOfAllThreeFamilies() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.menuCharts.performClick();
        // The fragment swap is awaited because the transaction commits on the main looper. The
        // three awaited fields belong to the three rate families, so all must be filled before any
        // value is compared.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        DashboardFragment rates = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> rates.extraText.getText().length() > 0 && rates.secondTriplePanaText.getText().length() > 0
                && rates.fullSangamText.getText().length() > 0);
        assertEquals("95", rates.singleDigitText.getText().toString());
        assertEquals("7000", rates.secondTriplePanaText.getText().toString());
        assertEquals("10-95", rates.extraText.getText().toString());
    }

    @Test
    public void supportWithoutTicketOffersTheIssuesAndOpensAChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click waits on supportList being loaded. With no ticket on this user, the click
        // opens a dialog listing two issues.
        await(() -> !main.supportList.isEmpty());
        main.menuSupport.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.issue_list) != null);
        RecyclerView issues = ShadowDialog.getLatestDialog().findViewById(R.id.issue_list);
        issues.measure(0, 0);
        issues.layout(0, 0, 1000, 2000);
        assertEquals(2, issues.getAdapter().getItemCount());
        // Choosing an issue opens ChatActivity with a ticketId extra that begins with T.
        issues.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("ticketId").startsWith("T"));
    }

    @Test
    public void ratesPageOfflineShowsTheMessageInItsBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report offline. The page then shows
        // Network Not Available among its visible texts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.menuCharts.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.visibleTexts(main).contains("Network Not Available"));
    }

    @Test
    public void backOnAnInnerPageReturnsHomeAndOnHomeAsksToExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.menuCharts.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press on the rates page returns to HomeFragment once the looper runs the
        // transaction. A second press on home shows an alert dialog.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        main.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void drawerOpensNotices() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // menuBonus opens NotificationActivity, whose first notice has the key Welcome.
        main.menuBonus.performClick();
        Intent notices = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), notices.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, notices).setup().get();
        await(() -> !screen.items.isEmpty());
        assertEquals("Welcome", screen.items.get(0).key);
    }

    @Test
    public void brokenAnswersLeaveTheStoredNumbersBalanceAndRates() throws Exception {
        // Values are captured from a healthy start first. Then every start-up and rate endpoint
        // answers 500, and in a second round 200 with an empty object. Each round the rates page
        // must still open, and after both rounds the stored wallet and admin number must be
        // unchanged.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> first.walletAmountText.getText().length() > 0 && !PrefsUtil.getString(first, "adminmobile").isEmpty());
        String wallet = PrefsUtil.getString(first, "wallet_amt");
        String admin = PrefsUtil.getString(first, "adminmobile");
        for (int status : new int[]{500, 200}) {
            AppTestSupport.breakEndpoints(status, "{}", "api-get-contact-details", "api-user-wallet-balance", "api-support-app",
                    "api-game-rates", "api-starline-game-rates", "api-galidisswar-game-rates");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.menuCharts.performClick();
            AppTestSupport.settle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        }
        assertEquals(wallet, PrefsUtil.getString(first, "wallet_amt"));
        assertEquals(admin, PrefsUtil.getString(first, "adminmobile"));
    }
}
