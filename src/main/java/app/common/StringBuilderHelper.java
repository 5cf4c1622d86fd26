/*
 * Appends three strings in order and returns the builder's whole contents, including any earlier
 * text.
 */
package app.common;

public final class StringBuilderHelper {
    public static String appendAll(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }
}
