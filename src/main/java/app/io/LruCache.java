/*
 * Keeps entries within a size budget and evicts the least recently used first. Each value is
 * measured with sizeOf, which is 1 by default, so maxSize is an entry count unless a subclass
 * overrides it. Subclasses can override entryRemoved to see values that are evicted, replaced by
 * an unequal value, or rejected as too large. get, put and trimToSize synchronize on the cache
 * instance.
 */
package app.io;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache
{
    public long currentSize;
    public final long maxSize;
    // Access-ordered, so iteration starts at the least recently used entry.
    public final LinkedHashMap map = new LinkedHashMap( 100, 0.75f, true );

    public LruCache( long maxSize )
    {
        this.maxSize = maxSize;
    }

    /**
     * A hit also moves the entry to most recently used.
     */
    public final synchronized Object get( Object key )
    {
        return this.map.get( key );
    }

    public int sizeOf( Object value )
    {
        return 1;
    }

    public void entryRemoved( Object key, Object value )
    {
    }

    public final synchronized Object put( Object key, Object value )
    {
        long size = sizeOf( value );
        // A value whose size reaches the whole budget is never stored. It goes straight to
        // entryRemoved, and any existing entry for the key stays in place.
        if( size >= this.maxSize )
        {
            entryRemoved( key, value );
            return null;
        }
        // sizeOf is called with null above, so an override must accept null even though null
        // values add nothing to currentSize.
        if( value != null )
        {
            this.currentSize += size;
        }
        Object previous = this.map.put( key, value );
        if( previous != null )
        {
            this.currentSize -= sizeOf( previous );
            // Re-putting an equal value is not reported as a removal.
            if( !previous.equals( value ) )
            {
                entryRemoved( key, previous );
            }
        }
        // Trimming runs after the insert. With maxSize 3 and three entries of size 1, adding a
        // fourth brings currentSize to 4 and evicts the oldest entry.
        trimToSize( this.maxSize );
        return previous;
    }

    public final synchronized void trimToSize( long size )
    {
        while( this.currentSize > size )
        {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            // sizeOf must return the same size for a value as when it was added, or currentSize
            // drifts away from the real total.
            this.currentSize -= sizeOf( value );
            Object key = entry.getKey();
            it.remove();
            entryRemoved( key, value );
        }
    }
}
