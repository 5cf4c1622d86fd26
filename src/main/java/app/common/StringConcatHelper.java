package app.common;

public final class StringConcatHelper {
    /**
     * Uses + concatenation, so a null argument shows up as the text "null".
     */
    public static String concat(String item1, h2.d_2 item2, String item3, h2.d_2 item4) {
        return item1 + item2 + item3 + item4;
    }
}
