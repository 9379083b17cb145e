/*
 * Compound key of three classes for hash-based maps. first and second must be non-null whenever
 * equals or hashCode runs, while third may be null. The no-argument constructor leaves all three
 * fields null.
 */
package app.io;

public final class MultiClassKey
{
    /**
     * The fields are public and mutable. Changing them while the key is in a map changes its hash,
     * so lookups would miss it.
     */
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey( Class first, Class second, Class third )
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        if( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) o;
        if( !this.first.equals( multiClassKey.first ) || !this.second.equals( multiClassKey.second ) )
        {
            return false;
        }
        if( !HexUtils.nullSafeEquals( this.third, multiClassKey.third ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Uses the usual multiply-by-31 combination, with a null third contributing 0, so keys
        // that equals treats as equal hash alike.
        int result = ( ( ( this.first.hashCode() * 31 ) + this.second.hashCode() ) * 31 );
        Class thirdClass = this.third;
        return result + ( thirdClass != null ? thirdClass.hashCode() : 0 );
    }

    @Override
    public final String toString()
    {
        // third is left out of this text.
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    public MultiClassKey()
    {
    }
}
