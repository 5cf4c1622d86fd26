package app.util

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

// Extension forms of the ViewUtils helpers, for callers that write view.setVisible(...)

fun View.setOnSafeClickListener(block: () -> Unit) = ViewUtils.setOnSafeClickListener(this, block)

fun View.setVisible(isVisible: Boolean) = ViewUtils.setVisible(this, isVisible)

fun inflateView(context: Context, view: Int, theme: Int): View = ViewUtils.inflateView(context, view, theme)

/**
 * Shows the drawable and starts it when it is animated (an animated-vector plays once).
 */
fun ImageView.animateDrawable(@DrawableRes resId: Int) {
    val drawable = AppCompatResources.getDrawable(context, resId) ?: return
    setImageDrawable(drawable)
    (drawable as? Animatable)?.start()
}
