package app.control

import ace.jun.simplecontrol.MainFragment
import ace.jun.simplecontrol.R
import androidx.lifecycle.Observer

/**
 * Points the option section's arrow up while the section is open and down while it is closed.
 */
class ExpandStateObserver(private val fragment: MainFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.viewBinding.layoutMainContainer.layoutCommandExpand.aivExpand.setImageResource(
            if (value == true) R.drawable.ic_expend_less else R.drawable.ic_expend_more
        )
    }
}
