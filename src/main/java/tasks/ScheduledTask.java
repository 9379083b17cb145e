package tasks;

import com.mh777.mhapp.apppages.ChatActivity;

/**
 * The ticket chat's refresh (kind 26): reloads the messages, then runs again after the interval.
 */
public final class ScheduledTask implements Runnable {
    public final int kind;
    public final ChatActivity activity;

    public ScheduledTask(int kind, ChatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMessages();
        activity.refreshHandler.postDelayed(activity.refreshTask, activity.refreshIntervalMs);
    }
}
