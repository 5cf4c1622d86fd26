/*
 * Puts the TableInfo column into the map under key and returns a new empty HashSet created with
 * the given capacity.
 */
package app.common;

import java.util.HashMap;
import java.util.HashSet;

public final class MapSetHelper {
    public static HashSet putAndCreateSet(HashMap map, String key, androidx.room.util.TableInfo.Column spec, int size) {
        map.put(key, spec);
        return new HashSet(size);
    }
}
