/*
 * Reads FloatData rows by id; getDirect and getFloat return the stored value, or the caller's
 * default when no row matches.
 */
package app.common

import androidx.room.Dao
import androidx.room.Query

@Dao
interface FloatDao {
    @Query("SELECT * FROM floatData WHERE id = :id")
    suspend fun findById(id: String): FloatData?

    suspend fun getDirect(key: String, default: Float): Float = findById(key)?.value ?: default

    suspend fun getFloat(key: String, default: Float): Float = getDirect(key, default)
}
