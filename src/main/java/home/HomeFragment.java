/*
 * Shows the day's markets and links to Starline and King Jackpot. onCreateView builds the list
 * over gameItems, wires the two entry buttons and calls loadGames. loadGames shows a loading
 * dialog, signs the dashboard request with a timestamp, and enqueues it with a ResultHandler that
 * holds this fragment. onGamesLoaded toggles the empty view and may offer the update dialog with
 * the stored link.
 */
package home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mh777.mhapp.R;
import com.mh777.mhapp.kingjackpot.KingJackpotActivity;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.starline.StarLineActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import api.ApiUtils;
import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;
import chart.ChartItem;
import dialog.DialogViews;
import retrofit2.Call;

/**
 * The start page: the markets of the day from the dashboard request, with their times, results
 * and state, and the entries to Starline and King Jackpot. When the backend names a newer app
 * version it offers its link.
 */
public class HomeFragment extends Fragment {
    public Call pendingCall;
    public Activity hostActivity;
    /**
     * The adapter is handed this same list instance, so items filled into it are the rows the
     * adapter shows.
     */
    public final ArrayList<ChartItem> gameItems = new ArrayList<>();
    public MultiTypeListAdapter gameAdapter;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        hostActivity = requireActivity();
        gameAdapter = new MultiTypeListAdapter(3);
        // inflater, items and context are assigned before the adapter is attached to the list, so
        // they are already in place when the first row binds.
        gameAdapter.inflater = inflater;
        gameAdapter.items = gameItems;
        gameAdapter.context = hostActivity;
        RecyclerView list = view.findViewById(R.id.home_market_list);
        list.setLayoutManager(new LinearLayoutManager(hostActivity));
        list.setAdapter(gameAdapter);
        emptyView = view.findViewById(R.id.home_empty);
        view.findViewById(R.id.home_starline).setOnClickListener(v -> startActivity(new Intent(hostActivity, StarLineActivity.class)));
        view.findViewById(R.id.home_king_jackpot).setOnClickListener(v -> startActivity(new Intent(hostActivity, KingJackpotActivity.class)));
        // Runs last, after emptyView and the adapter are set, because onGamesLoaded reads
        // emptyView.
        loadGames();
        return view;
    }

    public void loadGames() {
        // This handler shows the loading dialog and is passed into the reply's ResultHandler
        // together with this fragment.
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(hostActivity);
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(hostActivity, "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(hostActivity, "uniqueToken"));
        String timestamp = ApiUtils.timestamp(1000L);
        // The signature is computed over the timestamp and the JSON text of params as it is at
        // this point, so a property added to params after this line is not covered by it.
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(hostActivity).service.getDashboardData(timestamp, signature, params)
                .enqueue(new ResultHandler(this, loader, 13, false));
    }

    /** After the markets are in: the empty state, and the update link when the backend names a newer version. */
    public void onGamesLoaded() {
        // An empty list shows the empty view; one or more markets hide it.
        emptyView.setVisibility(gameItems.isEmpty() ? View.VISIBLE : View.GONE);
        String version = PrefsUtil.getString(hostActivity, "user_current_version");
        String link = PrefsUtil.getPref(hostActivity, "link");
        try {
            String installed = hostActivity.getPackageManager().getPackageInfo(hostActivity.getPackageName(), 0).versionName;
            // Any difference counts, older versions included. For example, "1.3" stored against
            // "1.2" installed shows the dialog, while "1.2" against "1.2" or an empty link shows
            // nothing.
            if (link != null && !link.isEmpty() && !version.isEmpty() && !version.equals(installed)) {
                DialogViews update = new DialogViews(PrefsUtil.getString(hostActivity, "message"), "true");
                update.show(hostActivity);
                // The callback is attached after show(). ActivityHolder carries this activity so
                // the OK action can open the link from it.
                update.callback = new PassbookCallback(new ActivityHolder(hostActivity), update, 13, false);
            }
        } catch (Exception e) {
            // A failed package lookup is only logged; the empty state set above stays as it is.
            e.printStackTrace();
        }
    }
}
