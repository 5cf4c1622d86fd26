/*
 * Suspend load and save of a FloatingButtonState by id; get simply calls load.
 */
package app.common

interface FloatingButtonDao {
    suspend fun load(id: String): FloatingButtonState?
    suspend fun save(b: FloatingButtonState)

    suspend fun get(id: String): FloatingButtonState? = load(id)
}
