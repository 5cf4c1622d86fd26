/*
 * A material switch that wires its own handlers when it is built: clicks go to ActionClickListener
 * with this switch and 1, and checked changes go to FromUserCheckedListener. It also carries a
 * public fromUser flag and an optional ToggleListener.
 */
package ace.jun.simplecontrol.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import listener.FromUserCheckedListener
import app.dialog.ActionClickListener
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchUser : SwitchMaterial {

    var fromUser: Boolean = false
    var fromUserCheckChangeListener: ToggleListener? = null

    /**
     * This is the only constructor, so every instance needs a context and an attribute set, as XML
     * inflation gives.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setOnClickListener(ActionClickListener(this, 1))
        setOnCheckedChangeListener(FromUserCheckedListener(this))
    }

    interface ToggleListener {
        fun onCheckedChanged(switch: CompoundButton, checked: Boolean)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
