/*
 * Queues a one-time DatabaseWorker through WorkManager when Room first creates the database file.
 * Opening an existing file does not call onCreate, so the work is queued once for each newly
 * created database.
 */
package ace.jun.simplecontrol.data

import ace.jun.simplecontrol.worker.DatabaseWorker
import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class WorkerSeedCallback(private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        val request = OneTimeWorkRequestBuilder<DatabaseWorker>().build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
