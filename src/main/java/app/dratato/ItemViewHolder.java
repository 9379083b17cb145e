/*
 * Row holder with a container layout and a title; IssueAdapter assigns both fields after inflating
 * item_issue.
 */
package app.dratato;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
