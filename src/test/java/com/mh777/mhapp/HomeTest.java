package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.mainproject.GmesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.PrefsUtil;
import home.HomeFragment;

/** The home screen after login: the markets, the wallet, and the drawer's screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void signedIn() throws Exception {
        AppTestSupport.backend();
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "appKey", "mh777-app-key-1");
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "uniqueToken", "token-9876543210");
    }

    @Test
    public void homeShowsMarketsAndWalletAndOpensAnOpenMarket() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> !home.gameItems.isEmpty());
        await(() -> main.walletAmountText.getText().length() > 0);
        assertEquals("1000", main.walletAmountText.getText().toString());
        assertEquals("KALYAN MORNING", home.gameItems.get(0).gameName);

        RecyclerView list = home.getView().findViewById(R.id.home_market_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("KALYAN MORNING", ((TextView) row.itemView.findViewById(0x7f0a0095)).getText().toString());
        row.itemView.findViewById(0x7f0a01c8).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GmesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerOpensNotices() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.menuBonus.performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
