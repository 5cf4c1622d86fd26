package app.common

import androidx.lifecycle.LiveData

interface BooleanDao {
    suspend fun load(id: String): BooleanData?
    fun observe(id: String, def: Boolean): LiveData<Boolean>
    suspend fun save(b: BooleanData)
    /**
     * A missing row yields def; a stored false is returned as false.
     */
    suspend fun getDirect(id: String, def: Boolean): Boolean = load(id)?.value ?: def
}
