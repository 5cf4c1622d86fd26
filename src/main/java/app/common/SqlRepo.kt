package app.common

import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SqlRepo(
    val context: Context,
    val appDatabase: AppDatabase,
    val appDatabase2: AppDatabase2,
) {
    /**
     * Reads the newer store first and falls back to the older database only when no "AutoActive"
     * row is found. Runs on the IO dispatcher, so callers may suspend from the main thread.
     */
    suspend fun getAutoActiveDirect() : AutoActive? = withContext(Dispatchers.IO) {
        appDatabase2.noteDao.load("AutoActive") ?: queryAutoActive(appDatabase)
    }

    suspend fun getShapeOptionDirect() : ShapeOption? = withContext(Dispatchers.IO) {
        appDatabase2.logDao.load("ShapeOption") ?: queryShapeOption(appDatabase)
    }

    /**
     * A null argument saves a default ActionOption, so passing null resets the stored options
     * rather than skipping the write.
     */
    suspend fun setActionOptionData(actionOption: ActionOption?) = withContext(Dispatchers.IO) {
        appDatabase2.bookmarkDao.saveOption(actionOption ?: ActionOption())
    }

    suspend fun setButtonCommandData(buttonCommand: ButtonCommand?) = withContext(Dispatchers.IO) {
        appDatabase2.tagDao.insert(buttonCommand ?: ButtonCommand())
    }

    /**
     * As with the other setters, a null argument stores the defaults.
     */
    suspend fun setShapeOptionData(shapeOption: ShapeOption?) = withContext(Dispatchers.IO) {
        appDatabase2.logDao.save(shapeOption ?: ShapeOption())
    }

    companion object {
        @Volatile
        private var INSTANCE: SqlRepo? = null
    }
}
