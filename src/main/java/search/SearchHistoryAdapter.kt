/*
 * Shows search history entries in a RecyclerView and turns taps into view model calls. Each holder
 * carries the SearchViewModel, and each bind attaches fresh click listeners built from the holder
 * and the current item. A row tap searches its keyword, and a tap on rightIcon removes the entry.
 * HistoryDiffCallback decides which rows move or rebind when a new list is submitted.
 */
package search

import ace.jun.simplecontrol.search.SearchViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchHistoryItemBinding

/**
 * An adapter for storing search histories
 */
class SearchHistoryAdapter(
    private val viewModel: SearchViewModel
) : ListAdapter<SearchHistory, SearchHistoryAdapter.HistoryViewHolder>(HistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = SearchHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(view, viewModel)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            setItem(item)
            // executePendingBindings applies the new item to the views at once instead of on the
            // next frame, so a recycled row shows this entry before it is drawn.
            executePendingBindings()
            root.setOnClickListener(search.HistoryItemClickListener(holder, item, holder.binding))
            rightIcon.setOnClickListener(search.HistoryItemDeleteListener(holder, item))
        }
    }

    /**
     * Click listener for history item view
     */
    class HistoryItemClickListener(
        private val holder: HistoryViewHolder,
        private val item: SearchHistory,
        private val binding: SearchHistoryItemBinding
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val viewModel = holder.viewModel
            // Taps do nothing unless the search field has focus. Otherwise the keyword is
            // requested and a new Event is posted to clearSearchFocus.
            if (!viewModel.searchFocused) return
            viewModel.requestUrl(item.keyword)
            viewModel.event.also {
                binding.executePendingBindings()
                it.clearSearchFocus.value = Event(Unit)
            }
        }
    }

    /**
     * Click listener for delete button
     */
    class HistoryItemDeleteListener(
        private val holder: HistoryViewHolder,
        private val item: SearchHistory
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            holder.viewModel.removeHistory(item)
        }
    }

    /**
     * Diff listener to determine which items that are being changed in the list
     */
    class HistoryDiffCallback : DiffUtil.ItemCallback<SearchHistory>() {

        override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem

        /**
         * Rows match by keyword alone, while contents compare both keyword and time. So the same
         * keyword with a new time is rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean {
            return oldItem.keyword == newItem.keyword
        }
    }

    /**
     * ViewHolder for history item
     */
    class HistoryViewHolder(
        val binding: SearchHistoryItemBinding,
        @JvmField val viewModel: SearchViewModel
    ) : RecyclerView.ViewHolder(binding.root)
}
