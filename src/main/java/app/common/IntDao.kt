/*
 * Reads an int row by id; getDirect returns def when load gives null.
 */
package app.common

interface IntDao {
    suspend fun load(id: String): IntData?

    suspend fun getDirect(id: String, def: Int): Int = load(id)?.value ?: def
}
