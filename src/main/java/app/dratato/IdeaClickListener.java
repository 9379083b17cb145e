/*
 * Click listener for SublitIdeaActivity. Mode 0 checks the idea field, and every other mode calls
 * the activity's onBackPressed.
 */
package app.dratato;

import android.view.View;

import com.mh777.mhapp.R;
import com.mh777.mhapp.apppages.SublitIdeaActivity;

public final class IdeaClickListener implements View.OnClickListener{
    public final int mode;
    public final SublitIdeaActivity activity;

    public IdeaClickListener(SublitIdeaActivity sublitIdeaActivity, int i) {
        this.mode = i;
        this.activity = sublitIdeaActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SublitIdeaActivity activity = this.activity;
                // Only an empty field is acted on here; setError marks it with the enter_your_idea
                // text, and a filled field returns with no action.
                if (activity.ideaInput.getText().toString().isEmpty()) {
                    activity.ideaInput.setError(activity.getResources().getString(R.string.enter_your_idea));
                }
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
