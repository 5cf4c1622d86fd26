package solbetor

import androidx.lifecycle.LiveData

/**
 * Insert and delete suspend, while both read methods return without suspending.
 */
interface SolbeTorDao {
    fun getMemoLiveData(): LiveData<List<SolbeTor>>
    suspend fun insert(memo: SolbeTor)
    fun getAllMemos(): List<SolbeTor>
    suspend fun delete(memo: SolbeTor)

    /**
     * Same as insert; MemoWorker uses this name.
     */
    suspend fun insertMemo(memo: SolbeTor) = insert(memo)
}

/**
 * The memo DAO is also known by its repository name.
 */
typealias SolbeTorRepository = SolbeTorDao
