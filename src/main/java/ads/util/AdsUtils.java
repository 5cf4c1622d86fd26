/*
 * Static helpers for ad errors, index checks, 16-byte blocks and word shingles, plus three small
 * interface callbacks. toAdError sorts a Throwable by type and passes codes to toErrorWithCode or
 * buildAdError, which turns a one-based error type into a default message and a public code inside
 * a zl. toAdErrorWithInfo builds on that result, filtering its cause and attaching ad details. The
 * index checks share formatIndexMessage and g30.c for their messages, offerTopK keeps a bounded
 * priority queue, and rollingHash and modPow use the same modulus. Some branches depend on runtime
 * values read through en.d.c.a.
 */
package ads.util;

import com.google.android.gms.ads.internal.util.zzbc;
import com.google.android.gms.internal.ads.zzecd;
import com.google.android.gms.internal.ads.zzehx;

import java.util.Arrays;
import java.util.PriorityQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import injection.api.a_2;
import injection.api.b_2;

import app.util.cp0;
import app.util.en;
import app.util.g30;
import app.util.ip1;
import app.util.mj0;
import app.util.nh;
import app.util.qh;
import app.util.rp0;
import app.util.tq;
import app.util.xm0;
import app.util.y31;
import app.util.zl;

import p4.g1_2;

import x3.h_2;
import x3.i_2;

public class AdsUtils implements  rp0,h_2 {
    public static final int[] SUPPORTED_SIZES = new int[] {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES = new int[] {48000, 44100, 32000};
    public static final int[] CHANNEL_PAIRS = new int[] {2, 1, 2, 3, 3, 4, 4, 5};
    public static final mj0 NO_OP_LISTENER = new mj0(0);
    /**
     * Follows b_2.e() links recursively until it reaches an a_2 holder, then casts that holder to
     * componentClass. A holder of neither type ends the search with an IllegalStateException that
     * names both interfaces.
     */
    public static Object unwrapComponent(Object componentHolder, Class componentClass) {
        if (componentHolder instanceof a_2) {
            return componentClass.cast(componentHolder);
        } else if (componentHolder instanceof b_2) {
            return unwrapComponent(((b_2) componentHolder).e(), componentClass);
        }
        throw new IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        componentHolder.getClass(), a_2.class, b_2.class));
    }
    /**
     * Accepts 0 <= index < size and returns the index unchanged. On failure the message always
     * uses the literal label "index". For example, index 5 with size 3 picks the less-than-size
     * template with 5 and 3. A negative size is checked only when index is not negative.
     */
    public static int requireValidIndex(int index, int size, String desc) {
        if (index >= 0 && index < size) {
            return index;
        }
        String badIndexMessage;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            badIndexMessage = g30.c("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            badIndexMessage = g30.c("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(badIndexMessage);
    }
    /**
     * Unlike requireValidIndex, this accepts index == size, so for size 3 the values 0 through 3
     * all pass.
     */
    public static int checkIndexInRange(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatIndexMessage(index, size, "index"));
        }
        return index;
    }


    /**
     * zzehx passes its h and i fields to toErrorWithCode. zzecd builds from its h, adding its
     * message when there is one. zzbc keeps its h as the code and its message, with null turned
     * into an empty string. Anything else becomes buildAdError(1, ...), which has no message case
     * for index 0 and so yields "Internal error." with code 0.
     */
    public static zl toAdError(Throwable e) {
        if (e instanceof zzehx) {
            return toErrorWithCode(((zzehx) e).h, ((zzehx) e).i);
        } else if (e instanceof zzecd) {
            return e.getMessage() == null ? buildAdError(((zzecd) e).h, null, null) : buildAdError(((zzecd) e).h, e.getMessage(), null);
        } else if (e instanceof zzbc) {
            return new zl(((zzbc) e).h, nullToEmpty(e.getMessage()), "com.google.android.gms.ads", null, null);
        }
        return buildAdError(1, null, null);
    }

    /**
     * Starts from the toAdError result and adjusts that same object in place rather than building
     * a new one.
     */
    public static zl toAdErrorWithInfo(Throwable e, y31 adInfo) {
        zl ret = toAdError(e);
        // Only a cause coming from the ads SDK itself is kept for these error codes.
        if ((ret.h == 3 || ret.h == 0) && ret.k != null) {
            ret.k = !ret.k.j.equals("com.google.android.gms.ads") ? null : ret.k;
        }

        // Ad details are attached only when the value read through en.d.c.a(tq.v5) is true and
        // adInfo is non-null; otherwise l is left unchanged.
        if (en.d.c.a(tq.v5).booleanValue() && adInfo != null) {
            ret.l = new xm0(
                    adInfo.d,
                    "",
                    adInfo,
                    adInfo.c);
        }
        return ret;
    }

    /**
     * Copies the input into 16 bytes, sets the byte just after it to 0x80, and Arrays.copyOf
     * leaves the rest zero. A 3-byte input gives bytes 0-2 copied, byte 3 = 0x80 and bytes 4-15 =
     * 0. An empty input gives 0x80 followed by fifteen zeros. Inputs of 16 bytes or more are
     * rejected.
     */
    public static byte[] padBlock(byte[] x) {
        byte[] paddedX;
        int i = x.length;
        if (i >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }

        paddedX = Arrays.copyOf(x, 16);
        paddedX[i] = (byte) 0x80;
        return paddedX;
    }

    /**
     * Substitutes the arguments in order for each "%s" and writes each argument's string form back
     * into args, so the caller's array is changed. Null becomes "null". "a %s b %s" with [1] gives
     * "a 1 b %s", and "x %s" with [1, 2, 3] gives "x 1 [2, 3]".
     */
    public static String formatMessage(
            String template, Object... args) {
        // turn every argument into a string, tolerating a throwing toString()
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // When toString() throws, the error is logged and the argument is replaced by
                    // its class name, identity hash and exception class, so one bad argument
                    // cannot stop the whole message.
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = arg;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // Each search starts just past the previous placeholder, so no "%s" is used twice and
            // the text between placeholders is copied unchanged.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // The template tail after the last used placeholder is always copied, including any "%s"
        // left without an argument.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
    /**
     * An errorCode of 0 throws a NullPointerException through throw null. For code 8, when the
     * value read via tq.s5 is above zero, failureResult is returned as is, even if null. Every
     * other code goes to buildAdError with failureResult as the cause.
     */
    public static zl toErrorWithCode(int errorCode, zl failureResult) {
        if (errorCode == 0) {
            throw null;
        }
        if (errorCode == 8 && en.d.c.a(tq.s5).intValue() > 0) {
            return failureResult;
        }
        return buildAdError(errorCode, null, failureResult);
    }

    /**
     * The message names the first problem found: start outside 0..size, then end outside 0..size,
     * else end before start. For example, start 2, end 1, size 5 picks the end-before-start
     * template with 1 and 2.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                    start < 0 || start > size ? formatIndexMessage(start, size, "start index") :
                            end < 0 || end > size ? formatIndexMessage(end, size, "end index") :
                                    g30.c(
                                            "end index (%s) must not be less than start index (%s)",
                                            end, start));
        }
    }

    /**
     * Joins numShinglePerSlot consecutive entries, starting at shingleOffset, with single spaces.
     * ["a", "b", "c", "d"] with offset 1 and count 2 gives "b c". An array too short for the range
     * is reported through g1_2.g and yields an empty string.
     */
    public static String buildShingle(
            String[] shingles, int shingleOffset, int numShinglePerSlot)  {
        StringBuilder stringBuilder = new StringBuilder();
        if (shingles.length < numShinglePerSlot + shingleOffset) {
            g1_2.g("Unable to construct shingle");
            return "";
        }
        for (int i = shingleOffset; i < shingleOffset + numShinglePerSlot - 1; i++) {
            stringBuilder.append(shingles[i]).append(' ');
        }
        stringBuilder.append(shingles[shingleOffset + numShinglePerSlot - 1]);
        return stringBuilder.toString();
    }

    // Builds an ad error from an internal error type, using a default message when none is given.
    public static zl buildAdError(int errorType, String message, zl cause) {
        String description;
        if (message == null) {
            // errorType is one-based, so the switch runs on errorType - 1. For example, errorType
            // 3 gives index 2 and "No fill."
            int index = errorType - 1;
            if (errorType == 0) {
                throw null;
            }
            switch (index) {
                case 1:
                    description = "Invalid request.";
                    break;
                case 2:
                    description = "No fill.";
                    break;
                case 3:
                    description = "App ID missing.";
                    break;
                case 4:
                    description = "Network error.";
                    break;
                case 5:
                    description = "Invalid request: Invalid ad unit ID.";
                    break;
                case 6:
                    description = "Invalid request: Invalid ad size.";
                    break;
                case 7:
                    description = "A mediation adapter failed to show the ad.";
                    break;
                case 8:
                    description = "The ad is not ready.";
                    break;
                case 9:
                    description = "The ad has already been shown.";
                    break;
                case 10:
                    description = "The ad can not be shown when app is not in foreground.";
                    break;
                // The index 12 text depends on the value read via tq.w5, and the code switch below
                // makes the same test, so the message and code stay paired.
                case 12:
                    if (en.d.c.a(tq.w5).intValue() <= 0) {
                        description = "The mediation adapter did not return an ad.";
                    } else {
                        description = "No fill.";
                    }
                    break;
                case 13:
                    description = "Mismatch request IDs.";
                    break;
                case 14:
                    description = "Invalid ad string.";
                    break;
                case 15:
                    description = "Ad inspector had an internal error.";
                    break;
                case 16:
                    description = "Ad inspector failed to load.";
                    break;
                case 17:
                    description = "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information.";
                    break;
                case 18:
                    description = "Ad inspector cannot be opened because it is already open.";
                    break;
                // Index 0, index 11 and any index without a case fall here.
                default:
                    description = "Internal error.";
                    break;
            }
        } else {
            description = message;
        }

        // A second switch on the same index picks the public code. Worked cases: errorType 1 gives
        // code 0, 3 gives 3 and 5 gives 2. An index with no case, such as errorType 20 or a
        // negative type, throws AssertionError, so valid types run from 1 to 19.
        int j = errorType - 1;
        if (errorType == 0) {
            throw null;
        }
        int code = 0;
        switch (j) {
            case 0:
            case 11:
            case 15:
                break;
            case 1:
            case 5:
            case 6:
            case 9:
            case 16:
                code = 1;
                break;
            // When the tq.w5 value is at or below zero, index 12 gets code 9; otherwise it falls
            // through and shares code 3 with the no-fill case.
            case 12:
                if (en.d.c.a(tq.w5).intValue() <= 0) {
                    code = 9;
                    break;
                }
                // falls through
            case 2:
            case 10:
            case 18:
                code = 3;
                break;
            case 3:
                code = 8;
                break;
            case 4:
            case 8:
            case 17:
                code = 2;
                break;
            case 7:
                code = 4;
                break;
            case 13:
                code = 10;
                break;
            case 14:
                code = 11;
                break;
            default:
                throw new AssertionError("Unknown SdkError: ".concat(errorType != 18 ? errorType != 17 ? errorType != 16 ? errorType != 15 ? errorType != 14 ? errorType != 13 ? errorType != 12 ? errorType != 11 ? errorType != 10 ? errorType != 9 ? errorType != 8 ? errorType != 7 ? errorType != 6 ? errorType != 5 ? errorType != 4 ? errorType != 3 ? errorType != 2 ? errorType != 1 ? "AD_INSPECTOR_ALREADY_OPEN" : "INTERNAL_ERROR" : "INVALID_REQUEST" : "NO_FILL" : "APP_ID_MISSING" : "NETWORK_ERROR" : "INVALID_AD_UNIT_ID" : "INVALID_AD_SIZE" : "MEDIATION_SHOW_ERROR" : "NOT_READY" : "AD_REUSED" : "APP_NOT_FOREGROUND" : "INTERNAL_SHOW_ERROR" : "MEDIATION_NO_FILL" : "REQUEST_ID_MISMATCH" : "INVALID_AD_STRING" : "AD_INSPECTOR_INTERNAL_ERROR" : "AD_INSPECTOR_FAILED_TO_LOAD" : "AD_INSPECTOR_NOT_IN_TEST_MODE"));
        }
        return new zl(code, description, "com.google.android.gms.ads", cause, null);
    }
    public static String nullToEmpty(String string) {
        int unused = ip1.a;
        return string == null ? "" : string;
    }
    // Doubles a 16-byte block: shift left by one bit, reducing with 0x87 when the top bit was set.
    public static byte[] generateSubkey(byte[] x) {
        byte[] b = new byte[16];
        if (x.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        int i = 0;
        while (i < 16) {
            // Each output byte takes its input byte shifted left one bit plus the top bit of the
            // next input byte. The last byte has no next byte and gets only the shift.
            b[i] = (byte) (2 * x[i] & 0xfe);
            if (i < 16 - 1) {
                b[i] |= (byte) ((x[i + 1] >> 7) & 0x01);
            }
            i += 1;
        }
        // Because bytes are signed, x[0] >> 7 is -1 when the top bit is set and 0 otherwise.
        // Masking with 0x87 therefore applies the reduction only in the first case, without a
        // branch.
        b[16 - 1] ^= (byte) ((x[0] >> 7) & 0x87);
        return b;
    }
    /**
     * Keeps at most k entries. A node is refused when the queue is full and the head's c is above
     * score or its a is above ind, and also when topK.contains reports it as present. After
     * adding, the head is polled if the size passes k, so a full queue swaps one entry for
     * another.
     */
    public static void offerTopK(
            int k,
            long ind,
            String model,
            int score,
            PriorityQueue topK) {
        qh queueNode =
                new qh(
                        ind,
                        model,
                        score);
        if (topK.size() == k
                && (((qh) topK.peek()).c > score || ((qh) topK.peek()).a > ind)) {
            return;
        }
        if (topK.contains(queueNode)) {
            return;
        }

        topK.add(queueNode);
        if (topK.size() > k) {
            topK.poll();
        }
    }
    /**
     * Hashes shingles[0] through shingles[numShingleslot - 1] as a polynomial. Each term is nh.a
     * of the shingle plus 2147483647, reduced modulo 1073807359, and the running value is
     * multiplied by 16785407 before the next term is added. With numShingleslot 1 the result is
     * just the first term. The running value stays below 1073807359, so its product with 16785407
     * fits in a long.
     */
    public static long rollingHash(String[] shingles, int start, int numShingleslot) {
        long hash1 = (nh.a(shingles[0]) + 2147483647L) % 1073807359;

        for (int i = 1; i < numShingleslot; i++) {
            hash1 = ((hash1 * 16785407) % 1073807359L
                    + (nh.a(shingles[i]) + 2147483647L) % 1073807359L)
                    % 1073807359L;
        }
        return hash1;
    }


    /**
     * Casts the model to cp0 and calls i(true) on it; a model of any other type throws
     * ClassCastException.
     */
    @Override
    public void g(Object model) {
        cp0 request = (cp0) model;

        request.i(true);
    }
    public static String formatIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return g30.c("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return g30.c("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
    /**
     * Passes straight through to the resource's own j().
     */
    @Override
    public void b(i_2 resource)  {
                resource.j();
    }

    /**
     * The event is ignored.
     */
    @Override
    public void a(i_2 event) {

    }

    /**
     * Computes x to the power k modulo 1073807359 by repeated squaring: each call squares x and
     * halves k, and an odd k multiplies one extra x back in. For k = 5 the calls run with k 5, 2,
     * 1 and return x^4 * x. Only k == 1 ends the recursion, so k must be at least 1. x should
     * already be below the modulus so that x * x fits in a long.
     */
    public static long modPow(long x, int k) {
        if (k == 1) {
            return x;
        } else if ((k & 1) == 0) {
            long y = modPow((x * x) % 1073807359L, k >> 1);
            return y % 1073807359L;
        } else {
            long y = modPow((x * x) % 1073807359L, k >> 1);
            y = (y % 1073807359L) * x;
            return y % 1073807359L;
        }
    }
}
