package chart;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.dashbord.PopupDialog;
import com.mh777.mhapp.mainproject.GmesActivity;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;

/**
 * A market row's play image (mode 0) and the row itself (mode 1): a closed market ("2") shows the
 * market-closed popup, an open one opens its game dashboard.
 */
public final class ChartStatusClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter host;
    public final ChartItem item;
    public final int mode;

    public ChartStatusClickListener(MultiTypeListAdapter host, ChartItem item, int mode) {
        this.host = host;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (item.msgStatus.equals("2")) {
            new PopupDialog().show(host.context);
            return;
        }
        Intent intent = new Intent(host.context, GmesActivity.class);
        intent.putExtra("mDatagm", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.context.startActivity(intent);
    }
}
