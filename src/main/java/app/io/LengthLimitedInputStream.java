/*
 * Wraps a stream whose total size is known and counts bytes as they are read. If the underlying
 * stream ends before contentLength bytes have arrived, it throws an IOException. Every read path
 * reports to updateReadBytes, which either adds the count or, on -1, checks for a shortfall.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream
{
    public final long contentLength;
    public int readSoFar;

    public LengthLimitedInputStream( InputStream inputStream, long contentLength )
    {
        super( inputStream );
        this.contentLength = contentLength;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException
    {
        // Reports the larger of the bytes still expected and what the wrapped stream offers. With
        // contentLength 100, 40 read and 10 buffered, it returns 60.
        return (int) Math.max( this.contentLength - this.readSoFar, this.in.available() );
    }

    public final void updateReadBytes( int bytesRead ) throws IOException
    {
        // A -1 is an error only while bytes are still owed. Reaching the end after exactly
        // contentLength bytes passes silently.
        if( bytesRead >= 0 )
        {
            this.readSoFar += bytesRead;
        }
        else if( this.contentLength - this.readSoFar > 0 )
        {
            throw new IOException( "Failed to read all expected data, expected: " + this.contentLength + ", but read: " + this.readSoFar );
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException
    {
        int read = super.read();
        updateReadBytes( read >= 0 ? 1 : -1 );
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read( byte[] buffer, int offset, int length ) throws IOException
    {
        int read = super.read( buffer, offset, length );
        updateReadBytes( read );
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read( byte[] buffer ) throws IOException
    {
        // Routes through the three-argument read so each byte is counted once.
        return read( buffer, 0, buffer.length );
    }
}
