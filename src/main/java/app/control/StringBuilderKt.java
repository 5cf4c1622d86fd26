/*
 * Returns a new StringBuilder holding content; null appends "null".
 */
package app.control;

public final class StringBuilderKt {

    public static StringBuilder newStringBuilder(String content) {
        StringBuilder builder = new StringBuilder();
        return builder.append(content);
    }
}
