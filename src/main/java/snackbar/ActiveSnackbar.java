package snackbar;

/**
 * A bar as the shared queue drives it: shown when its turn comes, dismissed when its time is up
 * (the int says why).
 */
public interface ActiveSnackbar {
    void show();

    void dismiss(int event);
}
