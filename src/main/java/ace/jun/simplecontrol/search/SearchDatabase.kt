/*
 * Room database that stores SearchHistory rows, hands out their DAO through searchDao, and keeps
 * one lazily built instance for the process.
 */
package ace.jun.simplecontrol.search

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import search.SearchHistory
import search.SearchHistoryRepository

@Database(entities = [SearchHistory::class], version = 2)
abstract class SearchDatabase : RoomDatabase() {

    abstract fun searchDao(): SearchHistoryRepository

    companion object {

        /**
         * Volatile, so a database assigned inside the lock is seen by threads that read the field
         * without taking it.
         */
        @Volatile
        @JvmField var instance: SearchDatabase? = null

        // Built the same way as by the DI component, which shares this field.
        fun getInstance(context: Context): SearchDatabase {
            return instance ?: synchronized(this) {
                // This second null check under the lock stops two threads that both saw null from
                // building two databases. When the version changes without a migration, the
                // destructive fallback drops and recreates the tables, so saved history is lost.
                instance ?: Room.databaseBuilder(context, SearchDatabase::class.java, "search_data")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }

    }

}
