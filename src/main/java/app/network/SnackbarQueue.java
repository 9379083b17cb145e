package app.network;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.dashbord.MainActivity;

import java.util.List;

import app.dratato.IssueAdapter;

/**
 * Support without an open ticket: a dialog listing the support questions, one of which opens a
 * ticket.
 */
public final class SnackbarQueue {

    public void show(MainActivity activity, List issues) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_issues);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        IssueAdapter adapter = new IssueAdapter();
        adapter.context = activity;
        adapter.dialog = dialog;
        adapter.inflater = activity.getLayoutInflater();
        adapter.issues = new java.util.ArrayList(issues);
        RecyclerView list = dialog.findViewById(R.id.issue_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog.show();
    }
}
