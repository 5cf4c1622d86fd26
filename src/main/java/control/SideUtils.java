/*
 * Maps side codes 1, 2 and 3 to BOTTOM, LEFT and RIGHT, and lists those three codes.
 */
package control;

public final class SideUtils {
    public static String sideName(int side) {
        switch (side) {
            case 1:
                return "BOTTOM";
            case 2:
                return "LEFT";
            case 3:
                return "RIGHT";
        }
        // Any other code throws a NullPointerException instead of returning.
        throw null;
    }

    public static int[] allSides() {
        return new int[]{1, 2, 3};
    }
}
