/*
 * Opens ChartActivity with the row's chart URL and market name as the extras "chartUrl" and
 * "chartname". It starts the activity from the adapter's stored context.
 */
package chart;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.Chart.ChartActivity;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;

/**
 * A market row's chart icon: opens the market's chart page under its name.
 */
public final class ChartPlayClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter host;
    public final String chartUrl;
    public final String name;
    public final int mode;

    public ChartPlayClickListener(MultiTypeListAdapter host, String chartUrl, String name, int mode) {
        this.host = host;
        this.chartUrl = chartUrl;
        this.name = name;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.context, ChartActivity.class);
        intent.putExtra("chartname", name);
        intent.putExtra("chartUrl", chartUrl);
        // The new-task flag lets startActivity work even when host.context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.context.startActivity(intent);
    }
}
