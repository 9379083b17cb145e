/*
 * Builds the dashboard drawer screen: it inflates fragment_drawer_dashboard, keeps references to
 * its six history and result cards, and gives each card a MenuClickListener. The codes 0 to 5
 * passed to the listeners decide which screen each card opens. The card fields are set only in
 * onCreateView, so they are null until the view has been created.
 */
package com.mh777.mhapp.mainproject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.mh777.mhapp.R;

public class GameMenuFragment extends Fragment {

    public CardView bitHistoryCard;
    public CardView resultCard;
    public CardView starBitHistoryCard;
    public CardView starResultCard;
    public CardView kingBitHistoryCard;
    public CardView kingResultCard;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer_dashboard, container, false);
        this.bitHistoryCard = view.findViewById(R.id.bit_history_card);
        this.resultCard = view.findViewById(R.id.result_card);
        this.starBitHistoryCard = view.findViewById(R.id.starbit_history_card);
        this.starResultCard = view.findViewById(R.id.starline_result_card);
        this.kingBitHistoryCard = view.findViewById(R.id.kingbit_history_card);
        this.kingResultCard = view.findViewById(R.id.king_result_card);
        // These codes must match the switch in MenuClickListener. Code 5 reaches its default
        // branch, which opens the king jackpot result screen.
        this.bitHistoryCard.setOnClickListener(new MenuClickListener(this, 0));
        this.resultCard.setOnClickListener(new MenuClickListener(this, 1));
        this.starBitHistoryCard.setOnClickListener(new MenuClickListener(this, 2));
        this.starResultCard.setOnClickListener(new MenuClickListener(this, 3));
        this.kingBitHistoryCard.setOnClickListener(new MenuClickListener(this, 4));
        this.kingResultCard.setOnClickListener(new MenuClickListener(this, 5));
        return view;
    }
}
