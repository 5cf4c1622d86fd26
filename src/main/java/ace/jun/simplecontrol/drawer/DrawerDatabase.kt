/*
 * Exposes the drawer data access object through a Room database whose single instance is created
 * lazily under double-checked locking.
 */
package ace.jun.simplecontrol.drawer

import app.drawer.DrawerRepository
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class DrawerDatabase : RoomDatabase() {

    abstract fun drawerDao(): DrawerRepository

    companion object {

        /* Singleton instance */
        @Volatile
        @JvmField var instance: DrawerDatabase? = null

        // In memory, as the DI component builds it; both share this field.
        fun getInstance(context: Context): DrawerDatabase {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both missed the
                // first check from each building a database, and @Volatile makes the stored
                // instance visible to both.
                instance ?: Room.inMemoryDatabaseBuilder(context, DrawerDatabase::class.java)
                    .build()
                    .also { instance = it }
            }
        }
    }
}
