/*
 * Suspend read of an AutoActive by id, which may be null, and a save.
 */
package app.common

interface AutoActiveDao {
    suspend fun load(id: String): AutoActive?
    suspend fun save(b: AutoActive)
}
