/*
 * Holds the Room database file "simple_data", which exposes boolean, int, string and float DAOs,
 * each reachable under three names that all return the same abstract accessor. getInstance builds
 * it lazily on first use, and later callers in the process share that instance.
 */
package ace.jun.simplecontrol.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.common.BooleanDao
import app.common.FloatDao
import app.common.IntDao
import app.common.StringDao

abstract class AppDatabase : RoomDatabase() {


    abstract fun appDao(): BooleanDao
    abstract fun settingsDao(): IntDao
    abstract fun shortcutDao(): StringDao
    abstract fun historyDao(): FloatDao

    // The same four DAOs under the names their callers use.
    val appDao: BooleanDao get() = appDao()
    val settingsDao: IntDao get() = settingsDao()
    val shortcutDao: StringDao get() = shortcutDao()
    val historyDao: FloatDao get() = historyDao()

    fun booleanDao(): BooleanDao = appDao()
    fun intDao(): IntDao = settingsDao()
    fun stringDao(): StringDao = shortcutDao()
    fun floatDao(): FloatDao = historyDao()

    companion object {
        // For Singleton instantiation
        @Volatile private var INSTANCE: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from both building it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context)
                    .also { INSTANCE = it }
            }
        }

        fun get(context: Context): AppDatabase = getInstance(context)

        private fun buildDatabase(context: Context): AppDatabase {
            val builder = Room.databaseBuilder(context, AppDatabase::class.java, "simple_data")
            // A version change with no registered migration path drops and recreates the tables,
            // losing stored values.
            builder.fallbackToDestructiveMigration()
            builder.setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            builder.addMigrations(Migration1To2())
            builder.addMigrations(Migration2To3())
            builder.addMigrations(Migration3To4())
            builder.addMigrations(Migration4To5())
            return builder.build()
        }
    }
}
