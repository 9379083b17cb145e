/*
 * Wraps another InputStream and turns IOExceptions from read and skip into ordinary results: reads
 * return -1 and skip returns 0. The exception is kept in a field for the caller to inspect
 * afterwards, so a consumer that checks only return values stops as if at end of stream.
 * available, close, mark and reset still let exceptions through. The wrapped field must be
 * assigned before any call.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionSavingInputStream extends InputStream
{
    public static final ArrayDeque QUEUE;
    public InputStream wrapped;
    /**
     * Holds the latest failure; a later failure overwrites it, and nothing here sets it back to
     * null.
     */
    public IOException exception;

    static
    {
        char[] chars = HexUtils.HEX_CHARS;
        QUEUE = new ArrayDeque( 0 );
    }

    @Override // java.io.InputStream
    public final int available() throws IOException
    {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException
    {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark( int readLimit )
    {
        this.wrapped.mark( readLimit );
    }

    @Override // java.io.InputStream
    public final boolean markSupported()
    {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final int read()
    {
        try
        {
            return this.wrapped.read();
        }
        catch( IOException e )
        {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException
    {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip( long count )
    {
        try
        {
            return this.wrapped.skip( count );
        }
        catch( IOException e )
        {
            this.exception = e;
            // A failed skip reports zero bytes skipped rather than -1.
            return 0L;
        }
    }

    @Override // java.io.InputStream
    public final int read( byte[] b )
    {
        try
        {
            return this.wrapped.read( b );
        }
        catch( IOException e )
        {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final int read( byte[] buffer, int offset, int length )
    {
        try
        {
            return this.wrapped.read( buffer, offset, length );
        }
        catch( IOException e )
        {
            this.exception = e;
            return -1;
        }
    }
}
