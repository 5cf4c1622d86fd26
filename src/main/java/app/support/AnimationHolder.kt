package app.support

import android.content.Context
import android.view.animation.AnimationUtils

/**
 * Each animation is loaded on first access, and the same instance is returned afterwards. The
 * lambdas keep the context for the holder's lifetime.
 */
class AnimationHolder(context: Context) {
    val slideInLeft by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_in_left) }
    val slideInRight by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_in_right) }
    val slideInBottom by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_in_bottom) }
    val slideOutLeft by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_out_left) }
    val slideOutRight by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_out_right) }
    val slideOutBottom by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_out_bottom) }
}
