/*
 * Lists suggestion strings in a RecyclerView. Each bind sets the row's text and attaches a click
 * listener holding the holder, whose view model receives the tapped suggestion. A tap while the
 * search field has focus requests the suggestion and posts Event(Unit) to clearSearchFocus.
 */
package search

import ace.jun.simplecontrol.search.SearchViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchSuggestBinding

/**
 * An adapter for suggestion items
 */
class SearchSuggestAdapter(
    private val viewModel: SearchViewModel
) : ListAdapter<String, SearchSuggestAdapter.SuggestViewHolder>(SuggestDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestViewHolder {
        val view = SearchSuggestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The view model travels with the holder so the click listener can reach it without a
        // reference to the adapter.
        return SuggestViewHolder(view, viewModel)
    }

    override fun onBindViewHolder(holder: SuggestViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            text = item
            // Applying the binding at once puts the new text on a recycled row before it is drawn.
            executePendingBindings()
            root.setOnClickListener(search.SuggestionClickListener(holder, item, holder.binding))
        }
    }

    /**
     * Click listener for suggestion item
     */
    class SuggestionClickListener(
        private val holder: SuggestViewHolder,
        private val item: String,
        private val binding: SearchSuggestBinding
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val viewModel = holder.viewModel
            // Taps while the search field is unfocused are dropped before any request is made.
            if (!viewModel.searchFocused) return
            viewModel.requestUrl(item)
            viewModel.event.also {
                binding.executePendingBindings()
                it.clearSearchFocus.value = Event(Unit)
            }
        }
    }

    /**
     * Diff listener to determine which items that are being changed in the list
     */
    class SuggestDiffCallback : DiffUtil.ItemCallback<String>() {

        /**
         * Both checks compare the whole string, so a changed suggestion counts as a removal plus
         * an insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * ViewHolder for suggestion item
     */
    class SuggestViewHolder(
        val binding: SearchSuggestBinding,
        @JvmField val viewModel: SearchViewModel
    ) : RecyclerView.ViewHolder(binding.root)
}
