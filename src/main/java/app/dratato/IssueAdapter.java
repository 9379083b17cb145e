/*
 * Lists Issue objects in a RecyclerView, showing each title and wiring each row container to a
 * ClickAction in mode 3, which posts that issue's message. The public fields must be set by the
 * creator before the list binds, because inflater and issues are used without null checks.
 */
package app.dratato;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.mh777.mhapp.R;
import java.util.ArrayList;

public final class IssueAdapter extends RecyclerView.Adapter {
    public Context context;
    public Dialog dialog;
    public LayoutInflater inflater;
    public ArrayList issues;

    @Override 
    public final int getItemCount() {
        // issues must be non-null before RecyclerView first asks for the count.
        return this.issues.size();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ItemViewHolder outresViewHolder = (ItemViewHolder) baseViewHolder;
        outresViewHolder.titleView.setText(((Issue) this.issues.get(position)).title);
        // The position is captured at bind time, and ClickAction reads issues at that index when
        // the row is tapped.
        ClickAction clickListener = new ClickAction(this, position, 3);
        outresViewHolder.container.setOnClickListener(clickListener);
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(R.layout.item_issue, viewGroup, false);
        ItemViewHolder ivi = new ItemViewHolder(inflate);
        // Holder fields are filled once here so onBindViewHolder can use them without repeated
        // lookups.
        ivi.titleView = inflate.findViewById(R.id.issue_title);
        ivi.container = inflate.findViewById(R.id.issue_container);
        return ivi;
    }
}
