/*
 * Static helpers for three jobs: argument checks that throw IllegalArgumentException, a hash sum
 * over sets, and a one-time load of a keyset into the shared config field. A fourth helper scans a
 * file tail for an archive end-of-central-directory record. initTink takes its Base64 keyset text
 * from the flag store, or, when that is empty, from a method obtained through the given resolver.
 * It then decodes the text, registers any extra primitive catalogues, and builds the key
 * container. findEndOfCentralDirectory reads the file's last bytes into a little-endian buffer and
 * searches backwards from the end for the record.
 */
package app.control;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Set;

import app.util.ConfigEntry;
import app.util.DefaultConfig;
import app.util.FlagConfig;
import app.util.FlagDefinitions;
import app.util.KeyContainer;
import app.util.KeyContainerFactory;
import app.util.KeyMaterial;
import app.util.KeysetReader;
import app.util.MethodResolver;
import app.util.PrimitiveCatalogue;
import app.util.PrimitiveRegistry;
import app.util.Sentinel;

import codec.Base64Decoder;

public final class CryptoUtils {


    public static final Sentinel sentinel = new Sentinel(0);

    /**
     * Assigned only by initTink. Once it is non-null, later initTink calls return true at once.
     */
    public static KeyContainer config;

    /**
     * Framework attribute ids in the order name, id, tag. The position of each id in the array
     * follows this order.
     */
    public static final int[] nameIdTagAttrs = new int[] { android.R.attr.name, android.R.attr.id, android.R.attr.tag };

    public static final int[] nameTagAttrs = new int[] { android.R.attr.name, android.R.attr.tag };

    /**
     * Each check below throws IllegalArgumentException, never NullPointerException. The message is
     * either the one given or a fixed default.
     */
    public static void requireFalse(boolean value) {
        if (value) {
            String message = "Must be false";
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireFalse(boolean value, String message) {
        if (value) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean value) { if (!value) {
            String message = "Must be true";
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean value, String message) { if (!value) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Null and the empty string both fail. A string of only whitespace passes.
     */
    public static void requireNonEmpty(String value) {
        if (value == null || value.length() == 0) {
            String message = "String must not be empty";
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNonEmpty(String value, String message) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            String message = "Object must not be null";
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Behaves the same as the two-argument requireNonNull.
     */
    public static void requireNonNull2(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }


    /**
     * Adds up the element hash codes, counting null as 0. The int sum wraps on overflow, so hashes
     * Integer.MAX_VALUE and 1 give Integer.MIN_VALUE. The result does not depend on iteration
     * order.
     */
    public static int sumHashCodes(Set set) {
        Iterable elements = set;
        int sum = 0;

        Object element;
        int hash;
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); sum += hash) {
            element = iterator.next();
            hash = element != null ? element.hashCode() : 0;
        }

        return sum;
    }

    /**
     * Returns true once the key container is built. It returns false when no keyset text is found,
     * when Base64 decoding fails, or when any GeneralSecurityException occurs. Reflective failures
     * are rethrown unchecked.
     */
    public static boolean initTink(MethodResolver cryptographer) {
        // Early return, so the flag store, resolver and registry are used only until the first
        // success.
        if (config != null) return true;
        Object store = FlagConfig.instance.store.get(FlagDefinitions.KEYSET);

        String aeadStr = (String) store;

        // An absent or empty stored value falls back to the resolver. With no resolver, or no
        // method resolved, the result is false.
        if (store == null || ((String)store).length() == 0) {
            if (cryptographer != null) {

                Method declaredMethod = cryptographer.resolve("PDJGtr7hH5z8kziZtOwKBHfUklGaxsnuMOcaf4/XJNQXH5uqgOnO+ZxxlrN1G5R2",
                        "8jFByxLLStK1ZA6Q/SQPKITUmXlRJfaQf0bJ+6rt27M=");
                try {
                    // Invoking with a null receiver calls the resolved method as a static method
                    // with no arguments. It must return a String, or the cast throws.
                    aeadStr = declaredMethod != null ? (String) declaredMethod.invoke(null) : null;
                } catch (ReflectiveOperationException e) {
                    throw sneakyThrow(e);
                }
            } else {
                aeadStr = null;
            }
            if (aeadStr == null) {
                return false;
            }
        }
        byte[] rawInit = null;
        try {
            // Malformed Base64, reported as IllegalArgumentException, makes the method return
            // false instead of throwing.
            rawInit = Base64Decoder.decode(aeadStr, true);
        } catch (IllegalArgumentException e) {
            return false;
        }
        KeyMaterial keyMaterial = null;

        try {
            // A GeneralSecurityException from parsing, from the entry checks or from container
            // creation ends in false and leaves config unchanged.
            keyMaterial = KeysetReader.read(rawInit);
            for (ConfigEntry entry : DefaultConfig.INSTANCE.entries()) {
                // Every default entry needs a type URL, a primitive name and a catalogue name. The
                // first empty one aborts the whole load.
                if (entry.typeUrl().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                }
                if (entry.primitiveName().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                }
                if (entry.catalogueName().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                }
                // Only catalogues outside the built-in set are registered here.
                if (!entry.catalogueName().equals("TinkAead") && !entry.catalogueName().equals("TinkMac")
                        && !entry.catalogueName().equals("TinkHybridDecrypt")
                        && !entry.catalogueName().equals("TinkHybridEncrypt")
                        && !entry.catalogueName().equals("TinkPublicKeySign")
                        && !entry.catalogueName().equals("TinkPublicKeyVerify")
                        && !entry.catalogueName().equals("TinkStreamingAead")
                        && !entry.catalogueName().equals("TinkDeterministicAead")) {
                    // For each catalogue outside the listed set, the wrapper is registered first,
                    // then the manager with that entry's registration argument.
                    PrimitiveCatalogue<?> catalogue = PrimitiveRegistry.catalogueFor(entry.catalogueName());
                    PrimitiveRegistry.registerWrapper(catalogue.wrapper());
                    PrimitiveRegistry.registerManager(catalogue.manager(), entry.registrationArgument());
                }
            }
            config = KeyContainerFactory.create(keyMaterial);
            if (config != null) return true;
            return false;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }



    /**
     * Returns a little-endian slice that starts at the record signature, paired with the record's
     * absolute file offset. Returns null when the file is under 22 bytes or no record is found. IO
     * errors are rethrown unchecked.
     */
    public static Pair findEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) {
        try {
            long fileSize = file.length();
            if (fileSize < 22L) {
                return null;
            } else {
                // At most maxCommentSize bytes of comment are read. For example, a 100-byte file
                // with maxCommentSize 65535 gives min(65535, 78) = 78 and a 100-byte buffer that
                // covers the whole file.
                int archiveOffset = (int)Math.min(maxCommentSize, fileSize - 22L);
                int bufSize = 22 + archiveOffset;
                ByteBuffer buf = ByteBuffer.allocate(bufSize);
                buf.order(ByteOrder.LITTLE_ENDIAN);
                // The buffer is read so that it ends exactly at end of file.
                long readStart = fileSize - (long)buf.capacity();
                file.seek(readStart);
                file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
                // Always passes here because the order was set just above. The getInt and getShort
                // reads below depend on it.
                requireLittleEndian(buf);
                int eocdOffset = -1;
                int capacity = buf.capacity();
                if (capacity >= 22) {
                    int maxCommentStart = capacity - 22;
                    // A comment length is stored in 16 bits, so at most 65536 candidate offsets
                    // are checked.
                    int maxCommentLength = Math.min(maxCommentStart, 65535);
                    // 101010256 is the end-of-central-directory signature; the record ends with the comment length.
                    for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
                        // The shortest comment is tried first, and each step moves the candidate
                        // back one byte. For a 100-byte buffer and a 5-byte comment, i = 78 - 5 =
                        // 73, and the short at offset 93 must read 5.
                        int i = maxCommentStart - commentLength;
                        // Casting the short to char reads it as unsigned, so lengths above 32767
                        // still compare correctly.
                        if (buf.getInt(i) == 101010256 && (char)buf.getShort(i + 20) == commentLength) {
                            eocdOffset = i;
                            break;
                        }
                    }
                }

                if (eocdOffset == -1) {
                    return null;
                } else {
                    ((Buffer) buf).position(eocdOffset);
                    // The slice shares the bytes from the record start through the comment. A new
                    // slice is big endian, so its order is set again.
                    ByteBuffer record = buf.slice();
                    record.order(ByteOrder.LITTLE_ENDIAN);
                    // The absolute offset is readStart plus the record's position in the buffer.
                    return Pair.create(record, readStart + (long)eocdOffset);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static void requireLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    // Rethrows a checked exception without declaring it in the caller's signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
