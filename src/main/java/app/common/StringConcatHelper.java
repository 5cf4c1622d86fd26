/*
 * Concatenates a string, a TableInfo, another string and a second TableInfo in that order,
 * converting each TableInfo through its toString().
 */
package app.common;

public final class StringConcatHelper {
    public static String concat(String item1, androidx.room.util.TableInfo item2, String item3, androidx.room.util.TableInfo item4) {
        return item1 + item2 + item3 + item4;
    }
}
