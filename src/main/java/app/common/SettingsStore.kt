package app.common

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

class SettingsStore(context: Context) {
    /**
     * Keeping the application context stops the store from holding an Activity alive.
     */
    private val context = context.applicationContext

    /**
     * edit applies atomically and suspends until the write completes.
     */
    suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * The stored value of key, null while it was never saved.
     */
    suspend fun <T> getData(key: Preferences.Key<T>): T? = context.dataStore.data.first()[key]

    companion object {
        val guideKey = booleanPreferencesKey("guide")

        /**
         * One delegate for every instance; DataStore allows one active instance per file name.
         */
        private val Context.dataStore by preferencesDataStore(
            name = "setting_data",
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }
}
