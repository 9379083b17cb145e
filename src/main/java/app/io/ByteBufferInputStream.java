/*
 * Reads a ByteBuffer through the InputStream interface. Each read advances the buffer's own
 * position, so the stream and any other holder of the buffer share one read cursor. Mark and reset
 * save and restore that position, and the read limit passed to mark is ignored.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream
{
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been taken, so reset fails until mark has been called at least once.
     */
    public int markPosition = -1;

    public ByteBufferInputStream( ByteBuffer byteBuffer )
    {
        this.buffer = byteBuffer;
    }

    @Override // java.io.InputStream
    public final int available()
    {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark( int readLimit )
    {
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported()
    {
        return true;
    }

    @Override // java.io.InputStream
    public final int read()
    {
        ByteBuffer byteBuffer = this.buffer;
        if( !byteBuffer.hasRemaining() )
            return -1;
        // Masking with 255 turns a signed byte such as -1 into 255, so only the end of the data
        // yields -1.
        return byteBuffer.get() & 255;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException
    {
        int position = this.markPosition;
        if( position == -1 )
            throw new IOException( "Cannot reset to unset mark position" );
        ( (Buffer) this.buffer ).position( position );
    }

    @Override // java.io.InputStream
    public final long skip( long count )
    {
        ByteBuffer byteBuffer = this.buffer;
        if( !byteBuffer.hasRemaining() )
            return -1L;
        // Clamps the skip to what is left: skipping 10 with 4 bytes remaining moves the position
        // by 4 and returns 4. With nothing left it returns -1 rather than 0.
        long skipped = Math.min( count, byteBuffer.remaining() );
        ( (Buffer) byteBuffer ).position( byteBuffer.position() + ( (int) skipped ) );
        return skipped;
    }

    @Override // java.io.InputStream
    public final int read( byte[] target, int offset, int length )
    {
        ByteBuffer byteBuffer = this.buffer;
        if( !byteBuffer.hasRemaining() )
            return -1;
        // Copies at most the remaining bytes: asking for 8 with 3 left fills target[offset] to
        // target[offset + 2] and returns 3.
        int count = Math.min( length, byteBuffer.remaining() );
        byteBuffer.get( target, offset, count );
        return count;
    }
}
