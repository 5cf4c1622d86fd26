/*
 * Loads six slide animations from the app's resources, each through a lazy delegate, so an
 * animation is only inflated when something first reads it. The panel-facing names wrap these same
 * instances. The show animations are Lazy fields, exposed to Java by @JvmField. The hide
 * animations are plain getters.
 */
package app.support

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AnimationHolder(context: Context) {
    val slideInLeft by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_in_left) }
    val slideInRight by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_in_right) }
    val slideInBottom by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_in_bottom) }
    val slideOutLeft by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_out_left) }
    val slideOutRight by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_out_right) }
    val slideOutBottom by lazy { AnimationUtils.loadAnimation(context, ace.jun.simplecontrol.R.anim.slide_out_bottom) }

    // The names the panels use: show as Lazy fields (read from Java), hide as animations.
    @JvmField
    val animShowLeft: Lazy<Animation> = lazy { slideInLeft }
    @JvmField
    val animShowRight: Lazy<Animation> = lazy { slideInRight }
    @JvmField
    val animShowBottom: Lazy<Animation> = lazy { slideInBottom }
    /**
     * Each read returns the one cached Animation, so every caller of a hide getter shares the same
     * instance.
     */
    val animHideLeft: Animation get() = slideOutLeft
    val animHideRight: Animation get() = slideOutRight
    val animHideBottom: Animation get() = slideOutBottom
}
