package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The passbook screen's views: back, the list, and its next, previous and refresh controls.
 */
public final class DialogHolder {
    public final View root;
    public final View backButton;
    public final RecyclerView recyclerView;
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;

    public DialogHolder(View root, View backButton, RecyclerView recyclerView, View firstButton, View secondButton, View thirdButton) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
