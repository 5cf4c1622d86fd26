/*
 * Stores the memo guide string, stamped with the current time, as a memo in the app database as
 * background work. It reports success only when the insert finishes without throwing.
 */
package ace.jun.simplecontrol.worker

import ace.jun.simplecontrol.R
import solbetor.SolbeTor
import ace.jun.simplecontrol.solbetor.SolbeTorDatabase
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class MemoWorker(val context: Context, workerParams: WorkerParameters):
    CoroutineWorker(context, workerParams){

    override suspend fun doWork(): Result = coroutineScope {
        // 데이터베이스 인스턴스를 얻기
        val db = SolbeTorDatabase.getInstance(context)

        // 메모 사용 안내 문구를 데이터베이스에 저장
        val result = runCatching {
            // Runs the database write on the IO dispatcher so it stays off the main thread.
            withContext(Dispatchers.IO) {
                db.solbeTorDao().insertMemo(
                    SolbeTor(
                        context.resources.getString(R.string.memo_guide),
                        System.currentTimeMillis()
                    )
                )
            }
        }

        // 작업 완료 리턴
        if(result.isSuccess) {
            Result.success()
        } else {
            // Reached only when the insert throws. A failure result tells WorkManager not to retry
            // this work.
            Result.failure()
        }
    }
}
