/*
 * Wraps an ExceptionSavingInputStream and, once mark is called, caps reads and skips at the mark's
 * read limit until reset. truncateToMarkLimit trims each request to the remaining allowance, and
 * trackBytesReadIfPossible subtracts what was actually consumed. reset returns to the unlimited
 * state. Without a mark, requests pass through at their full size.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitedInputStream extends FilterInputStream
{
    // Integer.MIN_VALUE means no mark is set.
    public int markLimit = Integer.MIN_VALUE;

    public MarkLimitedInputStream( ExceptionSavingInputStream in )
    {
        super( in );
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException
    {
        if( this.markLimit == Integer.MIN_VALUE )
        {
            return super.available();
        }
        // With a mark of 100 and 30 bytes consumed since, this reports at most 70.
        return Math.min( this.markLimit, super.available() );
    }

    // Returns -1 when the mark limit has been used up.
    public final long truncateToMarkLimit( long byteCount )
    {
        // 0 means the allowance is spent, so reads report -1 and skip reports 0 until reset.
        if( this.markLimit == 0 )
        {
            return -1L;
        }
        // Requests within the allowance pass unchanged; with 70 left, a request for 200 becomes
        // 70.
        if( this.markLimit == Integer.MIN_VALUE || byteCount <= this.markLimit )
        {
            return byteCount;
        }
        return this.markLimit;
    }

    public final void trackBytesReadIfPossible( long bytesRead )
    {
        if( this.markLimit == Integer.MIN_VALUE || bytesRead == -1 )
        {
            return;
        }
        // Subtracts the bytes actually consumed, which may be fewer than were allowed.
        this.markLimit = (int) ( this.markLimit - bytesRead );
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark( int readlimit )
    {
        super.mark( readlimit );
        this.markLimit = readlimit;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException
    {
        if( truncateToMarkLimit( 1L ) == -1 )
        {
            return -1;
        }
        int read = super.read();
        // One byte is charged against the allowance whatever value super.read returned.
        trackBytesReadIfPossible( 1L );
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException
    {
        super.reset();
        // Reset removes the cap entirely; a new mark is needed to limit reads again.
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip( long byteCount ) throws IOException
    {
        long allowed = truncateToMarkLimit( byteCount );
        if( allowed == -1 )
        {
            return 0L;
        }
        long skipped = super.skip( allowed );
        trackBytesReadIfPossible( skipped );
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read( byte[] buffer, int byteOffset, int byteCount ) throws IOException
    {
        // byteCount is an int, so the capped value fits back into an int, and a -1 for a spent
        // allowance survives the cast.
        int allowed = (int) truncateToMarkLimit( byteCount );
        if( allowed == -1 )
        {
            return -1;
        }
        int read = super.read( buffer, byteOffset, allowed );
        trackBytesReadIfPossible( read );
        return read;
    }
}
