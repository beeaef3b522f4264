package app.buffer;

import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;

public abstract class BufferSlice {
    public int version;
    public ByteBuffer buffer;
    public int start;
    public int limit;

    public BufferSlice() {
        // Lazily creates the shared instance
        if (Utf8.DEFAULT == null) {
            Utf8.DEFAULT = new Utf8Safe();
        }
    }

    /** Reads 16-bit value at relative offset (0 outside limit). */
    public final int readShort(int offset) {
        // Only offset is checked against limit. start is added afterwards to give the absolute
        // index into buffer.
        if (offset < limit) {
            return buffer.getShort(start + offset);
        }
        return 0;
    }
}
