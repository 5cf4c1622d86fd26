/*
 * Two helpers that ask a list of ImageHeaderParser in order about the same stream and return the
 * first definite answer. a returns the first int result other than -1, and b returns the first
 * ImageType other than UNKNOWN. A mark is set once before the loop, and the stream is reset after
 * every parser, even one that throws, so each parser starts reading at the same position. A null
 * stream or an empty list gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.InputStream;
import java.util.List;

import l3.b_2;

import r3.v_2;

public final class a_2 {
    public static int a(List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) {
        try {
            if (is == null) {
                return -1;
            }

            // The loop depends on mark and reset, so a stream that lacks them is replaced by a
            // wrapper built over the pool before marking.
            if (!is.markSupported()) {
                is = new v_2(is, byteArrayPool);
            }
            // Read limit of 5,242,880 bytes (5 MiB). Under the InputStream contract, reset may
            // fail once a parser has read past that limit.
            is.mark(5242880);
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                int orientation;
                try {
                    orientation = parser.b(is, byteArrayPool);
                } finally {
                    is.reset();
                }

                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ImageHeaderParser.ImageType b(
            List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) {
        try {
            if (is == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }

            if (!is.markSupported()) {
                is = new v_2(is, byteArrayPool);
            }
            is.mark(5242880);
            // Same order and reset rule as in a. The first parser in the list that names a type
            // wins, even if a later one would name a different type.
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                ImageHeaderParser.ImageType type;
                try {
                    type = parser.c(is);
                } finally {
                    is.reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked stream exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the cast and
        // the original exception is thrown unchanged. The method never returns; its declared
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
