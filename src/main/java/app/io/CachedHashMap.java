package app.io;

// Map that caches its hash code until the next modification.
public final class CachedHashMap extends q.b_2
{
    public int cachedHashCode;

    @Override
    public final void clear()
    {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode()
    {
        if( this.cachedHashCode == 0 )
        {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final void i( q.k_2 map )
    {
        this.cachedHashCode = 0;
        super.i( map );
    }

    @Override
    public final Object j( int index )
    {
        this.cachedHashCode = 0;
        return super.j( index );
    }

    @Override
    public final Object k( int index, Object value )
    {
        this.cachedHashCode = 0;
        return super.k( index, value );
    }

    @Override
    public final Object put( Object key, Object value )
    {
        this.cachedHashCode = 0;
        return super.put( key, value );
    }
}
