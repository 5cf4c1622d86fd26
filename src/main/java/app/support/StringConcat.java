/*
 * Appends two strings to the given builder and returns its full text, so any text already in the
 * builder stays in front.
 */
package app.support;

public final class StringConcat {
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        String result = builder.toString();
        return result;
    }
}
