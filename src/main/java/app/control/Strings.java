/*
 * Joins a prefix with a value's string form; a null value becomes "null".
 */
package app.control;

public final class Strings {

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
