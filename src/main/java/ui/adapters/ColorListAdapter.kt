/*
 * Lists color ints in a RecyclerView using list_color_item, whose binding carries each color as
 * index. A click on a row's card runs a ColorSelectAction, which reads the index from that row's
 * binding and passes it to onColorSelected.
 */
package ui.adapters

import ace.jun.simplecontrol.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardIndexBinding
import app.util.ViewUtils

class ColorListAdapter(
    val onColorSelected: (Int) -> Any
) : ListAdapter<Int, ColorListAdapter.ColorViewHolder>(ColorDiffCallback()) {

    class ColorViewHolder(val binding: CardIndexBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        // list_color_item.xml 사용
        val binding = DataBindingUtil.inflate<CardIndexBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_color_item,
            parent, false, null
        )

        /**
         * Attached once per created holder, and the action reads the binding at click time, so it
         * reports the color last bound to that row.
         */
        ViewUtils.setOnSafeClickListener(binding.cvColor, ColorSelectAction(this, binding))

        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = getItem(position)
        holder.binding.setIndex(color)
        holder.binding.executePendingBindings()
    }

    class ColorDiffCallback : DiffUtil.ItemCallback<Int>() {
        /**
         * Colors match by value, so two equal ints count as the same item.
         */
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
    }
}
