/*
 * Runs as a coroutine background job that opens two databases and a settings store, then hands
 * them to initializeData on the IO dispatcher, reporting success only when that call returns
 * without throwing.
 */
package ace.jun.simplecontrol.worker

import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.common.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DatabaseWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val database1 = AppDatabase.getInstance(context)
        val database2 = AppDatabase2.getInstance(context)
        val store = SettingsStore(context)

        // Any failure while filling the databases marks the work as failed
        try {
            withContext(Dispatchers.IO) {
                // this@DatabaseWorker passes the worker itself, since inside withContext a plain
                // this would be the coroutine scope.
                initializeData(store, database2, database1, this@DatabaseWorker)
            }
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
