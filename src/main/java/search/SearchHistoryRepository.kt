package search

import androidx.lifecycle.LiveData

/**
 * History is offered both as observable LiveData and as a plain list.
 */
interface SearchDao {
    fun getHistory(): LiveData<List<SearchHistory>>
    fun getHistorySnapshot(): List<SearchHistory>
    suspend fun addHistory(history: SearchHistory)
    suspend fun removeHistory(history: SearchHistory)
    suspend fun clearHistory()
}

/**
 * The search history DAO is also known by its repository name.
 */
typealias SearchHistoryRepository = SearchDao
