/*
 * Checks HeaderParsers, which asks a list of image header parsers, the default one and then the
 * EXIF one, for an image's orientation or type. The tests build small JPEG and PNG byte arrays and
 * feed them as unmarkable streams, markable streams, null or a ByteBuffer. They check the answer,
 * the fallbacks -1 and UNKNOWN, and that the input is left where it began.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;


import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {
    private final List<ImageHeaderParser> parsers =
            Arrays.asList(new DefaultImageHeaderParser(), new ExifInterfaceImageHeaderParser());
    private final LruArrayPool pool = new LruArrayPool();
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2};

    /** A JPEG whose EXIF gives the orientation, optionally after another APP1 segment. */
    private static byte[] jpeg(int orientation, boolean otherFirst) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{-1, -40});
        if (otherFirst) {
            segment(out, new byte[]{'x'});
        }
        segment(out, new byte[]{'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1,
                1, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0});
        out.writeBytes(new byte[]{-1, -39});
        return out.toByteArray();
    }

    private static void segment(ByteArrayOutputStream out, byte[] data) {
        // Four header bytes, the last being the payload length plus two: the one-byte 'x' payload
        // gets 3 and the 32-byte EXIF payload 34; a payload over 253 bytes would not fit the
        // single byte.
        out.writeBytes(new byte[]{-1, -31, 0, (byte) (data.length + 2)});
        out.writeBytes(data);
    }

    private static InputStream unmarkable(byte[] data) {
        // PushbackInputStream reports no mark support, so these inputs check that the parsers
        // still read from the start when the caller's stream cannot be reset.
        return new PushbackInputStream(new ByteArrayInputStream(data));
    }

    @Test
    public void orientationAndTypeComeFromTheParsers() throws Exception {
        assertEquals(6, HeaderParsers.getOrientation(parsers, unmarkable(jpeg(6, false)), pool));
        assertEquals(ImageType.PNG, HeaderParsers.getType(parsers, unmarkable(PNG), pool));
        ByteBuffer buffer = ByteBuffer.wrap(PNG);
        assertEquals(ImageType.PNG, HeaderParsers.getType(parsers, buffer));
        // Reading the type must leave the buffer's position at 0 for the next reader.
        assertEquals(0, buffer.position());
    }

    @Test
    public void nothingKnownGivesMinusOneOrUnknown() throws Exception {
        assertEquals(-1, HeaderParsers.getOrientation(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(parsers, null));
        // This PNG carries no orientation, so the answer falls back to -1.
        assertEquals(-1, HeaderParsers.getOrientation(parsers, unmarkable(PNG), pool));
    }

    @Test
    public void everyParserStartsAtTheMark() throws Exception {
        // The default parser reads into the stream and gives up at the first APP1.
        byte[] data = jpeg(3, true);
        ByteArrayInputStream stream = new ByteArrayInputStream(data);
        // 3 can only come from the EXIF parser, so it must start at the beginning after the
        // default parser has read ahead.
        assertEquals(3, HeaderParsers.getOrientation(parsers, stream, pool));
        // All bytes are still available, so the stream was reset to its start after parsing.
        assertEquals(data.length, stream.available());
    }
}
