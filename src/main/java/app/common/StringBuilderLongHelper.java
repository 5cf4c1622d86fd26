/*
 * Appends a string, then the long in decimal, then a second string; nothing is returned.
 */
package app.common;

public final class StringBuilderLongHelper {
    public static void appendWithLong(StringBuilder sb, String str1, long value, String str2) {
        sb.append(str1);
        sb.append(value);
        sb.append(str2);
    }
}
