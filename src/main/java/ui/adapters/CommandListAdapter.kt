/*
 * Lists CommandItem rows from list_command_item and reports clicks by command string. Each new
 * holder's root gets a CommandClickAction through ViewUtils.setOnSafeClickListener.
 * onBindViewHolder only swaps the bound item, so that action reads whichever item the row
 * currently shows.
 */
package ui.adapters

import ace.jun.simplecontrol.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.CommandItem
import app.databinding.IconItemBinding2
import app.util.ViewUtils

class CommandListAdapter(
    val onCommandClick: (String) -> Any
) : ListAdapter<CommandItem, CommandListAdapter.CommandViewHolder>(CommandDiffCallback()) {

    class CommandViewHolder(val binding: IconItemBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        // list_command_item.xml을 inflate
        val binding = DataBindingUtil.inflate<IconItemBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.list_command_item,
            parent, false, null
        )

        ViewUtils.setOnSafeClickListener(binding.root, CommandClickAction(this, binding))
        return CommandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        holder.binding.setItem(getItem(position))
        // Applies the new item at once rather than waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    class CommandDiffCallback : DiffUtil.ItemCallback<CommandItem>() {
        /**
         * Identity is full equality, so an edited item is diffed as a removal plus an insertion
         * rather than a change.
         */
        override fun areItemsTheSame(oldItem: CommandItem, newItem: CommandItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: CommandItem, newItem: CommandItem) = oldItem == newItem
    }
}
