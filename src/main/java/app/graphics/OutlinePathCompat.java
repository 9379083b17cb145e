/*
 * Sets an Outline's shape from any Path through one static call.
 */
package app.graphics;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathCompat
{
    public static void applyPath( Outline outline, Path path )
    {
        outline.setPath( path );
    }
}
