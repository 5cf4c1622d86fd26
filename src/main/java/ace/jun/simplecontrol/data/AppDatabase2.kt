/*
 * Holds a second Room database, "simple_data2", exposing six DAOs, several of them reachable under
 * two or three names that return the same abstract accessor. Like AppDatabase, it is a lazily
 * built singleton shared through getInstance. Unlike it, this database registers no migrations and
 * adds WorkerSeedCallback, which queues a DatabaseWorker job when Room first creates the file.
 */
package ace.jun.simplecontrol.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.common.ActionOptionDao
import app.common.AutoActiveDao
import app.common.ButtonCommandDao
import app.common.CustomActiveDaoContract
import app.common.FloatingButtonDao
import app.common.ShapeOptionDao

abstract class AppDatabase2 : RoomDatabase() {
    abstract fun bookmarkDao(): ActionOptionDao
    abstract fun noteDao(): AutoActiveDao
    abstract fun tagDao(): ButtonCommandDao
    abstract fun profileDao(): CustomActiveDaoContract
    abstract fun cacheDao(): FloatingButtonDao
    abstract fun logDao(): ShapeOptionDao

    // The same six DAOs under the names their callers use.
    val bookmarkDao: ActionOptionDao get() = bookmarkDao()
    val noteDao: AutoActiveDao get() = noteDao()
    val tagDao: ButtonCommandDao get() = tagDao()
    val profileDao: CustomActiveDaoContract get() = profileDao()
    val cacheDao: FloatingButtonDao get() = cacheDao()
    val logDao: ShapeOptionDao get() = logDao()

    fun autoActiveDao(): AutoActiveDao = noteDao()
    fun commandButtonDao(): ButtonCommandDao = tagDao()
    fun customActiveDao(): CustomActiveDaoContract = profileDao()
    /**
     * customActiveDao and customActiveDataDao both hand back profileDao, so reads and writes
     * through either go to the same DAO.
     */
    fun customActiveDataDao(): CustomActiveDaoContract = profileDao()
    fun floatingButtonDao(): FloatingButtonDao = cacheDao()

    companion object {
        // For Singleton instantiation
        @Volatile private var INSTANCE: AppDatabase2? = null
        fun getInstance(context: Context): AppDatabase2 {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context)
                    .also { INSTANCE = it }
            }
        }

        fun get(context: Context): AppDatabase2 = getInstance(context)

        // Builds the database; DatabaseWorker is enqueued when it is first created.
        private fun buildDatabase(context: Context): AppDatabase2 {
            val builder = Room.databaseBuilder(context, AppDatabase2::class.java, "simple_data2")
            // With no migrations registered, any schema version change drops and recreates every
            // table rather than failing.
            builder.fallbackToDestructiveMigration()
            builder.addCallback(WorkerSeedCallback(context))
            return builder.build()
        }
    }
}
