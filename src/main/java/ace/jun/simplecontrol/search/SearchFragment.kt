/*
 * Drives the search screen by binding the view model to the inflated layout and switching the
 * result list between two adapters. While the query is blank, the list shows saved history from
 * searchResults. Once text is typed, each change calls requestSuggest, and the suggestions that
 * arrive through the view model's history LiveData replace the list. A loading dialog is built on
 * each onCreateView, shown when adsEnabled turns true while the fragment is attached, and
 * dismissed in onResume. The ad objects are paused, resumed and destroyed along with the
 * fragment's lifecycle.
 */
package ace.jun.simplecontrol.search

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dialog.MultiClickListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import search.InjectableFragment
import search.SearchHistoryAdapter
import search.SearchSubmitClickListener
import search.SearchSuggestAdapter
import app.databinding.SearchBinding as FragmentSearchBinding
import app.databinding.ProgressLayoutBinding as LoadingDialogBinding

class SearchFragment : InjectableFragment() {

    companion object {

        const val INITIAL_STATE = 0

    }

    lateinit var viewBinding: FragmentSearchBinding
    var adLoader: AdView? = null

    var adController: NativeAd? = null
    var loadingDialog: Dialog? = null
    /**
     * Declared with = rather than by, so this is a Lazy<String> and readers must use .value.
     */
    val interstitialAdUnitId = lazy {
        "ca-app-pub-0000000000000000/0000000001"
    }
    private val bannerAdUnitId: String by lazy {
        "ca-app-pub-0000000000000000/0000000002"
    }

    val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both adapters are created once per view and reused as the list swaps between them.
        val historyAdapter = SearchHistoryAdapter(viewModel)
        val suggestAdapter = SearchSuggestAdapter(viewModel)
        // Null when the fragment has no context, which is why every later use of loadingDialog is
        // null-safe.
        loadingDialog = context?.let {
            Dialog(it, R.style.BasicDialog).apply {
                setContentView(LoadingDialogBinding.inflate(layoutInflater).root)
            }
        }

        viewBinding = FragmentSearchBinding.inflate(
            inflater, container, false
        ).apply {
            // The qualifier is needed because inside apply, a bare viewModel would name the
            // binding's own property.
            viewModel = this@SearchFragment.viewModel
            // Uses the view's lifecycle, so binding updates stop when the view is destroyed even
            // if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            // Starts on history because the search field is empty when the view is created.
            resultList.adapter = historyAdapter
            edSearchKeyWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    seq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    seq: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(seq: Editable?) {
                    // isBlank already covers empty text, so null, "" or "   " all return the
                    // screen to history mode.
                    if (seq == null || seq.isEmpty() || seq.isBlank()) {
                        clearView.visibility = View.GONE
                        searchIconView.visibility = View.GONE
                        backView.visibility = View.VISIBLE
                        // Reattaches the history adapter and refills it from the last loaded
                        // value. That value is null before the first load, which leaves the list
                        // empty.
                        resultList.adapter = historyAdapter
                        historyAdapter.submitList(this@SearchFragment.viewModel.searchResults.value)
                    } else {
                        // INVISIBLE rather than GONE keeps the back view's space, so the views
                        // around it don't move.
                        backView.visibility = View.INVISIBLE
                        searchIconView.visibility = View.VISIBLE
                        clearView.visibility = View.VISIBLE

                        // The adapter is not switched here; the history observer switches it when
                        // an answer arrives.
                        this@SearchFragment.viewModel.requestSuggest(seq.toString())
                    }
                }

            })
            // Setting null leaves the field empty and fires afterTextChanged, which puts the
            // screen back in history mode.
            clearView.setOnClickListener { edSearchKeyWord.text = null }
            searchIconView.setOnClickListener(SearchSubmitClickListener(this, this@SearchFragment))

            // Goes through the dispatcher, so any registered back callbacks run before the default
            // back handling.
            backView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // The search mark opens the menu (delete all history).
            root.findViewById<View>(R.id.aiv_search_leftText)!!.setOnClickListener(MultiClickListener(this@SearchFragment, 1))
        }

        // History updates are always submitted, even while suggestions are shown, so the list is
        // current when the user switches back.
        viewModel.searchResults.observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
        }
        viewModel.history.observe(viewLifecycleOwner) {
            // A late answer after the text was cleared leaves the history in place.
            if (viewBinding.edSearchKeyWord.text.isNullOrBlank()) return@observe
            // requestSuggest first sets an empty list synchronously, so this switch happens at
            // once and clears old suggestions while the new request runs.
            viewBinding.resultList.adapter = suggestAdapter
            suggestAdapter.submitList(it)
        }
        viewModel.adsEnabled.observe(viewLifecycleOwner) {
            // Only a true value shows the dialog. isUnavailable stops it from being shown for a
            // detached fragment.
            if (it == true && !isUnavailable()) loadingDialog?.show()
        }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.edSearchKeyWord.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoader?.destroy()
        adController?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adLoader?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A dialog shown after an adsEnabled update is closed the next time the fragment resumes.
        loadingDialog?.dismiss()
        adLoader?.resume()
    }

    // The ad listeners' name for isUnavailable().
    fun canDismiss() = isUnavailable()

    // True when the fragment is detached or has lost its activity or view.
    fun isUnavailable(): Boolean {
        if (!isAdded) {
            return true
        }
        if (activity == null) {
            return true
        }
        return view == null
    }
}
