/*
 * Maps a whole file read-only into memory, or writes a ByteBuffer to a file. Each operation opens
 * a RandomAccessFile and its channel, then closes both whether the work succeeds or fails.
 * Failures while closing are swallowed, while the original error from opening, mapping or writing
 * is rethrown. A mapping stays valid after its channel is closed, which lets mapFile close both
 * handles before returning the buffer.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MappedFiles
{
    public static final int DEFAULT = 0;

    static
    {
        new AtomicReference<>();
    }

    public static MappedByteBuffer mapFile( File file ) throws IOException
    {
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer buffer;
        try
        {
            long length = file.length();
            // A MappedByteBuffer is indexed by int, so files over Integer.MAX_VALUE bytes are
            // refused. File.length also returns 0 for a missing file, so a missing file gets the
            // same message as an empty one.
            if( length > 2147483647L )
                throw new IOException( "File too large to map into memory" );
            if( length == 0 )
                throw new IOException( "File unsuitable for memory mapping" );
            randomAccessFile = new RandomAccessFile( file, "r" );
            channel = randomAccessFile.getChannel();
            // load asks the OS to bring the whole mapping into physical memory before returning.
            buffer = channel.map( FileChannel.MapMode.READ_ONLY, 0L, length ).load();
        }
        catch( Throwable th )
        {
            // Either handle may still be null if the failure came before it was opened.
            if( channel != null )
            {
                try
                {
                    channel.close();
                }
                catch( IOException e )
                {
                }
            }
            if( randomAccessFile != null )
            {
                try
                {
                    randomAccessFile.close();
                }
                catch( IOException e )
                {
                }
            }
            // Rethrows the original failure once the best-effort closes are done.
            throw th;
        }
        try
        {
            channel.close();
        }
        catch( IOException e )
        {
        }
        try
        {
            randomAccessFile.close();
        }
        catch( IOException e )
        {
        }
        return buffer;
    }

    /**
     * Rewinds to position 0 and writes up to the buffer's limit, so the caller must set the limit
     * to the number of bytes to write. Opening with "rw" creates a missing file but does not
     * truncate an existing one, so bytes past the written length are left as they were.
     */
    public static void writeToFile( ByteBuffer buffer, File file ) throws IOException
    {
        ( (Buffer) buffer ).position( 0 );
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        try
        {
            randomAccessFile = new RandomAccessFile( file, "rw" );
            channel = randomAccessFile.getChannel();
            // A single write call on a file channel writes all remaining bytes of the buffer.
            channel.write( buffer );
            // Passing false flushes the file's content to storage without also requiring metadata
            // updates.
            channel.force( false );
            channel.close();
            randomAccessFile.close();
            // These second closes have no effect, because closing an already closed channel or
            // file does nothing.
            try
            {
                channel.close();
            }
            catch( IOException e )
            {
            }
            try
            {
                randomAccessFile.close();
            }
            catch( IOException e2 )
            {
            }
        }
        catch( Throwable th )
        {
            if( channel != null )
            {
                try
                {
                    channel.close();
                }
                catch( IOException e3 )
                {
                }
            }
            if( randomAccessFile != null )
            {
                try
                {
                    randomAccessFile.close();
                }
                catch( IOException e4 )
                {
                }
            }
            throw th;
        }
    }
}
