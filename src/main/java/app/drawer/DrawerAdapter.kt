/*
 * Shows drawer items as grid thumbnails and launches the tapped app. A tap tries the exact
 * launcher component first, then the package's default launch intent, then its store page. After
 * any of these outcomes it closes the attached dialog. Holders carry the dialog so that the click
 * handlers can reach it.
 */
package app.drawer

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailBaseBinding
import app.util.setOnSafeClickListener

class DrawerAdapter(val dialog: Dialog?) : ListAdapter<DrawerItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item holders get bound; any other holder is left untouched.
        if (holder !is ItemViewHolder) return
        val item = getItem(position)
        val binding = holder.binding
        with(binding) {
            // Holders are recycled, so the old icon is cleared before the new item's image loads.
            thumbnailImage.setImageDrawable(null)
            this.item = item
            root.setOnSafeClickListener {
                val context = root.context
                val pkName = item.packageName
                val launchName = item.launchName
                // Tells the fallback below whether the direct component launch worked.
                var launched = false
                try {
                    val cn = ComponentName(pkName, launchName)
                    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn)
                    // The same flag value is applied again in the fallback launch.
                    intent.flags = 0x13200000
                    context.startActivity(intent)
                    launched = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 起動に失敗した場合Launchatyvityから起動
                if (!launched) {
                    try {
                        // The intent from this call and the start request both sit inside the try,
                        // so any exception here sends the user to the store page.
                        val intent = context.packageManager.getLaunchIntentForPackage(pkName)
                        intent?.flags = 0x13200000
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // 起動に失敗した場合マーケットへ誘導
                        e.printStackTrace()
                        val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse("market://details?id=$pkName")
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // This runs when no installed app handles the store link.
                            Toast.makeText(context, "The device does not support this feature.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // The dialog is dismissed whichever launch path ran, including after the toast.
                holder.dialog?.dismiss()
            }
            root.setOnLongClickListener(AppInfoClickListener(this, item, holder))
            // Applies the binding now, so the recycled view shows this item in the current frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ThumbnailBaseBinding>(
            inflater, R.layout.list_drawer_app_item, parent, false
        )
        // Each holder keeps the adapter's dialog so the click handler can dismiss it.
        return ItemViewHolder(dialog, binding)
    }

    class ItemViewHolder(@JvmField val dialog: Dialog?, val binding: ThumbnailBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Identity uses data-class equality over all fields; contents compare only launchName.
     */
    class DiffCallback : DiffUtil.ItemCallback<DrawerItem>() {
        override fun areItemsTheSame(oldItem: DrawerItem, newItem: DrawerItem): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: DrawerItem, newItem: DrawerItem): Boolean {
            return oldItem.launchName == newItem.launchName
        }
    }
}
