/*
 * Shows memos in a RecyclerView through a ListAdapter. DiffUtil treats items with equal time as
 * the same entry, and counts an entry as changed when any field differs. Each bound row gets the
 * memo as its presenter. A container click goes to DeleteMemoClickListener and an icon click to
 * SendMemoClickListener, both built from the holder and the item.
 */
package solbetor

import ace.jun.simplecontrol.solbetor.SolbeTorVM
import app.databinding.TitleBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 메모 리스트
 */
class SolbeTorAdapter(private val viewModel: SolbeTorVM) :
    ListAdapter<SolbeTor, SolbeTorAdapter.SolbeTorViewHolder>(
        SolbeTorDiffCallback()
    ) {

    override fun onBindViewHolder(holder: SolbeTorViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            presenter = item
            // Both listeners are replaced on every bind, so a recycled holder never keeps
            // listeners for its previous item.
            container.setOnClickListener(DeleteMemoClickListener(holder, item))
            icon.setOnClickListener(SendMemoClickListener(holder, item))
            // Applies the new presenter at once rather than on the next frame, so a reused row
            // does not briefly show the old memo.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolbeTorViewHolder {
        val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SolbeTorViewHolder(binding, viewModel)
    }

    class SolbeTorViewHolder(val binding: TitleBinding, @JvmField val viewModel: SolbeTorVM) :
        RecyclerView.ViewHolder(binding.root)

    class SolbeTorDiffCallback : DiffUtil.ItemCallback<SolbeTor>() {
        /**
         * Time is the identity key, so two memos with the same time would be diffed as one entry.
         */
        override fun areItemsTheSame(oldItem: SolbeTor, newItem: SolbeTor) = oldItem.time == newItem.time
        override fun areContentsTheSame(oldItem: SolbeTor, newItem: SolbeTor) = oldItem == newItem
    }
}
