package app.control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.solbetor.SolbeTorService
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import solbetor.SolbeTor
import solbetor.showAddToast

/**
 * Add button of the memo dialog: stores the typed memo, clears the input and shows the "added"
 * message. Blank input adds nothing. kind 1 is the only kind the service uses.
 */
class SolbeTorClickListener(private val service: SolbeTorService, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val input = service.binding.tieSolbeTor
        val memo = input.text?.toString().orEmpty()
        if (memo.isBlank()) return
        input.setText("")
        val viewModel = service.viewModel
        viewModel.viewModelScope.launch {
            viewModel.repository.repository.insertMemo(SolbeTor(memo, System.currentTimeMillis()))
            showAddToast(service, service.getString(R.string.memo_added))
        }
    }
}
