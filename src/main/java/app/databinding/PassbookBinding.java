package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The passbook screen's views: back, the list, and its next, previous and first-page controls.
 */
public final class PassbookBinding {
    public final View root;
    public final View backButton;
    public final RecyclerView recyclerView;
    public final View nextButton;
    public final View previousButton;
    public final View firstPageButton;

    public PassbookBinding(View root, View backButton, RecyclerView recyclerView, View nextButton, View previousButton, View firstPageButton) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.firstPageButton = firstPageButton;
    }
}
