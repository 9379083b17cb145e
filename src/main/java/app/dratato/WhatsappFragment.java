package app.dratato;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.PrefsUtil;

/**
 * Shows the stored number from the whatsapp_no1 preference and attaches a click handler to the
 * button.
 */
public class WhatsappFragment extends Fragment {
    public LinearLayout whatsappButton;
    public ImageView whatsappIcon;
    public TextView whatsappNumber;

    @Override // androidx.fragment.app.n_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558512, viewGroup, false);
        this.whatsappButton = (LinearLayout) inflate.findViewById(2131362284);
        this.whatsappIcon = (ImageView) inflate.findViewById(2131362755);
        this.whatsappNumber = (TextView) inflate.findViewById(2131362757);
        this.whatsappIcon.setImageResource(2131231140);
        // A missing preference shows whatever PrefsUtil returns for an absent key.
        this.whatsappNumber.setText(PrefsUtil.getString(getActivity(), "whatsapp_no1"));
        this.whatsappButton.setOnClickListener(new com.google.android.material.datepicker.k_2(14, this));
        return inflate;
    }
}
