/*
 * Lists UserIcon entries from list_icon_item, each drawing three icon views in one tint given to
 * the adapter. Every holder copies the tint when it is created. onBindViewHolder sets the bound
 * item, tints the three views and loads their images from the item's recent, home and back
 * resource IDs. Clicks on containerLayout go to an IconClickListener made for each holder.
 */
package ui.adapters

import ace.jun.simplecontrol.R
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.UserIcon
import app.databinding.ShortcutBaseBinding

class IconListAdapter(
    val getIcon: (String) -> Any,
    val tint: Int
) : ListAdapter<UserIcon, IconListAdapter.IconViewHolder>(IconDiffCallback()) {

    class IconViewHolder(val binding: ShortcutBaseBinding, val tint: Int) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = DataBindingUtil.inflate<ShortcutBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_icon_item,
            parent,
            false, null
        )

        // 리스너 연결
        binding.containerLayout.setOnClickListener(IconClickListener(this, binding))

        return IconViewHolder(binding, tint)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.setIconItem(item)
        // SRC_IN keeps each drawable's alpha outline but paints all of its visible pixels in the
        // tint color.
        holder.binding.thirdIcon.setColorFilter(holder.tint, PorterDuff.Mode.SRC_IN)
        holder.binding.secondIcon.setColorFilter(holder.tint, PorterDuff.Mode.SRC_IN)
        holder.binding.firstIcon.setColorFilter(holder.tint, PorterDuff.Mode.SRC_IN)

        // UserIcon에 담긴 리소스 ID로 아이콘 설정
        holder.binding.thirdIcon.setImageResource(item.recent)
        holder.binding.secondIcon.setImageResource(item.home)
        holder.binding.firstIcon.setImageResource(item.back)

        // Flushes the setIconItem change now; the filter and image calls above act on the views
        // directly and do not wait for it.
        holder.binding.executePendingBindings()
    }

    class IconDiffCallback : DiffUtil.ItemCallback<UserIcon>() {
        override fun areItemsTheSame(oldItem: UserIcon, newItem: UserIcon) = oldItem == newItem
        override fun areContentsTheSame(oldItem: UserIcon, newItem: UserIcon) = oldItem == newItem
    }
}
