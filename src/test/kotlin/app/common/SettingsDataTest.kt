/*
 * Checks the settings data layer that the app's ApplicationComponent hands out. It stores and
 * reads back values, and falls back to defaults when nothing is stored. It reads the older
 * simple_data tables until typed rows replace them, and keeps a version-1 file's values through
 * the migrations. On first opening it seeds simple_data2 and the memo database through
 * WorkManager. Every test starts from freshInstall, does its database work on Dispatchers.IO
 * through io, and waits with awaitMain on the main looper for LiveData and WorkManager results.
 */
package app.common

import ace.jun.simplecontrol.SimpleControl
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.worker.DatabaseWorker
import android.graphics.Color
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.control.ApplicationComponent
import app.drawer.DrawerItem
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper
import search.SearchHistory
import solbetor.SolbeTor

/** The settings databases, SqlRepo, AppDatabase3, SettingsStore and the first-run seed, as the app's component hands them out. */
@RunWith(RobolectricTestRunner::class)
class SettingsDataTest {
    /**
     * The cast relies on the application being SimpleControl; its get() yields the dependency
     * component that the other getters read providers from.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SimpleControl
    private val component get() = app.get() as ApplicationComponent
    private val repo get() = component.appRepositoryProvider.get()

    /**
     * Each test starts as a fresh install: Robolectric keeps static fields from test to test, so the
     * database singletons and WorkManager's are dropped, then the manifest's androidx.startup
     * provider starts WorkManager as Android does at process start.
     */
    @Before
    fun freshInstall() = ace.jun.simplecontrol.service.AccServiceHarness.freshInstall()

    /** Values an older version left in simple_data, one row per key in the table of its type. */
    private fun oldSettings(vararg rows: Pair<String, Any>) = io {
        // Writes go straight through the open helper's SQLite handle, past the DAOs, so the rows
        // look as an older version left them.
        val db = component.appDatabaseProvider.get().openHelper.writableDatabase
        for ((key, value) in rows) {
            // Example: "vl_size" to 0.8f lands in floatItem, 0x11223344 in intItem and "DOT" in
            // stringItem; any type not matched falls to stringItem.
            val table = when (value) { is Boolean -> "booleanItem"; is Int -> "intItem"; is Float -> "floatItem"; else -> "stringItem" }
            // Booleans are stored as 1 or 0 because SQLite has no boolean type; INSERT OR REPLACE
            // lets a key be written again without a primary-key conflict.
            db.execSQL("INSERT OR REPLACE INTO $table (id, value) VALUES (?, ?)", arrayOf(key, if (value is Boolean) (if (value) 1 else 0) else value))
        }
    }

    /**
     * Runs the suspend block on the IO dispatcher and blocks the test thread until it returns,
     * keeping database access off the main thread.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until [value] gives non-null, waiting for what Room's and WorkManager's threads post to it. */
    private fun <T : Any> awaitMain(value: () -> T?): T {
        // The cast needs Robolectric's paused looper mode, since poll belongs to
        // ShadowPausedLooper.
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        // 400 rounds, each polling up to 50 ms, give the background threads about 20 seconds
        // before the error.
        repeat(400) {
            looper.idle()
            // The return leaves awaitMain itself, out of the repeat lambda, on the first non-null
            // value.
            value()?.let { return it }
            looper.poll(50)
        }
        error("main looper never saw the value")
    }

    @Test
    fun eachDatabaseReadsBackWhatTheComponentsDaosWrote() {
        val db3 = component.actionDaoProvider.get()
        val memos = component.solbeTorDaoProvider.get().repository
        val history = component.searchRepositoryProvider.get().historyRepository
        val drawer = component.drawerRepositoryProvider.get().repository
        val apps = listOf(DrawerItem("a.Main", "A", "a", "android.resource://a/1", Color.TRANSPARENT))
        io {
            db3.setBoolean("ads", false)
            db3.setString("active_type", "area_custom")
            repo.setAutoActiveData(AutoActive(size = 0.8f))
            memos.insertMemo(SolbeTor("milk", 5L))
            history.addHistory(SearchHistory("robolectric", 7L))
            drawer.insertAll(apps)
        }
        // Each read passes a default opposite to the stored value, so a lookup that missed the row
        // fails instead of passing by chance.
        assertEquals(false, io { db3.getBoolean("ads", true) })
        assertEquals("area_custom", io { db3.getString("active_type", "area_basic") })
        assertEquals(AutoActive(size = 0.8f), io { repo.getAutoActiveDirect() })
        assertTrue(SolbeTor("milk", 5L) in io { memos.getAllMemos() })
        assertEquals(listOf(SearchHistory("robolectric", 7L)), io { history.getHistorySnapshot() })
        assertEquals(apps, io { drawer.findByPackage("a") })
    }

    @Test
    fun emptyDatabasesGiveTheDefaults() {
        assertEquals(AutoActive(), io { repo.getAutoActiveDirect() })
        assertEquals(ShapeOption(), io { repo.getShapeOptionDirect() })
        assertEquals(FloatingButton(), io { repo.getFloatingButtonDirect() })
        assertEquals(CustomActiveData("BOTTOM"), io { repo.getCustomActiveDirect("BOTTOM") })
        // RIGHT's empty-database value differs from a default-built CustomActiveData: two flags
        // set and a verticalPosition of 0.55.
        assertEquals(CustomActiveData("RIGHT", true, true, verticalPosition = 0.55f), io { repo.getCustomActiveDirect("RIGHT") })
        // The old database's defaults, where they differ from a default-built row
        assertEquals(ActionOption(autoHideDelay = 2.5f), io { repo.getActionOptionDirect() })
        val commands = io { repo.getButtonCommandDirect() }
        // The default commands depend on whether the Robolectric device reports a navigation bar,
        // so the expected values are chosen by the same ViewUtils check.
        val memoFirst = ViewUtils.hasNavigationBar(app.resources)
        assertEquals(if (memoFirst) "NOTI_MEMO" else "BACK", commands.click1)
        assertEquals(if (memoFirst) "CAMERA" else "NOTI_MEMO", commands.longClick3)
    }

    @Test
    fun oldValuesAreReadUntilATypedRowReplacesThem() {
        // Each key goes to the table of its value's type; the asserts below show "vertical_left"
        // and "vl_size" feeding the LEFT area and "vb_size" the BOTTOM area.
        oldSettings("click1" to "CAMERA", "icon_theme" to "DOT", "vertical_left" to false, "vl_size" to 0.8f,
            "vb_size" to 0.9f, "active_size" to 0.3f, "vibrate_click" to 0.7f, "floating_color" to 0x11223344)
        assertEquals("CAMERA", io { repo.getButtonCommandDirect() }.click1)
        assertEquals("DOT", io { repo.getShapeOptionDirect() }.icon)
        // The false comes from "vertical_left" and 0.8 from "vl_size"; 0.55 is the same
        // verticalPosition the RIGHT default carries.
        assertEquals(CustomActiveData("LEFT", false, true, 0.8f, verticalPosition = 0.55f), io { repo.getCustomActiveDirect("LEFT") })
        assertEquals(0.9f, io { repo.getCustomActiveDirect("BOTTOM") }.verticalSize)
        assertEquals(0.3f, io { repo.getAutoActiveDirect() }.size)
        assertEquals(0.7f, io { repo.getActionOptionDirect() }.vibClick)
        assertEquals(0x11223344, io { repo.getFloatingButtonDirect() }.color)

        // One slot set: the row is written with the other slots as read
        val before = io { repo.getButtonCommandDirect() }
        io { repo.setButtonCommand("long_click2", "MUSIC") }
        // Only longClick2 changes; the other slots keep the values read from simple_data, so
        // click1 stays CAMERA.
        assertEquals(before.copy(longClick2 = "MUSIC"), io { repo.getButtonCommandDirect() })
        io { repo.setButtonCommandData(ButtonCommand(click1 = "HOME")) }
        // Writing a whole ButtonCommand replaces every slot, so the old CAMERA no longer shows
        // through.
        assertEquals(ButtonCommand(click1 = "HOME"), io { repo.getButtonCommandDirect() })

        // A null write stores the defaults, which then win over the old values
        io {
            // The cast gives the null a type, so the call resolves to the ShapeOption setter.
            repo.setShapeOptionData(null as ShapeOption?)
            repo.setCustomActiveData(null)
            repo.setAutoActiveData(null)
            repo.setActionOptionData(null)
            repo.setFloatingButtonData(null)
        }
        assertEquals(ShapeOption(), io { repo.getShapeOptionDirect() })
        // After the null write, BOTTOM reads as a default-built CustomActiveData, without the 0.9
        // from "vb_size".
        assertEquals(CustomActiveData(), io { repo.getCustomActiveDirect("BOTTOM") })
        assertEquals(AutoActive(), io { repo.getAutoActiveDirect() })
        assertEquals(ActionOption(), io { repo.getActionOptionDirect() })
        assertEquals(FloatingButton(), io { repo.getFloatingButtonDirect() })
    }

    @Test
    fun aVersion1SimpleDataFileKeepsItsValuesThroughTheMigrations() {
        // Builds a version-1 simple_data by hand with the platform SQLite API before the component
        // opens it, so the component's first open has to upgrade it.
        app.openOrCreateDatabase("simple_data", 0, null).use { db ->
            for ((table, type) in listOf("booleanItem" to "INTEGER", "intItem" to "INTEGER", "floatItem" to "REAL", "stringItem" to "TEXT")) {
                db.execSQL("CREATE TABLE `$table` (`id` TEXT NOT NULL, `value` $type NOT NULL, PRIMARY KEY(`id`))")
            }
            db.execSQL("INSERT INTO stringItem (id, value) VALUES (?, ?)", arrayOf("click1", "CAMERA"))
            // Setting the schema version to 1 is what makes the next open run the migrations from
            // version 1 on.
            db.version = 1
        }
        // CAMERA surviving shows the migrations kept the stringItem row.
        assertEquals("CAMERA", io { repo.getButtonCommandDirect() }.click1)
    }

    @Test
    fun activeTypeAndFlagsAreObservedAsLiveData() {
        val db3 = component.actionDaoProvider.get()
        // observeForever keeps each LiveData active without a lifecycle owner so it loads its
        // value; the empty observer only needs to exist.
        val activeType = db3.observe("active_type", "area_basic").also { it.observeForever {} }
        val ads = db3.observeBoolean("ads", true).also { it.observeForever {} }
        // Waits until both LiveData hold their first values, which are the defaults because
        // nothing is stored yet.
        awaitMain { activeType.value?.takeIf { ads.value == true } }
        assertEquals("area_basic", activeType.value)
        io {
            db3.setString("active_type", "area_custom")
            db3.setBoolean("ads", false)
        }
        // The LiveData pick up the writes on their own, without a new observe call.
        awaitMain { activeType.value?.takeIf { it == "area_custom" && ads.value == false } }
    }

    @Test
    fun firstOpeningOfSimpleData2SeedsTheTypedTablesThroughWorkManager() {
        // The asserts below expect "vr_size" to land in RIGHT's verticalSize and "guide" in
        // SettingsStore.
        oldSettings("click1" to "CAMERA", "vr_size" to 0.7f, "active_size" to 0.3f, "guide" to false)
        // The first write creates simple_data2; its row must survive the seed
        io { repo.setShapeOptionData(ShapeOption(icon = "DOT")) }
        // WorkManager tags each request with its worker class name; singleOrNull means the wait
        // ends only when exactly one such job exists and has finished.
        val work = awaitMain {
            WorkManager.getInstance(app).getWorkInfosByTag(DatabaseWorker::class.java.name).get()
                .singleOrNull()?.takeIf { it.state.isFinished }
        }
        // isFinished also covers FAILED and CANCELLED, so success is checked separately.
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        val db2 = component.appDatabase2Provider.get()
        assertEquals("CAMERA", io { db2.tagDao.findByName("ButtonCommand") }?.click1)
        assertEquals(0.7f, io { db2.profileDao.findById("RIGHT") }?.verticalSize)
        // BOTTOM had no old value, so the seed writes a default-built row for it.
        assertEquals(CustomActiveData("BOTTOM"), io { db2.profileDao.findById("BOTTOM") })
        assertEquals(0.3f, io { db2.noteDao.load("AutoActive") }?.size)
        assertEquals(FloatingButton(), io { db2.cacheDao.load("FloatingButton") })
        assertEquals(ActionOption(autoHideDelay = 2.5f), io { db2.bookmarkDao.findOption("ActionOption") })
        // DOT is the row written before the seed ran, kept rather than overwritten with a default.
        assertEquals("DOT", io { db2.logDao.load("ShapeOption") }?.icon)
        // The old "guide" boolean ends up in SettingsStore under guideKey, not in a simple_data2
        // table.
        assertEquals(false, io { SettingsStore(app).getData(SettingsStore.guideKey) })
    }

    @Test
    fun firstOpeningOfTheMemoDatabaseStoresTheGuideMemoThroughWorkManager() {
        val memos = component.solbeTorDaoProvider.get().repository
        val guide = app.getString(ace.jun.simplecontrol.R.string.memo_guide)
        // Nothing is written here: opening the memo database is enough for the seed work to add
        // the guide memo; the wait ends when exactly one memo holds the memo_guide text.
        awaitMain { io { memos.getAllMemos() }.singleOrNull { it.contents == guide } }
    }
}
