/*
 * Settings screen for choosing English or Hindi and for four notification switches. onCreateView
 * finds the views, sets the labels, restores switch states and the language from stored
 * preferences, and only then attaches listeners. A switch change maps the switch to a label and
 * sends a signed update through ApiClient with NotificationCallback. A language change stores the
 * code, updates the locale and relabels the views in place.
 */
package app.dratato;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import app.network.PrefsUtil;
import api.ApiUtils;
import com.mh777.mhapp.R;
import notification.NotificationCallback;
import com.mh777.mhapp.utils.RequestSigner;
import com.mh777.mhapp.utils.BaseActivity;
import app.network2.ApiClient;

import java.util.Locale;

/**
 * Serves as the listener for all four switches; the language group uses LanguageChangeListener
 * instead.
 */
public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onCreateView and used as the ApiClient context in setNotification, so updates need
     * the view created first.
     */
    public Context context;
    public Switch gameSwitch;
    public RadioGroup languageGroup;
    public TextView languageHint;
    public TextView languageTitle;
    public Switch notificationSwitch;
    public Switch starlineSwitch;
    public Switch jackpotSwitch;

    /**
     * Saves the code under "language", makes it the default Locale and rewrites the activity's
     * resource configuration. It then calls updateLabels so the visible text changes without
     * recreating the screen. Only the views that updateLabels sets are relabelled.
     */
    public final void setLanguage(Activity activity, String str) {
        // The preference is written via getActivity(), while resources come from the activity
        // argument. Both are the same activity when LanguageChangeListener passes
        // requireActivity().
        PrefsUtil.putString(getActivity(), "language", str);
        Locale locale = new Locale(str);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        updateLabels();
    }

    /**
     * Sends env_type, app key, unique token, the label and the status as 1 or 0. For example,
     * turning the game switch off sends notification_label "game_notification" with
     * notification_status 0, and NotificationCallback receives that same label and 0.
     */
    public final void setNotification(String str, boolean status) {
        JsonObject requestParams = ApiUtils.newRequest("env_type", "Prod");
        requestParams.addProperty("app_key", PrefsUtil.getString(getActivity(), "appKey"));
        requestParams.addProperty("unique_token", PrefsUtil.getString(getActivity(), "uniqueToken"));
        requestParams.addProperty("notification_label", str);
        requestParams.addProperty("notification_status", status ? 1 : 0);
        // The signature covers this exact string, so requestParams must stay unchanged until it is
        // enqueued.
        String requestStr = requestParams.toString();
        String secTime = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(secTime, requestStr);
        ApiClient.getInstance(this.context).service.updateNotificationSetting(secTime, signature, requestParams).enqueue(new NotificationCallback(this, str, status ? 1 : 0));
    }

    /**
     * Runs at creation and after each language change. getString reads the current configuration,
     * so the texts appear in the newly chosen language. It needs the views already found, so in
     * onCreateView it comes after findViewById.
     */
    public final void updateLabels() {
        this.languageTitle.setText(getString(R.string.language));
        this.notificationSwitch.setText(getString(R.string.main_notifications));
        this.gameSwitch.setText(getString(R.string.game_notifications));
        this.starlineSwitch.setText(getString(R.string.starline_notifications));
        this.jackpotSwitch.setText(getString(R.string.jackpot_notifications));
        this.languageHint.setText(getString(R.string.choose_language_hint));
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str;
        // Each switch maps to the same key that onCreateView uses to restore it; any other button
        // returns without sending a request.
        if (compoundButton == this.notificationSwitch) {
            str = "notification_status";
        } else if (compoundButton == this.gameSwitch) {
            str = "game_notification";
        } else if (compoundButton == this.starlineSwitch) {
            str = "starline_notification";
        } else {
            if (compoundButton != this.jackpotSwitch) {
                return;
            }
            str = "jackpot_notification";
        }
        setNotification(str, z);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        String setLanguage;
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        this.languageGroup = inflate.findViewById(R.id.language_group);
        this.languageHint = inflate.findViewById(R.id.language_hint);
        this.languageTitle = inflate.findViewById(R.id.language_label);
        this.notificationSwitch = inflate.findViewById(R.id.main_notification_switch);
        this.gameSwitch = inflate.findViewById(R.id.game_notification_switch);
        this.starlineSwitch = inflate.findViewById(R.id.starline_notification_switch);
        this.jackpotSwitch = inflate.findViewById(R.id.jackpot_notification_switch);
        updateLabels();
        this.context = requireContext();
        // Stored 0 unchecks and 1 checks; any other value leaves the switch as the layout defines
        // it. The same rule holds for the next three switches.
        if (PrefsUtil.getInt(getActivity(), "notification_status") == 0) {
            this.notificationSwitch.setChecked(false);
        } else if (PrefsUtil.getInt(getActivity(), "notification_status") == 1) {
            this.notificationSwitch.setChecked(true);
        }
        if (PrefsUtil.getInt(getActivity(), "game_notification") == 0) {
            this.gameSwitch.setChecked(false);
        } else if (PrefsUtil.getInt(getActivity(), "game_notification") == 1) {
            this.gameSwitch.setChecked(true);
        }
        if (PrefsUtil.getInt(getActivity(), "starline_notification") == 0) {
            this.starlineSwitch.setChecked(false);
        } else if (PrefsUtil.getInt(getActivity(), "starline_notification") == 1) {
            this.starlineSwitch.setChecked(true);
        }
        if (PrefsUtil.getInt(getActivity(), "jackpot_notification") == 0) {
            this.jackpotSwitch.setChecked(false);
        } else if (PrefsUtil.getInt(getActivity(), "jackpot_notification") == 1) {
            this.jackpotSwitch.setChecked(true);
        }
        // The switch listeners come after the restore, so opening Settings sends no updates.
        this.notificationSwitch.setOnCheckedChangeListener(this);
        this.gameSwitch.setOnCheckedChangeListener(this);
        this.starlineSwitch.setOnCheckedChangeListener(this);
        this.jackpotSwitch.setOnCheckedChangeListener(this);
        // Read straight from the MH777APP preferences with "en" as the default, so a first launch
        // checks English.
        setLanguage = this.requireActivity().getSharedPreferences("MH777APP", 0).getString("language", "en");
        if (setLanguage.equals("en")) {
            this.languageGroup.check(R.id.language_english);
        } else if (setLanguage.equals("hi")) {
            this.languageGroup.check(R.id.language_hindi);
        }

        // Attached after the initial check, so restoring the saved language does not call
        // setLanguage again.
        this.languageGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));
        return inflate;
    }
}
