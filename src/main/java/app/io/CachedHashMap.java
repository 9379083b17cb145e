/*
 * The overridden mutators reset the cached value to 0 before delegating to ArrayMap. hashCode
 * recomputes only while the cache holds 0.
 */
package app.io;

// Map that caches its hash code until the next modification.
public final class CachedHashMap extends androidx.collection.ArrayMap
{
    public int cachedHashCode;

    @Override
    public final void clear()
    {
        // The cache is reset before the super call, so it is already invalid even if the delegate
        // throws.
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode()
    {
        // 0 doubles as "not computed", so a map whose real hash is 0, such as an empty one, is
        // recomputed on every call.
        if( this.cachedHashCode == 0 )
        {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final void putAll( androidx.collection.SimpleArrayMap map )
    {
        this.cachedHashCode = 0;
        super.putAll( map );
    }

    @Override
    public final Object removeAt( int index )
    {
        this.cachedHashCode = 0;
        return super.removeAt( index );
    }

    @Override
    public final Object setValueAt( int index, Object value )
    {
        this.cachedHashCode = 0;
        return super.setValueAt( index, value );
    }

    @Override
    public final Object put( Object key, Object value )
    {
        this.cachedHashCode = 0;
        return super.put( key, value );
    }
}
