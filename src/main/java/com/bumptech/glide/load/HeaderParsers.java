/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that isn't the unknown value (-1 or UNKNOWN). Between parsers the input
 * is rewound: a stream is marked once and reset after each parser, and a byte buffer is rewound,
 * so each parser starts reading from the same point. A null input, or an empty parser list, yields
 * the unknown value.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class HeaderParsers {
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Streams without mark/reset support are wrapped in a buffered stream backed by the pool,
        // so the mark and the reset after each parser can work.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark at 5MB
        is.mark(5 * 1024 * 1024);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = -1;
            // reset sits in finally so it runs even when a parser throws; the exception still
            // propagates and ends the search, leaving later parsers untried.
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                is.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark at 5MB
        is.mark(5 * 1024 * 1024);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;
            // Same mark-and-reset pattern as getOrientation; the first parser that names a type
            // wins, e.g. if the first returns UNKNOWN and the second a known type, the second's
            // answer is returned.
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer)
        throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;
            try {
                type = parser.getType(byteBuffer);
            } finally {
                // rewind sets the buffer position back to zero, so the next parser sees the buffer
                // from its start.
                byteBuffer.rewind();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
