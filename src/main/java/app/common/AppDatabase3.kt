package app.common

import androidx.lifecycle.LiveData

class AppDatabase3(
    val booleanDao: BooleanDao,
    val floatDao: FloatDao,
    val stringDao: StringDao,
    val intDao: IntDao,
) {
    fun observe(key: String, default: String): LiveData<String> = stringDao.observe(key, default)

    companion object {
        // @Volatile makes a newly set instance visible to every thread.
        @Volatile var instance: AppDatabase3? = null
    }
}
