/*
 * Holds two Android string resource ids for the missing-location-permission title and message; it
 * cannot be instantiated.
 */
package inapp.message;

import com.mh777.mhapp.R;

public final class StringResources {
    public static int location_permission_missing_message = R.string.location_permission_missing_message;
    public static int location_permission_missing_title = R.string.location_permission_missing_title;

    private StringResources() {
    }
}
