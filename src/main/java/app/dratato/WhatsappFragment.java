/*
 * Shows a WhatsApp contact card: the icon, the number stored under "whatsapp_no1" and a button
 * whose taps go to ScreenClickListener in mode 14 with this fragment.
 */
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
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.ScreenClickListener;

public class WhatsappFragment extends Fragment {
    public LinearLayout whatsappButton;
    public ImageView whatsappIcon;
    public TextView whatsappNumber;

    @Override // androidx.fragment.app.n_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // All three view fields are assigned from this layout before use, so nothing should read
        // them before onCreateView runs.
        View inflate = layoutInflater.inflate(R.layout.fragment_whatsapp, viewGroup, false);
        this.whatsappButton = inflate.findViewById(R.id.whatsapp_button);
        this.whatsappIcon = inflate.findViewById(R.id.whatsapp_icon);
        this.whatsappNumber = inflate.findViewById(R.id.whatsapp_number);
        this.whatsappIcon.setImageResource(R.drawable.ic_whatsapp);
        // Shows whatever string PrefsUtil returns for "whatsapp_no1"; the number is read once, so
        // a later change appears only when the view is recreated.
        this.whatsappNumber.setText(PrefsUtil.getString(getActivity(), "whatsapp_no1"));
        // The click handling is not in this fragment; ScreenClickListener receives the fragment
        // itself along with mode 14.
        this.whatsappButton.setOnClickListener(new ScreenClickListener(14, this));
        return inflate;
    }
}
