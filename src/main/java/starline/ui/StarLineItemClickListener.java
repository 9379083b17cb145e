/*
 * Opens a star-line game from a list row. A game type of "2" shows a popup dialog instead, and any
 * other type starts StarlineDataScreen carrying the row's StarLineGame. Both action branches run
 * identical steps, so the action code does not change the outcome.
 */
package starline.ui;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.dashbord.PopupDialog;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.starline.StarlineDataScreen;

public final class StarLineItemClickListener implements View.OnClickListener {
    public final int action;
    public final String gameType;
    public final StarLineGame item;
    public final MultiTypeListAdapter mAdapter;

    public StarLineItemClickListener(MultiTypeListAdapter multiTypeListAdapter, String str, StarLineGame starLineGame, int i) {
        this.action = i;
        this.mAdapter = multiTypeListAdapter;
        this.gameType = str;
        this.item = starLineGame;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        MultiTypeListAdapter adapter = this.mAdapter;
        switch (i) {
            case 0:
                // equals is called on gameType, so a null type would throw when the row is
                // clicked.
                if (this.gameType.equals("2")) {
                    new PopupDialog().show(adapter.context);
                    return;
                }
                Intent intent = new Intent(adapter.context, StarlineDataScreen.class);
                // The game travels as a Serializable extra under the key "stralineobject", which
                // the receiving screen must read with exactly that spelling.
                intent.putExtra("stralineobject", item);
                // The new-task flag lets the start succeed even when the adapter's context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                return;
            default:
                if (this.gameType.equals("2")) {
                    new PopupDialog().show(adapter.context);
                    return;
                }
                Intent intent2 = new Intent(adapter.context, StarlineDataScreen.class);
                intent2.putExtra("stralineobject", item);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent2);
                return;
        }
    }
}
