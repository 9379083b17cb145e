/*
 * Radio group listener that maps the English and Hindi buttons to "en" and "hi" and asks
 * SettingsFragment.setLanguage to save and apply that locale.
 */
package app.dratato;

import android.widget.RadioGroup;
import com.mh777.mhapp.R;

public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public LanguageChangeListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment settingsFragment = this.settings;
        // Any other checked id, including -1 when the group is cleared, changes nothing.
        if (checkedId == R.id.language_english) {
            settingsFragment.setLanguage(settingsFragment.requireActivity(), "en");
        }
        if (checkedId == R.id.language_hindi) {
            settingsFragment.setLanguage(settingsFragment.requireActivity(), "hi");
        }
    }
}
