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
     * Always emits a value: defaultValue when no row has this id.
     */
    @Query("SELECT IFNULL((SELECT value FROM stringData WHERE id = :id), :defaultValue)")
    fun observeValue(id: String, defaultValue: String): LiveData<String>

    /**
     * A one-shot read; default is returned when no row exists.
     */
    suspend fun getDirect(key: String, default: String): String = findEntry(key)?.value ?: default
}
