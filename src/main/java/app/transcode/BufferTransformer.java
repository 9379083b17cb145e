/*
 * Transforms a Glide resource. Mode 0 hands it back unchanged. Any other mode takes the byte
 * buffer held by the frame container's loader decoder and wraps its bytes in a BytesResource. The
 * backing array is reused only when it exists and covers exactly the buffer's contents; otherwise
 * the bytes are copied into a fresh array.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import shared.ArraySlice;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import buffers.BufferUtils;

import frames.FrameContainer;
import frames.FrameLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferTransformer implements ResourceTransformer {
    /**
     * Shared instance in mode 0, which returns its input untouched.
     */
    public static final BufferTransformer PASSTHROUGH;
    public final int mode;

    static {
        BufferTransformer bufferTransformer = new BufferTransformer(0);
        PASSTHROUGH = bufferTransformer;
    }

    public BufferTransformer(int i) {
        this.mode = i;
    }

    @Override
    public final Resource transform(Resource valueReference, Options options) {
        switch (this.mode) {
            case 0:
                return valueReference;
            default:
                // Expects the resource to hold a FrameContainer whose loader is a FrameLoader; any
                // other type fails with a ClassCastException.
                ByteBuffer asReadOnlyBuffer = ((FrameLoader) ((FrameContainer) valueReference.get()).state.loader).decoder.data.asReadOnlyBuffer();
                int marker = BufferUtils.MARKER;
                ArraySlice slice = null;
                if (!(asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray())) {
                    byte[] array = asReadOnlyBuffer.array();
                    int arrayOffset = asReadOnlyBuffer.arrayOffset();
                    int limit = asReadOnlyBuffer.limit();
                    ArraySlice newSlice = new ArraySlice(0);
                    newSlice.array = array;
                    newSlice.offset = arrayOffset;
                    newSlice.limit = limit;
                    slice = newSlice;
                }
                byte[] bArr;
                if (slice == null || slice.offset != 0 || slice.limit != ((byte[]) slice.array).length) {
                    // Copies through a second view so that moving its position leaves the
                    // decoder's buffer alone. Limit bytes are read from index 0, so a limit of 100
                    // yields a 100-byte array.
                    ByteBuffer copy = asReadOnlyBuffer.asReadOnlyBuffer();
                    int limit2 = copy.limit();
                    bArr = new byte[limit2];
                    ((Buffer) copy).position(0);
                    copy.get(bArr);
                } else {
                    bArr = asReadOnlyBuffer.array();
                }
                return new BytesResource(bArr);
        }
    }
}
