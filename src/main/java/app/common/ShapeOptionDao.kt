/*
 * Suspend load by id, which may return null, and a save of a ShapeOption.
 */
package app.common

interface ShapeOptionDao {
    suspend fun load(id: String): ShapeOption?
    suspend fun save(o: ShapeOption)
}
