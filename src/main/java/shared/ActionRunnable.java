package shared;

import android.content.Intent;

import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.utils.BaseActivity;

/**
 * The inactivity lock BaseActivity posts: after the idle time the session is locked behind the
 * MPIN screen, which refreshes the login token before letting the user in again.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public ActionRunnable(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LoginWithMpinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
