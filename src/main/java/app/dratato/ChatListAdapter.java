package app.dratato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;

import java.util.ArrayList;

/**
 * The ticket chat's messages (KeyValue: key "user" or "admin" for the sender, value the text):
 * the user's on the right, the admin's on the left.
 */
public final class ChatListAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {
    public final int type;
    public LayoutInflater inflater;
    public ArrayList items;

    public ChatListAdapter(int type) {
        this.type = type;
    }

    @Override
    public TwoLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = inflater.inflate(R.layout.row_chat_message, parent, false);
        TwoLineViewHolder holder = new TwoLineViewHolder(row);
        holder.titleView = row.findViewById(R.id.chat_sender);
        holder.detailView = row.findViewById(R.id.chat_text);
        return holder;
    }

    @Override
    public void onBindViewHolder(TwoLineViewHolder holder, int position) {
        KeyValue message = (KeyValue) items.get(position);
        holder.titleView.setText(message.key);
        holder.detailView.setText(message.value);
        ((LinearLayout) holder.itemView).setGravity(message.key.equals("user") ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
