package ace.jun.simplecontrol.solbetor

import ace.jun.simplecontrol.worker.MemoWorker
import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/** When noti_memo_data is first created, MemoWorker stores the guide memo, as WorkerSeedCallback seeds simple_data2. */
class MemoSeedCallback(private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<MemoWorker>().build())
    }
}
