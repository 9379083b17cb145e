/*
 * Row holder with title and detail text views, assigned by the creating adapter after
 * construction.
 */
package app.dratato;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;


public  final class TwoLineViewHolder extends RecyclerView.ViewHolder {
    public TextView detailView;
    public TextView titleView;

    public TwoLineViewHolder(View view) {
        super(view);
    }
}
