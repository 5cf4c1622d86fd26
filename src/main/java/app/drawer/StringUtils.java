/*
 * Joins three strings in order; a null argument becomes the text "null".
 */
package app.drawer;

public final class StringUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
