/*
 * Provides settings access over two databases. Most getters read a fixed key from appDatabase2 on
 * Dispatchers.IO and fall back to a query on appDatabase, or to a default object, when nothing is
 * stored. Most setters replace a null argument with a default-constructed object before saving to
 * appDatabase2. setButtonCommand is read-modify-write: it loads the full record, changes one slot
 * and saves it back. One shared instance is kept in the companion object.
 */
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
    suspend fun getAutoActiveDirect() : AutoActive = withContext(Dispatchers.IO) {
        appDatabase2.noteDao.load("AutoActive") ?: queryAutoActive(appDatabase)
    }

    suspend fun getShapeOptionDirect() : ShapeOption = withContext(Dispatchers.IO) {
        appDatabase2.logDao.load("ShapeOption") ?: queryShapeOption(appDatabase)
    }

    /**
     * Passing null stores ActionOption(), which resets the option to its defaults.
     */
    suspend fun setActionOptionData(actionOption: ActionOption?) = withContext(Dispatchers.IO) {
        appDatabase2.bookmarkDao.saveOption(actionOption ?: ActionOption())
    }

    /**
     * For example, setButtonCommandData(null) stores ButtonCommand(), so click1 becomes "BACK"
     * again.
     */
    suspend fun setButtonCommandData(buttonCommand: ButtonCommand?) = withContext(Dispatchers.IO) {
        appDatabase2.tagDao.insert(buttonCommand ?: ButtonCommand())
    }

    suspend fun setShapeOptionData(shapeOption: ShapeOption?) = withContext(Dispatchers.IO) {
        appDatabase2.logDao.save(shapeOption ?: ShapeOption())
    }

    /**
     * The stored "active_type" ("area_basic" or "area_custom") of simple_data, null while unset.
     */
    suspend fun getActiveTypeDirect(): String? = withContext(Dispatchers.IO) {
        // Returns null when there is no entry or the entry's value is null.
        appDatabase.shortcutDao.findEntry("active_type")?.value
    }

    /**
     * The DAOs of simple_data2, as the lookup helpers reach them.
     */
    val daoProvider: AppDatabase2 get() = appDatabase2

    suspend fun getFloatingButtonDirect(): FloatingButton = withContext(Dispatchers.IO) {
        floatingButtonDirect(this@SqlRepo) ?: FloatingButton()
    }

    /**
     * key names the area: "BOTTOM", "LEFT" or "RIGHT".
     */
    suspend fun getCustomActiveDirect(key: String): CustomActiveData = withContext(Dispatchers.IO) {
        // For example, "LEFT" with nothing stored returns CustomActiveData("LEFT") without saving
        // it.
        customActiveDirect(this@SqlRepo, key) ?: CustomActiveData(key)
    }

    suspend fun setAutoActiveData(autoActive: AutoActive?) = withContext(Dispatchers.IO) {
        // The name is qualified because, inside this class, an unqualified call would resolve to
        // this member and recurse.
        app.common.setAutoActiveData(this@SqlRepo, autoActive ?: AutoActive())
    }

    /**
     * The argument is passed through as it is, null included, with no default substituted.
     */
    suspend fun setCustomActiveData(customActive: CustomActiveData?) = withContext(Dispatchers.IO) {
        setCustomActiveDataSuspend(customActive)
    }

    suspend fun setFloatingButtonData(floatingButton: FloatingButton?) = withContext(Dispatchers.IO) {
        appDatabase2.cacheDao.save(floatingButton ?: FloatingButton())
    }

    /**
     * The floating-button settings dialog saves through this name.
     */
    suspend fun setShapeOptionData(floatingButton: FloatingButton?) = setFloatingButtonData(floatingButton)

    /**
     * Stores [command] in one slot, named "click1".."click5", "long_click1".."long_click5" (or
     * "longClick1"..) or "swipe1".."swipe5"; the other slots keep their commands. An unknown
     * name changes nothing.
     */
    suspend fun setButtonCommand(button: String?, command: String) = withContext(Dispatchers.IO) {
        // Gets the stored record or the fallback, so the first write stores a complete record.
        val commands = getButtonCommandDirect()
        // "long_click2" becomes "longClick2" here. A null or unknown name matches no branch, yet
        // the loaded record is still saved unchanged.
        when (button?.replace("_click", "Click")) {
            "click1" -> commands.click1 = command
            "click2" -> commands.click2 = command
            "click3" -> commands.click3 = command
            "click4" -> commands.click4 = command
            "click5" -> commands.click5 = command
            "longClick1" -> commands.longClick1 = command
            "longClick2" -> commands.longClick2 = command
            "longClick3" -> commands.longClick3 = command
            "longClick4" -> commands.longClick4 = command
            "longClick5" -> commands.longClick5 = command
            "swipe1" -> commands.swipe1 = command
            "swipe2" -> commands.swipe2 = command
            "swipe3" -> commands.swipe3 = command
            "swipe4" -> commands.swipe4 = command
            "swipe5" -> commands.swipe5 = command
        }
        // Saves the whole object, so the other fourteen slots are written back with the values
        // that were just read.
        setButtonCommandData(commands)
    }

    companion object {
        @Volatile
        var INSTANCE: SqlRepo? = null

        /**
         * The same shared instance under the name most callers use.
         */
        var instance: SqlRepo?
            get() = INSTANCE
            set(value) {
                // instance has no backing field of its own, so both names always refer to the same
                // reference.
                INSTANCE = value
            }
    }
}
