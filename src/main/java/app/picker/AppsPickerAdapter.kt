/*
 * Lists drawer items in a picker and reports a tap on a row to the caller. Each row binding gets
 * its DrawerItem as viewModel and a click action that hands the item, encoded as one string, to
 * callback, while ListAdapter diffs each submitted list through DiffCallback.
 */
package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerItem
import app.databinding.SliderItemBindingBase
import app.util.ViewUtils

class AppsPickerAdapter(val callback:(label:String)->Any) :
        ListAdapter<DrawerItem, AppsPickerAdapter.ViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.viewModel = item
        // Applies the new viewModel at once instead of on the next frame, so a recycled row does
        // not briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(SliderItemBindingBase.inflate(LayoutInflater.from(parent.context),
                    parent, false).apply {
                // The listener is set once per inflated row, and the action reads
                // binding.viewModel at click time, so it follows later rebinding.
                ViewUtils.setOnSafeClickListener(root, ButtonClickAction(this@AppsPickerAdapter, this))
            })

    class ViewHolder(val binding: SliderItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<DrawerItem>() {
        override fun areItemsTheSame(oldItem: DrawerItem, newItem: DrawerItem): Boolean {
            // Rows count as the same item only when the DrawerItem objects are equal, and their
            // contents then compare launchName alone.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DrawerItem, newItem: DrawerItem): Boolean {
            return oldItem.launchName == newItem.launchName
        }

    }
}
