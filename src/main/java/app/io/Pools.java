/*
 * Holds two shared, process-wide pools, each built with the argument 3.
 */
package app.io;

import app.core.ObjectPool;
import app.pool.BoundedPool;

public abstract class Pools
{
    public static final ObjectPool primaryPool = new ObjectPool( 3 );
    public static final BoundedPool secondaryPool = new BoundedPool( 3 );

}
