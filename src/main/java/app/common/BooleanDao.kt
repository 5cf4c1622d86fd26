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

    /**
     * Same as observe(id, def); callers use both names.
     */
    fun getLive(id: String, def: Boolean): LiveData<Boolean> = observe(id, def)

    suspend fun insert(b: BooleanData) = save(b)

    /**
     * A one-shot read of the row, null when it is missing.
     */
    suspend fun observe(id: String): BooleanData? = load(id)
}
