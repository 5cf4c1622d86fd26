/*
 * Reads and writes StringData rows by id. The suspend lookups fall back to a caller default when
 * no row matches, and the LiveData observers do the same in SQL.
 */
package app.common

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StringDao {
    @Query("SELECT * FROM stringData WHERE id = :id")
    suspend fun findEntry(id: String): StringData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEntry(entry: StringData)

    /**
     * The subquery yields NULL when no row has this id, so IFNULL emits defaultValue. Room re-runs
     * the query and emits again when the table changes.
     */
    @Query("SELECT IFNULL((SELECT value FROM stringData WHERE id = :id), :defaultValue)")
    fun observeValue(id: String, defaultValue: String): LiveData<String>

    suspend fun getDirect(key: String, default: String): String = findEntry(key)?.value ?: default

    // The names below are the ones the callers use for the same reads and writes.
    suspend fun getValue(key: String, default: String): String = getDirect(key, default)

    suspend fun getString(key: String, default: String): String = getDirect(key, default)

    /**
     * Returns the whole row, or null when none exists, unlike the reads that take a default.
     */
    suspend operator fun get(key: String): StringData? = findEntry(key)

    suspend fun insert(entry: StringData) = saveEntry(entry)

    fun observe(key: String, default: String): LiveData<String> = observeValue(key, default)

    fun getLive(key: String, default: String): LiveData<String> = observeValue(key, default)
}
