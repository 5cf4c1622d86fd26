/*
 * Holds the search screen's state: saved history exposed as searchResults, suggestions for the
 * typed text posted into history, and an ads flag. Suggestion requests run on the IO dispatcher in
 * viewModelScope. Each new request cancels the previous job, and the isActive checks drop answers
 * that belong to a cancelled job. Adding and removing history also run on IO, and the UI sees
 * those changes only through searchResults.
 */
package ace.jun.simplecontrol.search

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import search.SearchDataSource
import search.SearchEditorActionListener
import search.SearchEvents
import search.SearchHistory
import app.common.AppDatabase3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchViewModel(
    private val simpleSqlRepo: AppDatabase3,
    val searchRepository: SearchDataSource
) : ViewModel() {

    /**
     * The single in-flight suggestion request, replaced by each non-blank keyword.
     */
    private var searchJob: Job? = null

    private val mutableHistory = MutableLiveData<List<String>>()
    val history: LiveData<List<String>> = mutableHistory

    val searchResults = searchRepository.historyRepository.getHistory()

    @JvmField  // read as a field by the Java data binding
    val editorActionListener: TextView.OnEditorActionListener = SearchEditorActionListener(this)

    private val mutableAdsEnabled = MutableLiveData<Boolean>()
    val adsEnabled: LiveData<Boolean> = mutableAdsEnabled

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs off the main thread. If there is no saved history, adsEnabled never receives a
            // value.
            if (!searchRepository.historyRepository.getHistorySnapshot().isEmpty()) {
                val adsEnabled = simpleSqlRepo.booleanDao.load("ads")
                // A missing "ads" row counts as false.
                mutableAdsEnabled.postValue(adsEnabled != null && adsEnabled.value)
            }
        }
    }

    fun requestSuggest(keyword: String) {
        // isNotBlank implies isNotEmpty, so a blank keyword does nothing and any earlier job keeps
        // running.
        if (keyword.isNotEmpty() && keyword.isNotBlank()) {
            searchJob?.cancel()
            // Uses value rather than postValue, so the clear reaches observers before the new
            // request starts; this has to be called on the main thread.
            mutableHistory.value = listOf()
            searchJob = viewModelScope.launch(Dispatchers.IO) {
                searchRepository.suggestRepository.request(
                    query = keyword,
                    onResponse = {
                        if (this.isActive) {
                            // postValue, because the repository callbacks may run off the main
                            // thread.
                            mutableHistory.postValue(it)
                        }
                    },
                    onFailure = {
                        if (this.isActive) {
                            mutableHistory.postValue(listOf())
                        }
                    }
                )
            }
        }
    }

    // Read by the row listeners nested in the search adapters (another version of the row
    // clicks): focus state, one-shot events, and saving or removing a keyword.
    var searchFocused = true
    val event = SearchEvents()

    /**
     * Requesting a keyword only records it in history, with the current time as its timestamp.
     */
    fun requestUrl(keyword: String) = setHistory(keyword)

    fun removeHistory(item: SearchHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.historyRepository.removeHistory(item)
        }
    }

    fun setHistory(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.historyRepository.addHistory(
                SearchHistory(
                    keyword,
                    System.currentTimeMillis()
                )
            )
        }
    }

}
