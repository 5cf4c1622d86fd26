package ace.jun.simplecontrol.search

import androidx.room.Database
import androidx.room.RoomDatabase
import search.SearchHistory
import search.SearchHistoryRepository

/**
 * Any change to the SearchHistory table schema must raise this version number.
 */
@Database(entities = [SearchHistory::class], version = 2)
abstract class SearchDatabase : RoomDatabase() {

    abstract fun searchDao(): SearchHistoryRepository

    companion object {

        @Volatile
        private var instance: SearchDatabase? = null

    }

}
