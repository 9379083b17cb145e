/*
 * Tests small helper classes one at a time under Robolectric: caches, a hash-caching map,
 * InputStream wrappers, memory-mapped file helpers, a class-triple key, object pools, a nanosecond
 * timer, a lookup-table interpolator and a span lookup shifted and cleared by position. Each test
 * builds its subject directly, drives it with a short fixed input and checks exact results, so the
 * numbers below are the behaviour a change must keep. The pool test uses static pools and the
 * timing test advances Robolectric's shadow clock. The other tests touch only objects they create.
 */
package com.mh777.mhapp;

import app.network.PassbookCallback;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.animation.PiecewiseInterpolator;
import app.io.ByteBufferInputStream;
import app.io.CachedHashMap;
import app.io.ExceptionSavingInputStream;
import app.io.LengthLimitedInputStream;
import app.io.LruCache;
import app.io.MappedFiles;
import app.io.MarkLimitedInputStream;
import app.io.MultiClassKey;
import app.io.Pools;
import app.io.Timing;

/** The library parts the app carries: caches, streams, keys, pools, timing and the interpolator. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void lruCacheEvictsTheLeastRecentlyUsedAndRefusesWhatCannotFit() {
        // Records each key passed to entryRemoved, so the test can check that b was the only entry
        // reported.
        List<Object> removed = new ArrayList<>();
        LruCache cache = new LruCache(3) {
            @Override
            public void entryRemoved(Object key, Object value) {
                removed.add(key);
            }
        };
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        // Reading a makes it the most recently used and leaves b the oldest, so putting d into the
        // full three-entry cache must evict b, not a.
        cache.get("a");
        cache.put("d", 4);
        assertNull(cache.get("b"));
        assertEquals(1, cache.get("a"));
        assertEquals(3, cache.currentSize);
        assertEquals(List.of("b"), removed);

        // With a capacity of one, the entry is refused outright: put returns null, get finds
        // nothing and currentSize stays 0, while the capacity-three cache above filled to exactly
        // 3.
        LruCache tiny = new LruCache(1);
        assertNull(tiny.put("x", 1));
        assertNull(tiny.get("x"));
        assertEquals(0, tiny.currentSize);
    }

    @Test
    public void cachedHashMapRecomputesItsHashAfterEveryChange() {
        CachedHashMap map = new CachedHashMap();
        map.put("a", 1);
        // The hash must follow the contents rather than stay cached. Adding b changes it, removing
        // b restores the first value, and an in-place value edit gives the hash a
        // java.util.HashMap holding {a=5} would give.
        int first = map.hashCode();
        map.put("b", 2);
        assertNotEquals(first, map.hashCode());
        map.removeAt(map.indexOfKey("b"));
        assertEquals(first, map.hashCode());
        map.setValueAt(0, 5);
        assertEquals(new HashMap<>(Map.of("a", 5)).hashCode(), map.hashCode());
    }

    @Test
    public void byteBufferStreamReadsSkipsAndResetsToItsMark() throws IOException {
        ByteBufferInputStream in = new ByteBufferInputStream(ByteBuffer.wrap(new byte[]{1, 2, (byte) 200}));
        // Calling reset before any mark must throw IOException rather than rewind.
        assertThrows(IOException.class, in::reset);
        assertEquals(1, in.read());
        // The mark sits after the first byte, so the later reset returns to a point with two bytes
        // left.
        in.mark(10);
        byte[] rest = new byte[5];
        // A five-byte request returns only the two bytes left. The value 200 is stored as the
        // signed byte -56, and masking with 255 recovers 200.
        assertEquals(2, in.read(rest, 0, 5));
        assertEquals(200, rest[1] & 255);
        assertEquals(-1, in.read());
        // At the end of the data, skip reports -1, not 0.
        assertEquals(-1L, in.skip(1));
        in.reset();
        assertEquals(2, in.available());
        assertEquals(1L, in.skip(1));
    }

    @Test
    public void lengthLimitedStreamFailsWhenTheContentEndsEarly() throws IOException {
        LengthLimitedInputStream whole = new LengthLimitedInputStream(new ByteArrayInputStream(new byte[3]), 3);
        assertEquals(3, whole.read(new byte[8]));
        assertEquals(-1, whole.read());

        // Here 5 bytes are declared but only 2 are present. The available call reports the 5 still
        // owed, the bulk read returns the 2 that exist, and the next read throws with both counts
        // in its message instead of returning -1.
        LengthLimitedInputStream cut = new LengthLimitedInputStream(new ByteArrayInputStream(new byte[2]), 5);
        assertEquals(5, cut.available());
        assertEquals(2, cut.read(new byte[8]));
        IOException error = assertThrows(IOException.class, cut::read);
        assertEquals("Failed to read all expected data, expected: 5, but read: 2", error.getMessage());
    }

    @Test
    public void markLimitedStreamStopsAtTheMarkLimitUntilReset() throws IOException {
        ExceptionSavingInputStream saving = new ExceptionSavingInputStream();
        saving.wrapped = new ByteArrayInputStream("abcdef".getBytes(StandardCharsets.US_ASCII));
        MarkLimitedInputStream in = new MarkLimitedInputStream(saving);
        // After mark(2) the stream acts as if two bytes remain: available is 2, a six-byte read
        // gets 2, then read gives -1 and skip gives 0. The reset lifts the limit and rewinds to
        // 'a' with all 6 available.
        in.mark(2);
        assertEquals(2, in.available());
        byte[] buffer = new byte[6];
        assertEquals(2, in.read(buffer, 0, 6));
        assertEquals(-1, in.read());
        assertEquals(0L, in.skip(3));
        in.reset();
        assertEquals(6, in.available());
        assertEquals('a', in.read());
    }

    @Test
    public void exceptionSavingStreamKeepsTheFailureAndEnds() {
        IOException failure = new IOException("disk gone");
        ExceptionSavingInputStream in = new ExceptionSavingInputStream();
        in.wrapped = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }

            @Override
            public long skip(long n) throws IOException {
                throw failure;
            }
        };
        // The failure is swallowed: read reports end of stream, the very same exception object is
        // kept in the exception field, and skip reports 0 instead of throwing.
        assertEquals(-1, in.read());
        assertSame(failure, in.exception);
        assertEquals(0L, in.skip(4));
    }

    @Test
    public void mappedFilesRoundTripAndRefuseEmptyFiles() throws IOException {
        File file = File.createTempFile("mapped", ".bin");
        file.deleteOnExit();
        // The fresh temp file is empty, and mapping it must throw IOException. After five bytes
        // are written, the mapped buffer holds exactly those five.
        assertThrows(IOException.class, () -> MappedFiles.mapFile(file));
        MappedFiles.writeToFile(ByteBuffer.wrap("hello".getBytes(StandardCharsets.US_ASCII)), file);
        ByteBuffer mapped = MappedFiles.mapFile(file);
        byte[] back = new byte[mapped.remaining()];
        mapped.get(back);
        assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), back);
    }

    @Test
    public void multiClassKeyComparesAllThreeClassesNullSafely() {
        // Keys are equal, with equal hashes, when all three classes match, including a null third.
        // A null against Long.class, or a different second class, makes them unequal.
        assertEquals(new MultiClassKey(String.class, Integer.class, null), new MultiClassKey(String.class, Integer.class, null));
        assertEquals(new MultiClassKey(String.class, Integer.class, null).hashCode(), new MultiClassKey(String.class, Integer.class, null).hashCode());
        assertNotEquals(new MultiClassKey(String.class, Integer.class, null), new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(new MultiClassKey(String.class, Long.class, Long.class), new MultiClassKey(String.class, Integer.class, Long.class));
    }

    @Test
    public void poolsHoldUpToThreeAndRefuseTheSameObjectTwice() {
        Object[] items = {new Object(), new Object(), new Object(), new Object()};
        // secondaryPool is static, so this relies on it starting empty. Three releases succeed,
        // the fourth returns false, and acquire hands back the last one released.
        for (int i = 0; i < 3; i++) {
            assertTrue(Pools.secondaryPool.release(items[i]));
        }
        assertFalse(Pools.secondaryPool.release(items[3]));
        assertSame(items[2], Pools.secondaryPool.acquire());
        Object again = new Object();
        Pools.primaryPool.release(again);
        // A second release of an object primaryPool already holds must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> Pools.primaryPool.release(again));
    }

    @Test
    public void timingGivesTheMillisSinceAStart() {
        // The start is read from the clock that ShadowSystemClock advances, so exactly 250 ms pass
        // and elapsedMillis must turn the nanosecond gap into 250.0.
        long start = SystemClock.elapsedRealtimeNanos();
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        assertEquals(250.0, Timing.elapsedMillis(start), 0.001);
    }

    @Test
    public void piecewiseInterpolatorJoinsItsPointsAndPinsTheEnds() {
        // The anonymous subclass overrides nothing, so only the five-value table shapes the curve.
        PiecewiseInterpolator curve = new PiecewiseInterpolator(new float[]{0f, 0.1f, 0.5f, 0.9f, 0.3f}) {
        };
        // Five values make four segments of width 0.25. Input 0.6 falls in the third segment (0.5
        // to 0.75), 0.4 of the way along, giving 0.5 + 0.4 × (0.9 − 0.5) = 0.66. Input 0.25 lands
        // exactly on the second value, 0.1.
        assertEquals(0.5f + 0.4f * 0.4f, curve.getInterpolation(0.6f), 1e-6);
        assertEquals(0.1f, curve.getInterpolation(0.25f), 1e-6);
        // Inputs outside 0 to 1 are pinned to 1 or 0, and the table's last value, 0.3, plays no
        // part.
        assertEquals(1f, curve.getInterpolation(1.5f), 0f);
        assertEquals(0f, curve.getInterpolation(-1f), 0f);
    }

    @Test
    public void spanLookupClearsNoFurtherThanItsEndForAnItemMovedPastIt() {
        PassbookCallback lookup = new PassbookCallback(10);
        lookup.store = new int[]{0, 1, 0, 1, 0, 1, 0, 1, 0, 1};
        i0.c0_2 fullSpan = new i0.c0_2();
        fullSpan.h = 8;
        lookup.target = new ArrayList<>(List.of(fullSpan));
        // Inserting three slots at 5 moves h from 8 to 11, which is past the end of the ten-slot
        // store.
        lookup.insertSpace(5, 3);
        assertEquals(11, fullSpan.h);
        // Clearing from 6 returns 10, the store length, even though the moved item lies beyond it.
        // Slots 0 to 4 keep their values and slots 5 to 9 all end as -1.
        assertEquals(10, lookup.removeFromIndex(6));
        assertArrayEquals(new int[]{0, 1, 0, 1, 0, -1, -1, -1, -1, -1}, (int[]) lookup.store);
    }
}
