/*
 * Reads and saves ActionOption rows by id as suspend calls; saving an id that already exists
 * replaces that whole row.
 */
package app.common

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ActionOptionDao {
    @Query("SELECT * FROM ActionOption WHERE id = :id")
    suspend fun findOption(id: String): ActionOption?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOption(entry: ActionOption)
}
