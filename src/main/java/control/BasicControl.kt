/*
 * Manages a button bar drawn as an overlay window by an accessibility service, which can sit on
 * the bottom, left or right screen edge. The panel view is inflated and bound to a
 * ControlViewModel lazily and added hidden to the window manager at construction. It is later
 * sized, styled and laid out by applyShapeOption from a ShapeOptionState and a ButtonCommand.
 * Window size and placement come from applyGravity, while the order of the five buttons and two
 * edge spacers inside the bar comes from applyConstraints; both are keyed on getControlGravity.
 * show and hideControl toggle visibility with optional edge animations, and release detaches the
 * view and cancels the shared coroutine scope.
 */
package control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import ace.jun.simplecontrol.service.AccService
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import app.common.ActionOption
import app.common.ButtonCommand
import app.common.ShapeOptionState
import app.common.SqlRepo
import app.databinding.ControlPanelBinding2 as ControlPanelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import app.launcher.setButtonIcon
import app.launcher.setVisibilityFromCommand
import app.support.AnimationHolder
import app.util.ViewUtils
import app.overlay.OverlayUtils
import util.getControlGravity
import util.getOverlayWindowType
import util.scaledDimension
import util.updateViewSafely

/**
 * Holds one overlay panel per instance. The init block touches binding, which pulls in controller
 * and the repository, so constructing the object inflates the view, obtains both database
 * instances and attaches the window on the calling thread.
 */
class BasicControl(@JvmField val service: AccService) {

    var hideJob: Job? = null
    /**
     * Main-thread scope handed to the view model; release cancels it, after which coroutines
     * launched in it no longer run.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main)

    // Share of the bar taken by each of the two edge spacers
    private val insetRatio = 0.045f

    /**
     * Single params object reused for window updates: applyTouchMode and applyShapeOption mutate
     * it in place and then push it with updateViewSafely, so a change made by one caller carries
     * into the next update.
     */
    val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            format = PixelFormat.TRANSLUCENT
            // Not focusable, so keys and input focus stay with the app underneath; applyTouchMode
            // later replaces this whole flags value rather than adding to it.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            type = getOverlayWindowType()
        }
    }

    /**
     * Built on first access of binding, because binding assigns it as its viewModel; the event
     * handler is given this panel.
     */
    val controller: ControlViewModel by lazy {
        val db = AppDatabase.getInstance(service)
        val db2 = AppDatabase2.getInstance(service)
        // Shared repository, created once under the companion's lock
        val sqlRepo = SqlRepo.instance ?: synchronized(SqlRepo) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a repository.
            SqlRepo.instance ?: SqlRepo(service, db, db2).also { SqlRepo.instance = it }
        }
        ControlViewModel(service, scope, sqlRepo, ControlEventHandler(this))
    }

    val binding: ControlPanelBinding by lazy {
        // Inflated against the service context with R.style.AppTheme applied, then bound;
        // assigning viewModel forces controller to be created together with the binding.
        ViewUtils.inflateView(service, R.layout.view_basic_control, R.style.AppTheme)
            .let(ControlPanelBinding::bind)
            .apply { viewModel = controller }
    }

    /**
     * Scratch rectangle passed to every scaledDimension call in shapeChange, which touches it only
     * on the main thread.
     */
    private val bounds: Rect by lazy { Rect() }
    @JvmField val animations = AnimationHolder(service)

    val accService: AccService get() = service

    init {
        // Added hidden; BasicControlTask loads the settings and places it, a swipe shows it.
        ViewUtils.setVisible(binding.root, false)
        // Attached only after hiding, so the window, whose default params are MATCH_PARENT in both
        // directions, is never visible before applyShapeOption sizes it.
        OverlayUtils.addViewSafely(service, binding.root, layoutParams)
        // Posted, so CoroutineStartRunnable runs on a later main-loop turn, after this constructor
        // has returned and the attach request has been made.
        binding.root.post(CoroutineStartRunnable(this))
    }

    /**
     * Scales the icon uniformly by style.iconSize, so 1.0 keeps its laid-out size and 1.5 draws it
     * 50% larger about its pivot. It then sets the icon image for the command using the style's
     * color and icon.
     */
    private fun styleIcon(iconView: AppCompatImageView, style: ShapeOptionState, command: String) {
        iconView.scaleX = style.iconSize
        iconView.scaleY = style.iconSize
        setButtonIcon(iconView, command, style.iconColor, style.icon)
    }

    /**
     * Switches between a bar that ignores outside touches and one that receives them; it returns
     * without effect until the view model holds an action option.
     */
    fun applyTouchMode(touchMode: ActionOption) {
        if (!controller.hasActionOption()) return
        controller.copyActionOption(touchMode)
        // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive MotionEvent.ACTION_OUTSIDE for touches
        // elsewhere on screen, and ToggleTouchListener gets those events. The other branch drops
        // that flag and the listener, so outside taps are no longer delivered.
        if (touchMode.outHide) {
            updateViewSafely(service, binding.root, layoutParams.apply { flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE })
            binding.root.setOnTouchListener(ToggleTouchListener(this))
        } else {
            updateViewSafely(service, binding.root, layoutParams.apply { flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE })
            binding.root.setOnTouchListener(null)
        }
    }

    /**
     * Does nothing when the root is not currently shown, so repeated calls have no effect.
     */
    fun hideControl(anim: Boolean) {
        if (!binding.root.isShown) return
        // The button container is set invisible before its slide-out starts; in the animated path
        // the root itself is not touched here.
        ViewUtils.setVisible(binding.buttonContainer, false)
        if (anim) {
            val container = binding.buttonContainer
            val gravity = getControlGravity(service)
            container.invalidate()
            // Picks the slide-out matching the edge the bar sits on; any other gravity starts no
            // animation but still schedules HideRunnable.
            when (gravity) {
                Gravity.BOTTOM -> container.startAnimation(animations.animHideBottom)
                Gravity.START -> container.startAnimation(animations.animHideLeft)
                Gravity.END -> container.startAnimation(animations.animHideRight)
            }
            // HideRunnable runs 100 ms later on the main thread rather than straight away; without
            // anim the root is hidden at once instead.
            binding.root.postDelayed(HideRunnable(binding), 100L)
        } else ViewUtils.setVisible(binding.root, false)
    }

    /**
     * Rebuilds the five-button layout inside buttonContainer for the given edge; it is skipped
     * entirely while the view model has no button command.
     */
    private fun applyConstraints(viewBinding: ControlPanelBinding, gravity: Int) {
        if (!controller.hasButtonCommand()) return
        // A new empty ConstraintSet rather than a clone of the container, so applyTo applies only
        // the constraints set below.
        val constraintSet = ConstraintSet()
        constraintSet.run {
            // Buttons bound to DISABLE become GONE. A GONE view takes no space in a chain, so with
            // two commands disabled the three remaining weighted buttons share the room between
            // the spacers.
            setVisibility(viewBinding.first.id, visibilityFor(controller.buttonCommand.click1))
            setVisibility(viewBinding.second.id, visibilityFor(controller.buttonCommand.click2))
            setVisibility(viewBinding.third.id, visibilityFor(controller.buttonCommand.click3))
            setVisibility(viewBinding.fourth.id, visibilityFor(controller.buttonCommand.click4))
            setVisibility(viewBinding.fifth.id, visibilityFor(controller.buttonCommand.click5))
            when (gravity) {
                // Horizontal chain from left to right: bottomDivider, first through fifth, then
                // topDivider, each tied to the container's top and bottom.
                Gravity.BOTTOM -> {
                    setHorizontalWeight(viewBinding.bottomDivider.id, 1f)
                    // Each spacer gets insetRatio of the container width, so the two take 9%
                    // together; on a 1080px bar that is about 49px each, leaving about 983px for
                    // the buttons.
                    constrainPercentWidth(viewBinding.bottomDivider.id, insetRatio)
                    setHorizontalWeight(viewBinding.topDivider.id, 1f)
                    constrainPercentWidth(viewBinding.topDivider.id, insetRatio)
                    // Equal weight 1 on every button gives each the same share along the chain; a
                    // vertical weight is set as well, although this chain runs horizontally.
                    setHorizontalWeight(viewBinding.first.id, 1f)
                    setVerticalWeight(viewBinding.first.id, 1f)
                    setHorizontalWeight(viewBinding.second.id, 1f)
                    setVerticalWeight(viewBinding.second.id, 1f)
                    setHorizontalWeight(viewBinding.third.id, 1f)
                    setVerticalWeight(viewBinding.third.id, 1f)
                    setHorizontalWeight(viewBinding.fourth.id, 1f)
                    setVerticalWeight(viewBinding.fourth.id, 1f)
                    setHorizontalWeight(viewBinding.fifth.id, 1f)
                    setVerticalWeight(viewBinding.fifth.id, 1f)

                    connect(viewBinding.bottomDivider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.bottomDivider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.bottomDivider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.topDivider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.topDivider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.topDivider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // Each button links to its neighbours on both sides, and these two-way links
                    // form the chain between the spacers.
                    connect(viewBinding.first.id, ConstraintSet.START, viewBinding.bottomDivider.id, ConstraintSet.END)
                    connect(viewBinding.first.id, ConstraintSet.END, viewBinding.second.id, ConstraintSet.START)
                    connect(viewBinding.first.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.first.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.second.id, ConstraintSet.START, viewBinding.first.id, ConstraintSet.END)
                    connect(viewBinding.second.id, ConstraintSet.END, viewBinding.third.id, ConstraintSet.START)
                    connect(viewBinding.second.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.second.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.third.id, ConstraintSet.START, viewBinding.second.id, ConstraintSet.END)
                    connect(viewBinding.third.id, ConstraintSet.END, viewBinding.fourth.id, ConstraintSet.START)
                    connect(viewBinding.third.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.third.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.fourth.id, ConstraintSet.START, viewBinding.third.id, ConstraintSet.END)
                    connect(viewBinding.fourth.id, ConstraintSet.END, viewBinding.fifth.id, ConstraintSet.START)
                    connect(viewBinding.fourth.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.fourth.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.fifth.id, ConstraintSet.START, viewBinding.fourth.id, ConstraintSet.END)
                    connect(viewBinding.fifth.id, ConstraintSet.END, viewBinding.topDivider.id, ConstraintSet.START)
                    connect(viewBinding.fifth.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.fifth.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                // Right edge: a vertical chain running from the top as bottomDivider, fifth,
                // fourth, third, second, first, topDivider, which is the reverse of the left-edge
                // order.
                Gravity.END -> {
                    setVerticalWeight(viewBinding.bottomDivider.id, 1f)
                    // Here the spacers take insetRatio of the container height, so on a 2000px
                    // tall bar each is 90px.
                    constrainPercentHeight(viewBinding.bottomDivider.id, insetRatio)
                    setVerticalWeight(viewBinding.topDivider.id, 1f)
                    constrainPercentHeight(viewBinding.topDivider.id, insetRatio)
                    setVerticalWeight(viewBinding.first.id, 1f)
                    setHorizontalWeight(viewBinding.first.id, 1f)
                    setVerticalWeight(viewBinding.second.id, 1f)
                    setHorizontalWeight(viewBinding.second.id, 1f)
                    setVerticalWeight(viewBinding.third.id, 1f)
                    setHorizontalWeight(viewBinding.third.id, 1f)
                    setHorizontalWeight(viewBinding.fourth.id, 1f)
                    setVerticalWeight(viewBinding.fourth.id, 1f)
                    setHorizontalWeight(viewBinding.fifth.id, 1f)
                    setVerticalWeight(viewBinding.fifth.id, 1f)

                    connect(viewBinding.bottomDivider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.bottomDivider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.bottomDivider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.topDivider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.topDivider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.topDivider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.fifth.id, ConstraintSet.TOP, viewBinding.bottomDivider.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.fifth.id, ConstraintSet.BOTTOM, viewBinding.fourth.id, ConstraintSet.TOP)
                    connect(viewBinding.fifth.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.fifth.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.fourth.id, ConstraintSet.TOP, viewBinding.fifth.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.fourth.id, ConstraintSet.BOTTOM, viewBinding.third.id, ConstraintSet.TOP)
                    connect(viewBinding.fourth.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.fourth.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.third.id, ConstraintSet.TOP, viewBinding.fourth.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.third.id, ConstraintSet.BOTTOM, viewBinding.second.id, ConstraintSet.TOP)
                    connect(viewBinding.third.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.third.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.second.id, ConstraintSet.TOP, viewBinding.third.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.second.id, ConstraintSet.BOTTOM, viewBinding.first.id, ConstraintSet.TOP)
                    connect(viewBinding.second.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.second.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.first.id, ConstraintSet.TOP, viewBinding.second.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.first.id, ConstraintSet.BOTTOM, viewBinding.topDivider.id, ConstraintSet.TOP)
                    connect(viewBinding.first.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.first.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                // Left edge: the same vertical chain, but from the top as bottomDivider, first
                // through fifth, then topDivider.
                Gravity.START -> {
                    setVerticalWeight(viewBinding.bottomDivider.id, 1f)
                    constrainPercentHeight(viewBinding.bottomDivider.id, insetRatio)
                    setVerticalWeight(viewBinding.topDivider.id, 1f)
                    constrainPercentHeight(viewBinding.topDivider.id, insetRatio)
                    setVerticalWeight(viewBinding.first.id, 1f)
                    setHorizontalWeight(viewBinding.first.id, 1f)
                    setVerticalWeight(viewBinding.second.id, 1f)
                    setHorizontalWeight(viewBinding.second.id, 1f)
                    setVerticalWeight(viewBinding.third.id, 1f)
                    setHorizontalWeight(viewBinding.third.id, 1f)
                    setHorizontalWeight(viewBinding.fourth.id, 1f)
                    setVerticalWeight(viewBinding.fourth.id, 1f)
                    setHorizontalWeight(viewBinding.fifth.id, 1f)
                    setVerticalWeight(viewBinding.fifth.id, 1f)

                    connect(viewBinding.bottomDivider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(viewBinding.bottomDivider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.bottomDivider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.topDivider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(viewBinding.topDivider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.topDivider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.first.id, ConstraintSet.TOP, viewBinding.bottomDivider.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.first.id, ConstraintSet.BOTTOM, viewBinding.second.id, ConstraintSet.TOP)
                    connect(viewBinding.first.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.first.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.second.id, ConstraintSet.TOP, viewBinding.first.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.second.id, ConstraintSet.BOTTOM, viewBinding.third.id, ConstraintSet.TOP)
                    connect(viewBinding.second.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.second.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.third.id, ConstraintSet.TOP, viewBinding.second.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.third.id, ConstraintSet.BOTTOM, viewBinding.fourth.id, ConstraintSet.TOP)
                    connect(viewBinding.third.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.third.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.fourth.id, ConstraintSet.TOP, viewBinding.third.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.fourth.id, ConstraintSet.BOTTOM, viewBinding.fifth.id, ConstraintSet.TOP)
                    connect(viewBinding.fourth.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.fourth.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(viewBinding.fifth.id, ConstraintSet.TOP, viewBinding.fourth.id, ConstraintSet.BOTTOM)
                    connect(viewBinding.fifth.id, ConstraintSet.BOTTOM, viewBinding.topDivider.id, ConstraintSet.TOP)
                    connect(viewBinding.fifth.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(viewBinding.fifth.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }
        }
        // Applies the set to the container's children; for a gravity outside the three cases, only
        // the visibility changes take effect.
        constraintSet.applyTo(viewBinding.buttonContainer)
    }

    /**
     * Sizes and anchors a window for the bar's edge. Side bars are edgeSize pixels wide, full
     * height and centered vertically, while a bottom bar is full width and edgeSize tall. Any
     * other stickyEdge leaves params untouched. It only mutates params, so the caller must push
     * them to the window.
     */
    private fun applyGravity(params: WindowManager.LayoutParams, stickyEdge: Int, edgeSize: Int) {
        when (stickyEdge) {
            Gravity.END -> params.apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                width = edgeSize
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            Gravity.START -> params.apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                width = edgeSize
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            Gravity.BOTTOM -> params.apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = edgeSize
            }
        }
    }

    /**
     * Shows or hides each of the five buttons from its command slot, pairing click1 with first
     * through click5 with fifth, then refreshes all icons. Unlike applyConstraints, it works on
     * the views directly and does not check the view model for a button command.
     */
    internal fun updateVisibilityFromCommand(
        command: ButtonCommand,
        style: ShapeOptionState,
    ) {
        with(binding) {
            first.setVisibilityFromCommand(command.click1)
            second.setVisibilityFromCommand(command.click2)
            third.setVisibilityFromCommand(command.click3)
            fourth.setVisibilityFromCommand(command.click4)
            fifth.setVisibilityFromCommand(command.click5)

            bindIcons(this, style, command)
        }
    }

    /**
     * Full restyle in order: background, icons, window size and placement, then inner layout. The
     * window is updated last, so the new params are pushed in one call.
     */
    internal fun applyShapeOption(style: ShapeOptionState, command: ButtonCommand) {
        binding.buttonContainer.setBackgroundColor(style.color)
        bindIcons(binding, style, command)
        val gravity = getControlGravity(service)
        // style.height is truncated to whole pixels, so 48.9 becomes 48; it sets the bar's
        // thickness across the edge on whichever side the bar sits.
        applyGravity(layoutParams, gravity, style.height.toInt())
        applyConstraints(binding, gravity)
        updateViewSafely(service, binding.root, layoutParams)
    }

    /**
     * Pairs ivButton1 through ivButton5 with click1 through click5 in order; every icon gets the
     * same scale, color and icon from style.
     */
    private fun bindIcons(
        frames: ControlPanelBinding,
        style: ShapeOptionState,
        command: ButtonCommand,
    ) {
        styleIcon(frames.ivButton1, style, command.click1)
        styleIcon(frames.ivButton2, style, command.click2)
        styleIcon(frames.ivButton3, style, command.click3)
        styleIcon(frames.ivButton4, style, command.click4)
        styleIcon(frames.ivButton5, style, command.click5)
    }

    /**
     * Case-sensitive exact match: only DISABLE hides a button, while lower-case disable or any
     * other text leaves it visible.
     */
    private fun visibilityFor(command: String): Int {
        return if (command == "DISABLE") View.GONE else View.VISIBLE
    }

    /**
     * Returns at once when the root is already shown; otherwise it starts the auto-hide timer in
     * the view model before making the root visible.
     */
    fun show(anim: Boolean) {
        if (binding.root.isShown) return
        controller.scheduleAutoHide()
        ViewUtils.setVisible(binding.root, true)
        // ShowRunnable is posted, so it runs after this call returns, with the root already set
        // visible.
        binding.root.post(ShowRunnable(binding, anim, this))
    }

    /**
     * Adds the panel to its window if needed and applies shape and command.
     */
    internal fun showOverlay(style: ShapeOptionState, command: ButtonCommand) {
        OverlayUtils.addViewSafely(service, binding.root, layoutParams)
        applyShapeOption(style, command)
    }

    /**
     * Same as updateVisibilityFromCommand, with the two arguments in the opposite order.
     */
    internal fun bindButtons(command: ButtonCommand, style: ShapeOptionState) = updateVisibilityFromCommand(command, style)

    /**
     * Scales shape and copies it into the view model's shape option; see getShapeData.
     */
    internal suspend fun updateShapeSuspend(shape: ShapeOptionState) = getShapeData(shape)

    /**
     * Public entry to applyGravity that works on any params object, not only layoutParams.
     */
    fun updateLayoutParams(params: WindowManager.LayoutParams, stickyEdge: Int, edgeSize: Int) =
        applyGravity(params, stickyEdge, edgeSize)

    /**
     * Public entry to applyConstraints for a given binding and edge.
     */
    fun updateOrientation(viewBinding: ControlPanelBinding, gravity: Int) = applyConstraints(viewBinding, gravity)

    /**
     * Detaches the panel and cancels scope, which stops coroutines started in it; showOverlay is
     * the method here that adds the view back.
     */
    fun release() {
        OverlayUtils.removeViewSafely(service, binding.root)
        scope.cancel()
    }

    /**
     * The returned object is the view model's shapeOption, not the argument; shape itself is
     * scaled in place before its values are copied over.
     */
    internal suspend fun getShapeData(shape: ShapeOptionState): ShapeOptionState {
        return controller.shapeOption.apply {
            copyFrom(shapeChange(shape))
        }
    }

    internal suspend fun shapeChange(shape: ShapeOptionState): ShapeOptionState {
        // Switches to the main thread because scaledDimension reads binding.root and is given the
        // shared bounds rectangle.
        withContext(Dispatchers.Main) {
            shape.apply {
                height = binding.root.scaledDimension(height, bounds)
                floatingSize = binding.root.scaledDimension(floatingSize, bounds)
                shortSize = binding.root.scaledDimension(shortSize, bounds)
                longSize = binding.root.scaledDimension(longSize, bounds)
            }
        }
        // Returns the same instance it was given, now holding the scaled height, floating, short
        // and long sizes.
        return shape
    }
}
