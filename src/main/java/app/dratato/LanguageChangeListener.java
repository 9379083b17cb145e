package app.dratato;

import android.widget.RadioGroup;

/**
 * Maps the two radio ids to language codes; any other checked id changes nothing.
 */
public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public LanguageChangeListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment settingsFragment = this.settings;
        if (checkedId == 2131362218) {
            settingsFragment.setLanguage(settingsFragment.requireActivity(), "en");
        }
        if (checkedId == 2131362220) {
            settingsFragment.setLanguage(settingsFragment.requireActivity(), "hi");
        }
    }
}
