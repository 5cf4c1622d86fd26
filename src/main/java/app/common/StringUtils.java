/*
 * Joins a prefix and an integer into one string, presizing the builder.
 */
package app.common;

public final class StringUtils {
    public static String buildString(int capacity, String prefix, int suffix) {
        return new StringBuilder(capacity).append(prefix).append(suffix).toString();
    }
}
