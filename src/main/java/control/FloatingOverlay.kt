/*
 * Places a small touch strip on screen as an overlay window and keeps its size, position and tint
 * in step with stored state. Construction adds the lazily built FrameLayout to the window manager
 * and posts a follow-up action to it. Swipes on the strip go through SwipeTouchListener to
 * ShowOnTouchListener. Sizing takes two steps: animateOverlay fills the AutoActiveState's size and
 * height on the IO dispatcher, then updateLayout turns them into minimum dimensions and an offset
 * along the edge chosen by toast gravity. The layout params and one reused Rect are shared by
 * every update, and release removes the view and cancels the main-thread scope.
 */
package control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import ace.jun.simplecontrol.service.AccService
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.common.AutoActiveState
import app.common.SqlRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import overlay.addViewSafely
import overlay.getOverlayWindowType
import overlay.getSnackbarGravity
import overlay.getToastGravity
import overlay.updateViewSafely
import app.support.SwipeTouchListener
import app.util.ViewUtils
import app.overlay.OverlayUtils
import kotlinx.coroutines.cancel

/**
 * listener may be null, and a swipe then has no effect.
 */
class FloatingOverlay(val service: AccService, val listener: BasicControl?) {

    @JvmField var job: Job? = null
    /**
     * Main-dispatcher scope for this overlay's coroutines; once release cancels it, coroutines
     * launched in it are cancelled at once.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // Shared repository instance, created once under the companion lock
    val repository: SqlRepo = run {
        val database = AppDatabase.get(service)
        val database2 = AppDatabase2.get(service)
        // The outer null check skips the lock once an instance exists, and the inner one stops two
        // threads that both passed the first check from each creating a repository.
        SqlRepo.instance ?: synchronized(SqlRepo) {
            SqlRepo.instance ?: SqlRepo(service, database, database2).also { SqlRepo.instance = it }
        }
    }

    val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            this.gravity = getSnackbarGravity(service)
            this.width = WindowManager.LayoutParams.WRAP_CONTENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.format = PixelFormat.TRANSLUCENT
            // The window never takes key focus and may lay out over the whole screen area.
            this.flags = (
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
            this.type = getOverlayWindowType()
        }
    }

    private val swipeSize: Int by lazy {
        service.resources.getDimensionPixelSize(R.dimen.point_active_swipe)
    }

    private val background by lazy {
        ViewUtils.createRoundedBackground(
            service.resources.getDimensionPixelSize(R.dimen.active_corner).toFloat(), 0
        )
    }

    /**
     * swipeSize, a pixel dimension from resources, is handed to SwipeTouchListener, and the swipes
     * it reports reach ShowOnTouchListener.
     */
    private val touchListener: SwipeTouchListener by lazy {
        SwipeTouchListener(swipeSize, ShowOnTouchListener(this))
    }

    val overlayLayout: FrameLayout by lazy {
        FrameLayout(service).apply {
            this.setOnTouchListener(touchListener)
            ViewCompat.setBackground(this, this@FloatingOverlay.background)
        }
    }

    /**
     * One Rect, created on first use, is refilled by every updateLayout call rather than allocated
     * each time.
     */
    val rect = lazy(RectSupplier)

    init {
        // This first access builds the layout, its touch listener and its background, and all
        // properties above are already set because initializers run in declaration order.
        addViewSafely(service, overlayLayout, layoutParams)
        // View.post runs the action from the view's message queue, so it comes after the add, not
        // inside the constructor.
        overlayLayout.post(
            PostLayoutAction(this, 0)
        )
    }

    /**
     * The fill is the accent colour in setting mode and transparent otherwise; the background is
     * set again so the view picks up the new fill.
     */
    fun updateTint() {
        when {
            service.settingMode -> {
                background.setFillColor(
                    ColorStateList.valueOf(ContextCompat.getColor(service, R.color.colorAccent))
                )
                ViewCompat.setBackground(overlayLayout, background)
            }

            !service.settingMode -> {
                background.setFillColor(
                    ColorStateList.valueOf(Color.TRANSPARENT)
                )
                ViewCompat.setBackground(overlayLayout, background)
            }

        }
    }

    /**
     * Runs with PostLayoutAction after a refresh is launched: the tint follows the setting mode.
     */
    fun refresh() = updateTint()

    /**
     * Forwards to the companion version with this overlay; change is the same call under another
     * name.
     */
    suspend fun animateOverlay(autoActiveState: AutoActiveState) = animateOverlay(this, autoActiveState)

    fun updateLayout(overlayLayout: FrameLayout, autoActiveState: AutoActiveState) =
        updateLayout(this, overlayLayout, autoActiveState)

    suspend fun change(autoActiveState: AutoActiveState) = animateOverlay(autoActiveState)

    /**
     * Alias of updateLayout.
     */
    fun applyState(overlayLayout: FrameLayout, autoActiveState: AutoActiveState) = updateLayout(overlayLayout, autoActiveState)

    /**
     * The view is removed first, then the scope is cancelled, which stops any refresh still
     * running in it.
     */
    fun release() {
        OverlayUtils.removeViewSafely(service, overlayLayout)
        scope.cancel()
    }

    object RectSupplier : () -> Rect {
        override fun invoke(): Rect = Rect()
    }
    companion object {
        suspend fun animateOverlay(
            overlay: FloatingOverlay,
            autoActiveState: AutoActiveState
        ): AutoActiveState {
            // Both values are computed on the IO dispatcher one after the other, and the size is
            // written to the state before the second runs, so that call gets the state already
            // holding it; the same object is returned.
            autoActiveState.size = withContext(Dispatchers.IO, HeightCalcContinuation(overlay, autoActiveState))
            autoActiveState.height = withContext(Dispatchers.IO, WidthCalcContinuation(overlay, autoActiveState))
            return autoActiveState
        }

        fun updateLayout(
            overlay: FloatingOverlay,
            overlayLayout: FrameLayout,
            autoActiveState: AutoActiveState
        ) {
            // At a bottom toast gravity, size becomes the minimum width and height the minimum
            // height; at any other gravity the two swap, so size always runs along the edge.
            val sizeByWidth = autoActiveState.size.toInt()
            if (overlayLayout.context.getToastGravity() == Gravity.BOTTOM) {
                overlayLayout.minimumWidth = sizeByWidth
            } else {
                overlayLayout.minimumHeight = sizeByWidth
            }

            val heightByHeight = autoActiveState.height.toInt()
            if (overlayLayout.context.getToastGravity() == Gravity.BOTTOM) {
                overlayLayout.minimumHeight = heightByHeight
            } else {
                overlayLayout.minimumWidth = heightByHeight
            }

            // position is scaled by the visible frame's width or height, so it works as a fraction
            // of that edge.
            val position = autoActiveState.position

            val lp = overlay.layoutParams
            val rect = overlay.rect.value
            // Fills the shared rect with the visible display frame that the offsets below are
            // measured against.
            overlayLayout.getWindowVisibleDisplayFrame(rect)

            if (overlayLayout.context.getToastGravity() == Gravity.BOTTOM) {
                lp.y = 0
                // Centres the view on that point: a frame width of 1080, position 0.5 and minimum
                // width 200 give x = 540 - 100 = 440.
                lp.x = (ViewUtils.getVisibleFrameWidth(overlayLayout, rect) * position).toInt() - (overlayLayout.minimumWidth / 2)
            } else {
                lp.y =
                    (ViewUtils.getVisibleFrameHeight(overlayLayout, rect) * position).toInt() - (overlayLayout.minimumHeight / 2)
                lp.x = 0
            }

            // Pushes the new offsets and the view's minimum sizes to the window manager.
            overlayLayout.context.updateViewSafely(overlayLayout, overlay.layoutParams)
        }
    }

}
