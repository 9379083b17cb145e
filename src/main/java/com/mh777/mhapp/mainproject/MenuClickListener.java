package com.mh777.mhapp.mainproject;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotBidHistory;
import com.mh777.mhapp.starline.StarBitHistoryActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

/**
 * Dispatches a dashboard card tap to its screen by the type code given at construction; the codes
 * must match those assigned in GameMenuFragment.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int type;
    public final GameMenuFragment fragment;

    public MenuClickListener(GameMenuFragment gameMenuFragment, int type) {
        this.type = type;
        this.fragment = gameMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        GameMenuFragment gameredirective = this.fragment;
        // Any type other than 0 to 4 falls to the default, so an unknown code opens the king
        // jackpot result screen instead of failing.
        switch (i) {
            case 0:
                gameredirective.M(new Intent(gameredirective.h(), BitHistoeyActivity.class));
                return;
            case 1:
                gameredirective.M(new Intent(gameredirective.h(), GameResultActivity.class));
                return;
            case 2:
                gameredirective.M(new Intent(gameredirective.h(), StarBitHistoryActivity.class));
                return;
            case 3:
                gameredirective.M(new Intent(gameredirective.h(), StarlineResultActivity.class));
                return;
            case 4:
                gameredirective.M(new Intent(gameredirective.h(), KingJackpotBidHistory.class));
                return;
            default:
                gameredirective.M(new Intent(gameredirective.h(), KingJackporResultActivity.class));
                return;
        }
    }
}
