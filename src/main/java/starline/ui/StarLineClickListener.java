/*
 * Handles two buttons of the star-line screen by action code: 0 opens the results activity on top
 * of it, and every other code behaves like the back button.
 */
package starline.ui;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.starline.StarLineActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

public final class StarLineClickListener implements View.OnClickListener {
    public final StarLineActivity activity;

    public final int action;

    public StarLineClickListener(StarLineActivity fragmentActivity, int i) {
        this.action = i;
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        StarLineActivity fragmentActivity = this.activity;
        switch (i) {
            case 0:
                // The activity itself serves as the Context, so no new-task flag is needed here.
                fragmentActivity.startActivity(new Intent(fragmentActivity, StarlineResultActivity.class));
                return;
            default:
                fragmentActivity.onBackPressed();
                return;
        }
    }
}
