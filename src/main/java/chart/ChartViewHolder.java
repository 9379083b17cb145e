/*
 * Keeps a market row's ten views for binding. The constructor only passes the row view to
 * RecyclerView.ViewHolder, so every field is null until someone sets it.
 */
package chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A home market row's views; assigned after construction. */
public final class ChartViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView openTimeText;
    public TextView closeTimeText;
    public TextView openResultText;
    public TextView closeResultText;
    public ImageView playImage;
    public ImageView actionImage;
    public LinearLayout chartLayout;
    public TextView chartLabel;
    public TextView statusText;

    public ChartViewHolder(View view) {
        super(view);
    }
}
