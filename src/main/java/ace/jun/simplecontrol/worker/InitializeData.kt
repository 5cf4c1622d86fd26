package ace.jun.simplecontrol.worker

import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import androidx.room.withTransaction
import androidx.work.ListenableWorker
import app.common.DirectQueries
import app.common.SettingsStore
import app.common.queryActionOption
import app.common.queryAutoActive
import app.common.queryButtonCommand
import app.common.queryShapeOption
import app.util.ViewUtils

/**
 * Seeds the typed tables of simple_data2 from the old key/value database simple_data: every
 * setting that has no row yet gets the old value, or the default when the old database has none.
 * Rows that already exist are kept. An old "guide" flag moves to the DataStore.
 */
suspend fun initializeData(
    store: SettingsStore,
    database2: AppDatabase2,
    database1: AppDatabase,
    worker: ListenableWorker
) {
    val resources = worker.applicationContext.resources
    // One transaction, so a setting saved while the seed runs is not replaced by an old value.
    database2.withTransaction {
        if (database2.cacheDao.load("FloatingButton") == null) {
            database2.cacheDao.save(DirectQueries.loadFloatingButton(database1))
        }
        if (database2.tagDao.findByName("ButtonCommand") == null) {
            database2.tagDao.insert(queryButtonCommand(database1, ViewUtils.hasNavigationBar(resources)))
        }
        if (database2.noteDao.load("AutoActive") == null) {
            database2.noteDao.save(queryAutoActive(database1))
        }
        for (area in listOf("BOTTOM", "LEFT", "RIGHT")) {
            if (database2.profileDao.findById(area) == null) {
                database2.profileDao.insert(DirectQueries.loadCustomActive(database1, area))
            }
        }
        if (database2.logDao.load("ShapeOption") == null) {
            database2.logDao.save(queryShapeOption(database1))
        }
        if (database2.bookmarkDao.findOption("ActionOption") == null) {
            database2.bookmarkDao.saveOption(queryActionOption(database1))
        }
    }
    database1.appDao.load("guide")?.let { store.saveData(SettingsStore.guideKey, it.value) }
}
