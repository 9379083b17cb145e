package app.dratato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.GameBid;

import java.util.ArrayList;

/**
 * The bids of a confirmation dialog, one row each with its digit and points; read only.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {
    public final Context context;
    public final ArrayList bids;

    public MultiTypeAdapter(Context context, ArrayList bids) {
        this.context = context;
        this.bids = bids;
    }

    @Override
    public TwoLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.row_bid_summary, parent, false);
        TwoLineViewHolder holder = new TwoLineViewHolder(row);
        holder.titleView = row.findViewById(R.id.summary_digit);
        holder.detailView = row.findViewById(R.id.summary_points);
        return holder;
    }

    @Override
    public void onBindViewHolder(TwoLineViewHolder holder, int position) {
        GameBid bid = (GameBid) bids.get(position);
        holder.titleView.setText(bid.getDigit());
        holder.detailView.setText(bid.getPoint());
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }
}
