/*
 * Exposes the memo list and an ad-free flag to the memo screen. At construction, it reads all
 * memos on the IO dispatcher. Only when at least one memo exists does it look up the stored ads
 * boolean, and a missing record counts as false.
 */
package ace.jun.simplecontrol.solbetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppDatabase3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solbetor.SolbeTorRepositoryHolder

class SolbeTorVM(simpleSqlRepo: AppDatabase3, solbeTorRepository: SolbeTorRepositoryHolder) : ViewModel() {
    val repository = solbeTorRepository
    private val mutableAdFree = MutableLiveData<Boolean>()
    private val mutableMessage = MutableLiveData<String>()

    /**
     * A memo to post as a notification; SolbeTorService observes it.
     */
    @JvmField val notLiveMessage: MutableLiveData<String> = mutableMessage
    val adFree: LiveData<Boolean> = mutableAdFree
    val memos = solbeTorRepository.repository.getMemoLiveData()

    init {
        /**
         * 첫 화면에서 데이터가 있다면 광고 체크하도록 한다
         */
        viewModelScope.launch(Dispatchers.IO) {
            val dbMemos = repository.repository.getAllMemos()
            if (dbMemos.isNotEmpty()) {
                val adFreeData = simpleSqlRepo.booleanDao.load("ads")
                // postValue is used because this runs off the main thread; with no memos, adFree
                // never receives a value.
                mutableAdFree.postValue(adFreeData != null && adFreeData.value)
            }
        }
    }
}
