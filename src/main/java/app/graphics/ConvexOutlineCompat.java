/*
 * Sets an Outline's shape from a convex Path through one static call.
 */
package app.graphics;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class ConvexOutlineCompat
{
    public static void applyConvexPath( Outline out, Path path )
    {
        out.setConvexPath( path );
    }
}
