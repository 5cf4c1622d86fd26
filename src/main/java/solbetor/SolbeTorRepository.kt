package solbetor

import androidx.lifecycle.LiveData

/**
 * Insert and delete suspend, while both read methods return without suspending.
 */
interface SolbeTorRepository {
    fun getMemoLiveData(): LiveData<List<SolbeTor>>
    suspend fun insert(memo: SolbeTor)
    fun getAllMemos(): List<SolbeTor>
    suspend fun delete(memo: SolbeTor)
}
