/*
 * Drives the drawer's other screens of a signed-in MainActivity under Robolectric, checking what
 * each screen shows and what the backend state in AppTestSupport.backend holds afterwards. Most
 * tests start from home(), open a page through a drawer menu view, then either read the fragment
 * left in R.id.container through page() or build the activity whose intent MainActivity queued.
 * user() returns the backend's own user object, so a test can change server data before the app
 * reads it and can inspect it after the app writes. Dialog text is read from the most recent
 * dialog, so each read must come after the step that opened that dialog.
 */
package com.mh777.mhapp;

import android.app.Dialog;
import static org.junit.Assert.assertFalse;
import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mh777.mhapp.Chart.ChartActivity;
import com.mh777.mhapp.apppages.ChatActivity;
import com.mh777.mhapp.apppages.SublitIdeaActivity;
import com.mh777.mhapp.apppages.VideosActivity;
import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dratato.SettingsFragment;
import app.dratato.WhatsappFragment;
import app.network.PrefsUtil;
import app.ui.login.MpinEntryFragment;
import home.HomeFragment;

/** The drawer's other pages: settings, change MPIN, chat, idea, how to play, charts, WhatsApp, and the lock. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {

    /**
     * Signs in, runs MainActivity's full Robolectric setup, then waits for a non-empty stored
     * whatsapp_no1 and a withdraw_status of "1". Without this wait, the start-up loads might not
     * have reached the preferences before a test starts clicking, and reads could still see empty
     * values.
     */
    private static MainActivity home(String mobile) throws Exception {
        AppTestSupport.signIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !PrefsUtil.getString(main, "whatsapp_no1").isEmpty() && PrefsUtil.getString(main, "withdraw_status").equals("1"));
        return main;
    }

    /**
     * Runs the main looper's queued work first so that a fragment transaction started by a menu
     * click is committed. Without the idle, findFragmentById could still return the previous page.
     */
    private static Fragment page(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Gson's getAsJsonObject returns the stored member itself. Changes made on this object are
     * therefore changes to the backend state, and values the app writes through the backend can be
     * read here.
     */
    private static JsonObject user(String mobile) {
        return AppTestSupport.backend.state.getAsJsonObject("users").getAsJsonObject(mobile);
    }

    /**
     * Reads the message view of whichever dialog was shown last. Callers first wait for that view
     * to exist, because a loader or another dialog may be the latest one.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void settingsKeepTheSwitchesAndSwitchTheLanguage() throws Exception {
        MainActivity main = home("9123456780");
        JsonObject notifications = user("9123456780").getAsJsonObject("notifications");
        // Turned off elsewhere since the app last read it: opening Settings must not send the old state back.
        notifications.addProperty("starline_notification", 0);
        main.menuNotifications.performClick();
        SettingsFragment settings = (SettingsFragment) page(main);
        // Game notifications start on for this user, so the uncheck below is a real change that
        // must be saved.
        assertTrue(settings.gameSwitch.isChecked());

        settings.gameSwitch.setChecked(false);
        // The save completes asynchronously, so the test waits on the stored game_notification
        // before checking the backend. A starline value still at 0 shows the save left that switch
        // as the backend now holds it.
        await(() -> PrefsUtil.getInt(main, "game_notification") == 0);
        assertEquals(0, notifications.get("game_notification").getAsInt());
        assertEquals(0, notifications.get("starline_notification").getAsInt());

        // Checking the first radio id stores "hi" as the language and retitles the page at once,
        // without rebuilding the fragment. Checking the second id brings back the English title.
        settings.languageGroup.check(0x7f0a01ac);
        assertEquals("hi", PrefsUtil.getString(main, "language"));
        assertEquals("भाषा", settings.languageTitle.getText().toString());
        settings.languageGroup.check(0x7f0a01aa);
        assertEquals("Language", settings.languageTitle.getText().toString());
    }

    @Test
    public void changedMpinIsTheOneTheNextLoginNeeds() throws Exception {
        MainActivity main = home("9123456780");
        // menuWithdraw is the view that opens the MPIN change page, and this test relies on that
        // mapping.
        main.menuWithdraw.performClick();
        MpinEntryFragment change = (MpinEntryFragment) page(main);
        View submit = change.getView().findViewById(R.id.mpin_submit);
        // Input is checked in order. A value shorter than four digits fails on the first field
        // before the two entries are compared. A mismatch is reported on the second field.
        // Matching four-digit entries go on to the success dialog.
        change.firstEditText.setText("12");
        submit.performClick();
        assertEquals(main.getString(R.string.mpin_four_digits), change.firstEditText.getError().toString());
        change.firstEditText.setText("2468");
        change.secondEditText.setText("2469");
        submit.performClick();
        assertEquals(main.getString(R.string.mpin_mismatch), change.secondEditText.getError().toString());
        change.secondEditText.setText("2468");
        submit.performClick();
        // The success message appears in a dialog only after the request returns, so the test
        // waits for a dialog that has a message view rather than reading the loader.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("Your MPIN is changed", message());

        // A fresh login screen proves the change reached the backend. The old-style wrong digits
        // are refused with Invalid MPIN, and the new MPIN starts MainActivity.
        LoginWithMpinActivity login = Robolectric.buildActivity(LoginWithMpinActivity.class).setup().get();
        typePin(login, "4321");
        login.submitButton.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null && message().equals("Invalid MPIN"));
        typePin(login, "2468");
        login.submitButton.performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call that follows can still
        // read it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the four single-character boxes from the pin's first four characters. A pin shorter
     * than four characters throws from substring, and characters after the fourth are ignored.
     */
    private static void typePin(LoginWithMpinActivity login, String pin) {
        EditText[] boxes = {login.pinBox1, login.pinBox2, login.pinBox3, login.pinBox4};
        for (int i = 0; i < 4; i++) {
            boxes[i].setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void chatShowsTheThreadAndSendsOnlyText() throws Exception {
        MainActivity main = home("9123456780");
        JsonObject me = user("9123456780");
        // The user gets a ticket id and an empty chat array before Support is clicked, so the
        // click leads straight to the chat screen for that ticket.
        me.addProperty("ticket", "T5555");
        me.add("chat", new com.google.gson.JsonArray());
        main.menuSupport.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("T5555", chat.ticketId);
        // A message made only of spaces is sent first. Later, chat.messages and the backend chat
        // array each hold exactly one message, which shows the blank one was never sent.
        chat.messageInput.setText("   ");
        chat.sendButton.performClick();
        chat.messageInput.setText("Where is my deposit?");
        chat.sendButton.performClick();
        await(() -> chat.messages.size() == 1);
        // The input field is cleared after a successful send.
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals(1, me.getAsJsonArray("chat").size());
    }

    @Test
    public void ideaCountsItsWordsAndRefusesAnEmptyOne() throws Exception {
        MainActivity main = home("9876543210");
        main.menuIdeas.performClick();
        SublitIdeaActivity idea = Robolectric.buildActivity(SublitIdeaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Submitting with no text sets an error on the idea input.
        idea.submitButton.performClick();
        assertEquals(idea.getString(0x7f1300ec), idea.ideaInput.getError().toString());
        // The counter shows the text length over 500. "More markets" is 4 + 1 + 7 = 12 characters,
        // so the count includes the space and counts characters, not words.
        idea.ideaInput.setText("More markets");
        assertEquals("12/500", idea.counterText.getText().toString());
    }

    @Test
    public void howToPlayListsLanguagesThenTheirVideosOnce() throws Exception {
        MainActivity main = home("9876543210");
        // menuTickets opens the how-to-play language list, which loads two entries.
        main.menuTickets.performClick();
        Intent languages = shadowOf(main).getNextStartedActivity();
        HowtoPlyActivity list = Robolectric.buildActivity(HowtoPlyActivity.class, languages).setup().get();
        await(() -> list.items.size() == 2);
        RecyclerView rows = list.findViewById(R.id.how_to_play_list);
        // Robolectric does not lay out views on its own, so the list is measured and laid out by
        // hand. Without this, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // A view inside the first row opens VideosActivity, passing that row's language name as
        // the langname extra.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(0x7f0a009f).performClick();
        Intent videos = shadowOf(list).getNextStartedActivity();
        assertEquals("English", videos.getStringExtra("langname"));
        ActivityController<VideosActivity> controller = Robolectric.buildActivity(VideosActivity.class, videos).setup();
        VideosActivity screen = controller.get();
        await(() -> screen.videos.size() == 2);
        // Cycling the activity through pause, stop, restart and resume must not load the videos
        // again. Once the loader is gone, the list still holds 2 entries rather than a repeated
        // set.
        controller.pause().stop().restart().start().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, screen.videos.size());
        screen.videosList.measure(0, 0);
        screen.videosList.layout(0, 0, 1000, 2000);
        // A view in the second row starts an activity whose data string is that video's address.
        screen.videosList.findViewHolderForAdapterPosition(1).itemView.findViewById(0x7f0a00a1).performClick();
        assertEquals("https://video.example/en/add-points", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void chartOpensTheMarketsOwnPage() throws Exception {
        MainActivity main = home("9876543210");
        // The home fragment is the page present right after setup. Its market list must be filled
        // and laid out before any row's view holder exists.
        HomeFragment homePage = (HomeFragment) page(main);
        await(() -> !homePage.gameItems.isEmpty());
        RecyclerView list = homePage.getView().findViewById(R.id.home_market_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A view in the first market's row opens ChartActivity for that market. The chart screen
        // takes its title from the market's name and loads a chart path under the backend root in
        // its WebView.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(0x7f0a00ab).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, open).setup().get();
        assertEquals("KALYAN MORNING", chart.titleText.getText().toString());
        assertEquals(AppTestSupport.backend.root() + "chart/1", shadowOf(chart.webView).getLastLoadedUrl());
    }

    @Test
    public void whatsappShowsTheNumberAndOpensAChat() throws Exception {
        MainActivity main = home("9876543210");
        // menuVideos is the view that opens the contact page. The link its button starts carries
        // the same number the page shows, as the phone parameter.
        main.menuVideos.performClick();
        WhatsappFragment whatsapp = (WhatsappFragment) page(main);
        assertEquals("919800000001", whatsapp.whatsappNumber.getText().toString());
        whatsapp.whatsappButton.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=919800000001", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void inactivityLocksTheSessionAndATouchRestartsTheClock() throws Exception {
        // The screen is built without signIn, and time passes only through the main looper's
        // clock. Nothing starts during the first 200 seconds, so the lock wait is longer than 200
        // seconds. After the touch, another 200 seconds (400 in total) still start nothing, which
        // shows the touch restarted the wait. 71 more seconds, 271 after the touch, start the MPIN
        // login and finish the screen.
        SublitIdeaActivity idea = Robolectric.buildActivity(SublitIdeaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        idea.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertNull(shadowOf(idea).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(71));
        assertEquals(LoginWithMpinActivity.class.getName(), shadowOf(idea).getNextStartedActivity().getComponent().getClassName());
        assertTrue(idea.isFinishing());
    }

    @Test
    public void aFailedMpinChangeClosesTheLoaderAndKeepsTheOldMpin() throws Exception {
        MainActivity main = home("9123456780");
        // The stored mPin is read before the endpoint is broken, so the final comparison uses the
        // value from before the attempt. breakEndpoints is given status 500 and an empty JSON body
        // for api-update-pin.
        String before = PrefsUtil.getString(main, "mPin");
        AppTestSupport.breakEndpoints(500, "{}", "api-update-pin");
        main.menuWithdraw.performClick();
        MpinEntryFragment change = (MpinEntryFragment) page(main);
        change.firstEditText.setText("1357");
        change.secondEditText.setText("1357");
        change.getView().findViewById(R.id.mpin_submit).performClick();
        // Right after the click, the latest dialog is the loader. It is captured before settle
        // because any dialog opened by the failure would become the latest one afterwards.
        Dialog loader = ShadowDialog.getLatestDialog();
        AppTestSupport.settle();
        assertFalse(loader.isShowing());
        assertEquals(before, PrefsUtil.getString(main, "mPin"));
    }
}
