/*
 * Converts the time since a SystemClock.elapsedRealtimeNanos reading into milliseconds; 2,500,000
 * ns gives 2.5.
 */
package app.io;

import android.os.SystemClock;

public abstract class Timing
{
    public static final int ZERO = 0;

    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow( 10.0d, 6.0d );

    public static double elapsedMillis( long startNanos )
    {
        return ( SystemClock.elapsedRealtimeNanos() - startNanos ) * NANOS_TO_MILLIS;
    }
}
