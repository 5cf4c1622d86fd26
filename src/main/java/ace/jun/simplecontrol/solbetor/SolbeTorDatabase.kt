/*
 * Provides the memo Room database, stored on disk as noti_memo_data and created once under
 * double-checked locking.
 */
package ace.jun.simplecontrol.solbetor

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import solbetor.SolbeTorRepository

abstract class SolbeTorDatabase : RoomDatabase() {

    abstract fun solbeTorDao(): SolbeTorRepository

    companion object {

        /* Singleton instance */
        @Volatile
        @JvmField var instance: SolbeTorDatabase? = null

        // Built the same way as by the DI component, which shares this field.
        fun getInstance(context: Context): SolbeTorDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, SolbeTorDatabase::class.java, "noti_memo_data")
                    .fallbackToDestructiveMigration()
                    .addCallback(MemoSeedCallback(context))
                    .build()
                    .also { instance = it }
            }
        }
    }
}
