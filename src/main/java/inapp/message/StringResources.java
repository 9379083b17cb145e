package inapp.message;

/**
 * The ids are public and non-final, so any code can reassign them.
 */
public final class StringResources {
    public static int location_permission_missing_message = 2131951884;
    public static int location_permission_missing_title = 2131951885;

    private StringResources() {
    }
}
