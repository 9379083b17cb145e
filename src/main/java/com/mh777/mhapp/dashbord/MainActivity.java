/*
 * Hosts the dashboard: a navigation drawer, a fragment container that starts on HomeFragment, and
 * a wallet card. MenuClickListener maps each menu view to an action code. onCreate applies the
 * saved language and arms the inactivity timer. It then requests contact details (only when
 * online) and support data, each through a signed request handled by MainActivityCallback.
 * onResume fetches the wallet balance, reapplies the language and stores the push subscription id.
 * showFragment puts every page on the back stack, and onBackPressed uses that stack to decide
 * between popping a page and asking to exit.
 */
package com.mh777.mhapp.dashbord;

import app.network.ApiCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;
import com.onesignal.user.internal.h;

import java.util.ArrayList;

import app.dratato.Issue;
import java.util.Locale;

import api.ApiUtils;

import app.network2.ApiClient;

import home.HomeFragment;


import userstate.UserStateChange;
import userstate.UserStateObserver;

import org.json.JSONArray;

import push.MessagingSdk;


public class MainActivity extends BaseActivity {
    public static final int NO_ARG = 0;

    public DrawerLayout drawerLayout;
    public View headerView;
    public ImageView profileImage;
    public JSONArray supportDataArray;
    public TextView userNameText, userMobileText, walletAmountText;
    public CardView walletCard;

    public LinearLayout menuLogout, menuHome, menuProfile, menuWallet, menuHistory, menuSupport,
            menuRefer, menuRewards, menuGames, menuDeposit, menuWithdraw, menuTransfer, menuBonus,
            menuTickets, menuVideos, menuCharts, menuResults, menuIdeas, menuNotifications,
            menuHowToPlay, menuShare;

    public final ArrayList<Issue> supportList = new ArrayList<>();
    /** The observer that stores the push subscription id once it comes; added once per screen. */
    public UserStateObserver pushObserver;

    /**
     * Changes both the JVM default locale and the activity's resource configuration. For example,
     * "en" becomes new Locale("en"). Only resources loaded after this call use the new locale.
     */
    private static void updateConfiguration(final Activity activity, final String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Reads the saved "language" value and writes the same value straight back before applying it.
     * The apply happens on every create and resume.
     */
    public final void applyLanguage(Activity activity) {
        String language = PrefsUtil.getString(activity, "language");
        PrefsUtil.putString(activity, "language", language);
        updateConfiguration(activity, language);
    }

    @Override
    public final void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();


        // Shows the exit dialog when at most one entry is left or the home page is on
        // screen. Otherwise it pops the stack. When there is more than one entry, the container
        // must hold a fragment, or this dereference fails.
        if (backStackCount <= 1 || getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment) {
            showExitDialog();
        } else {
            // Worked case: home is entry 1, and opening results makes 2. Pressing back with
            // results showing pops to home. The next back sees a count of 1 and shows the exit
            // dialog.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dashboard);

        // This runs after setContentView, so views inflated just above were made under the locale
        // in force before this call.
        applyLanguage(this);

        drawerLayout = findViewById(R.id.mydrawer);
        menuHome = findViewById(R.id.linear_home);
        menuProfile = findViewById(R.id.linear_myacc);
        menuWallet = findViewById(R.id.linear_wallet);
        menuHistory = findViewById(R.id.linear_history);
        profileImage = findViewById(R.id.defaultmoneyicon);
        walletAmountText = findViewById(R.id.text_walletmoneh);

        menuSupport = findViewById(R.id.linear_support);

        walletCard = findViewById(R.id.cardview);

        NavigationView navView = findViewById(R.id.navigationView);
        // The drawer items are views in header 0, not NavigationView menu items. That is why they
        // are found through headerView.
        View header = navView.getHeaderView(0);

        headerView = header;
        userNameText = headerView.findViewById(R.id.text_name);
        userMobileText = headerView.findViewById(R.id.text_mobile_no);

        menuWithdraw = headerView.findViewById(R.id.menu_withdraw_fund);
        menuDeposit = headerView.findViewById(R.id.menu_addfund);
        menuGames = headerView.findViewById(R.id.menu_gameslist);
        menuTransfer = headerView.findViewById(R.id.menu_transfer_to_paise);
        menuBonus = headerView.findViewById(R.id.menu_bonous);
        menuTickets = headerView.findViewById(R.id.menu_tickets);
        menuVideos = headerView.findViewById(R.id.menu_videos);
        menuCharts = headerView.findViewById(R.id.menu_charts);
        menuResults = headerView.findViewById(R.id.menu_results);
        menuIdeas = headerView.findViewById(R.id.menu_ideas);
        menuNotifications = headerView.findViewById(R.id.menu_notification);
        menuHowToPlay = headerView.findViewById(R.id.menu_how_to_play);
        menuShare = headerView.findViewById(R.id.menu_shareapp);
        menuRefer = headerView.findViewById(R.id.menu_refer);
        menuRewards = headerView.findViewById(R.id.menu_rewards);
        menuLogout = headerView.findViewById(R.id.menu_signout);

        // showFragment adds this first page to the back stack, so the stack count is 1 once it
        // commits.
        showFragment(new HomeFragment());

        // handler and inactivityTask are not declared in this class. Removing before posting keeps
        // a single pending run, due in 270000 ms (4.5 minutes).
        handler.removeCallbacks(inactivityTask);
        handler.postDelayed(inactivityTask, 270000);
        // Name and mobile come from the "MH777APP" preferences, and show empty text if never
        // saved.
        userNameText.setText(getSharedPreferences(
                "MH777APP", MODE_PRIVATE).getString("userName", ""));
        userMobileText.setText(getSharedPreferences(
                "MH777APP", MODE_PRIVATE).getString("usermobile", ""));

        // Each listener carries an action code that MenuClickListener switches on. Code 10 only
        // closes the drawer.
        menuLogout.setOnClickListener(new MenuClickListener(this, 10));

        walletCard.setOnClickListener(new MenuClickListener(this, 15));
        profileImage.setOnClickListener(new MenuClickListener(this, 16));
        menuWallet.setOnClickListener(new MenuClickListener(this, 17));
        menuHistory.setOnClickListener(new MenuClickListener(this, 18));
        menuHome.setOnClickListener(new MenuClickListener(this, 19));
        menuSupport.setOnClickListener(new MenuClickListener(this, 20));

        menuProfile.setOnClickListener(new MenuClickListener(this, 21));


                AppState.appContext = getApplicationContext();
        // Only the contact-details request depends on being online. The support request below is
        // sent in either case.
        if (AppState.INSTANCE.isOnline()) {
            String envType = "Prod";
            JsonObject params = ApiUtils.newParams("env_type", envType);
            String appKey = getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", "");
            params.addProperty("app_key", appKey);

            // The signature covers the body as serialized here, so all properties must be added
            // before this line.
            String body = params.toString();
            String nonce = ApiUtils.generateNonce(1000);
            String signature = RequestSigner.sign(nonce, body);
            ApiClient.getInstance(this).service.getContactDetails(nonce, signature, params).enqueue(
                    new MainActivityCallback(this, 0));
        }

        menuRefer.setOnClickListener(
                new MenuClickListener(this, 22));

        menuRewards.setOnClickListener(
                new MenuClickListener(this, 0));

        menuWithdraw.setOnClickListener(
                new MenuClickListener(this, 1));

        menuDeposit.setOnClickListener(
                new MenuClickListener(this, 2));

        menuGames.setOnClickListener(
                new MenuClickListener(this, 3));

        menuTransfer.setOnClickListener(
                new MenuClickListener(this, 4));

        menuBonus.setOnClickListener(
                new MenuClickListener(this, 5));

        menuTickets.setOnClickListener(
                new MenuClickListener(this, 6));

        menuVideos.setOnClickListener(
                new MenuClickListener(this, 7));

        menuCharts.setOnClickListener(
                new MenuClickListener(this, 8));

        menuResults.setOnClickListener(
                new MenuClickListener(this, 9));

        menuIdeas.setOnClickListener(
                new MenuClickListener(this, 11));

        menuNotifications.setOnClickListener(
                new MenuClickListener(this, 12));

        menuHowToPlay.setOnClickListener(
                new MenuClickListener(this, 13));

        menuShare.setOnClickListener(
                new MenuClickListener(this, 14));

        // This shows the cached wallet amount from preferences. onResume separately sends a
        // getUserWalletBalance request.
        walletAmountText.setText(
                getSharedPreferences("MH777APP", MODE_PRIVATE).getString("wallet_amt", ""));
        String envType = "Prod";
        // These are the same first fields that newParams would start with, built by hand, plus
        // app_key and unique_token.
        JsonObject params = new JsonObject();
        params.addProperty("env_type", envType);
        String appKey = getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", "");
        params.addProperty("app_key", appKey);
        String uniqueToken = getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", "");
        params.addProperty("unique_token", uniqueToken);
        String body = params.toString();
        String nonce = ApiUtils.generateNonce(1000);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this).service.getSupportApp(nonce, signature, params).enqueue(
                new MainActivityCallback(this, 2));

        // Sets the in-app message trigger "level" to "1" on every create.
        MessagingSdk.get().getInAppMessages().addTrigger("level", "1");
    }

    /**
     * Runs on each return to the dashboard. It sends a balance request handled by
     * MainActivityCallback code 1, reapplies the language and stores the push id.
     */
    @Override public final void onResume() {
        super.onResume();
        String envType = "Prod";
        JsonObject params = ApiUtils.newParams("env_type", envType);
        String appKey = PrefsUtil.getPrefs(this).getString("appKey", "");
        params.addProperty("app_key", appKey);
        String uniqueToken = PrefsUtil.getPrefs(this).getString("uniqueToken", "");
        params.addProperty("unique_token", uniqueToken);
        String body = params.toString();
        String nonce = ApiUtils.generateNonce(1000);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this).service.getUserWalletBalance(
                nonce, signature, params).enqueue(new MainActivityCallback(this, 1));

        applyLanguage(this);

        // If the push subscription already has an id, it is stored now. Otherwise an observer
        // stores it on a later user state change; the first resume while the id is null adds it.
        if (((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId()
                != null) {

            PrefsUtil.putString(getApplicationContext(), "",
                    ((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId());
        } else if (pushObserver == null) {

            // Setting pushObserver in the same expression means later resumes, even with a null
            // id, skip adding a second observer.
            h user = MessagingSdk.getUser();
            ((h) user).addObserver(pushObserver = new UserStateObserver() {
                @Override
                public void onUserStateChange(final UserStateChange state) {
                    PrefsUtil.putString(getApplicationContext(), "",
                            ((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId());
                }
            });
        }
    }

    /**
     * Despite its name, this sends a getUserChatApp request and shows a loading dialog first.
     * ApiCallback code 7 processes the reply with this ResultHandler. Menu codes 3 and 20 call it.
     */
    public final void refreshBalance() {
        ResultHandler callback = new ResultHandler(9);

        callback.showLoadingDialog(this);
        String envType = "Prod";
        JsonObject params = ApiUtils.newParams("env_type", envType);
        String appKey = PrefsUtil.getPrefs(this).getString("appKey", "");
        params.addProperty("app_key", appKey);
        String uniqueToken = PrefsUtil.getPrefs(this).getString("uniqueToken", "");
        params.addProperty("unique_token", uniqueToken);
        String body = params.toString();
        String nonce = ApiUtils.generateNonce(1000);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this).service.getUserChatApp(
                nonce, signature, params).enqueue(
                new ApiCallback(this, 7, callback));
    }

    /**
     * "No" passes a null listener, so it only dismisses. "Yes" finishes this activity.
     */
    public final void showExitDialog() {
        new AlertDialog.Builder(this).setTitle("Really Exit?").setMessage(
                "Are you sure you want to exit?").setNegativeButton(
                        android.R.string.no, null).setPositiveButton(android.R.string.yes,
                (dialog, which) -> finish()).create().show();
    }

    /**
     * replace plus addToBackStack adds one back-stack entry per call, named with the package name.
     * commit schedules the change rather than applying it at once.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(getPackageName()).commit();
    }


}
