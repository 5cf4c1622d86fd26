package app.common

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SettingsStore(context: Context) {
    /**
     * Keeping the application context stops the store from holding an Activity alive.
     */
    private val context = context.applicationContext

    /**
     * Each instance gets its own delegate; DataStore allows one active instance per file name.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "setting_data",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

    /**
     * edit applies atomically and suspends until the write completes.
     */
    suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    companion object {
        val guideKey = booleanPreferencesKey("guide")
    }
}
