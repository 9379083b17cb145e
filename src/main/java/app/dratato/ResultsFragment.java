package app.dratato;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mh777.mhapp.R;
import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.mainproject.GameResultActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;

/**
 * The results page: main market, Starline and King Jackpot results by date.
 */
public class ResultsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        open(view, R.id.results_main, GameResultActivity.class);
        open(view, R.id.results_starline, StarlineResultActivity.class);
        open(view, R.id.results_king_jackpot, KingJackporResultActivity.class);
        return view;
    }

    private void open(View view, int button, Class<?> screen) {
        view.findViewById(button).setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
    }
}
