/*
 * Opens a history or result screen when a dashboard card is tapped. The fixed type picks the
 * target activity: 0 opens BitHistoeyActivity, 1 GameResultActivity, 2 StarBitHistoryActivity, 3
 * StarlineResultActivity and 4 KingJackpotBidHistory. Any other value opens
 * KingJackporResultActivity. Each intent is started from the fragment, using its host activity as
 * the context.
 */
package com.mh777.mhapp.mainproject;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotBidHistory;
import com.mh777.mhapp.starline.StarBitHistoryActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final int type;
    public final GameMenuFragment fragment;

    public MenuClickListener(GameMenuFragment gameMenuFragment, int type) {
        this.type = type;
        this.fragment = gameMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        // getActivity is null while the fragment is detached, so these intents need the fragment
        // to be attached when the click arrives.
        int i = this.type;
        GameMenuFragment gameredirective = this.fragment;
        switch (i) {
            case 0:
                gameredirective.startActivity(new Intent(gameredirective.getActivity(), BitHistoeyActivity.class));
                return;
            case 1:
                gameredirective.startActivity(new Intent(gameredirective.getActivity(), GameResultActivity.class));
                return;
            case 2:
                gameredirective.startActivity(new Intent(gameredirective.getActivity(), StarBitHistoryActivity.class));
                return;
            case 3:
                gameredirective.startActivity(new Intent(gameredirective.getActivity(), StarlineResultActivity.class));
                return;
            case 4:
                gameredirective.startActivity(new Intent(gameredirective.getActivity(), KingJackpotBidHistory.class));
                return;
            // Besides code 5, any code not listed above also lands here.
            default:
                gameredirective.startActivity(new Intent(gameredirective.getActivity(), KingJackporResultActivity.class));
                return;
        }
    }
}
