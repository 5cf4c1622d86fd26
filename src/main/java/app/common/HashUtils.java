/*
 * Mixes a string's hash code with another hash by adding, then multiplying.
 */
package app.common;

public final class HashUtils {
    public static int combineHash(String name, int hash, int multiplier) {
        return (name.hashCode() + hash) * multiplier;
    }
}
