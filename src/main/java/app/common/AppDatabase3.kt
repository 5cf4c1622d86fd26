/*
 * Exposes four DAOs through one key-value API. Reads take a default, which the DAO returns when no
 * row is found. Writes wrap the key and value in a BooleanData or StringData row before saving it.
 */
package app.common

import androidx.lifecycle.LiveData

class AppDatabase3(
    val booleanDao: BooleanDao,
    val floatDao: FloatDao,
    val stringDao: StringDao,
    val intDao: IntDao,
) {
    fun observe(key: String, default: String): LiveData<String> = stringDao.observe(key, default)

    // Flags ("ads", "rate") and strings ("active_type") by key; a missing row gives the default.
    fun observeBoolean(key: String, default: Boolean): LiveData<Boolean> = booleanDao.observe(key, default)

    suspend fun getBoolean(key: String, default: Boolean): Boolean = booleanDao.getDirect(key, default)

    suspend fun setBoolean(key: String, value: Boolean) = booleanDao.save(BooleanData(key, value))

    suspend fun getString(key: String, default: String): String = stringDao.getDirect(key, default)

    suspend fun setString(key: String, value: String) = stringDao.saveEntry(StringData(key, value))

    companion object {
        // @Volatile makes a write from one thread visible at once to reads on other threads.
        @Volatile var instance: AppDatabase3? = null
    }
}
