/*
 * Manages a floating bar of five buttons that an accessibility service adds as an overlay window
 * and docks at the bottom, left or right screen edge. show and showAtPosition run the same steps
 * in order: rebuild the button chain in applyConstraints, compute size and offsets in
 * layoutForPosition, push windowParams to the window manager, then make the root visible. Sizes,
 * colours and touch behaviour come from the shape, action and command options held by controller,
 * and every layout step returns early while the option it needs is missing. windowParams is shared
 * state: its gravity records which edge the bar sits on, and resizeRoot and hide read it back to
 * choose orientation and animation. The constructor adds the hidden view to the window, and
 * release removes it and cancels scope.
 */
package control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import ace.jun.simplecontrol.service.AccService
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import app.common.ActionOption
import app.common.ButtonCommand
import app.common.ShapeOptionState
import app.common.SqlRepo
import app.databinding.ButtonBarBinding
import app.launcher.setButtonIcon
import app.launcher.setVisibilityFromCommand
import app.support.AnimationHolder
import app.overlay.OverlayUtils
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Creating an instance has side effects: init forces binding, inflates the layout and adds it to
 * the window straight away, so construct it only where overlay permission is already in place.
 */
class CustomControl(private val service: AccService) {

    var state: Job? = null
    /**
     * Handed to the controller; release cancels it, so coroutines started from it stop when the
     * overlay is removed.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Fraction of the container's length given to each end spacer in applyConstraints; for a
     * bottom bar 1000 px wide each spacer is about 45 px, leaving the rest for the five weighted
     * buttons.
     */
    private val margin = 0.045F
    /**
     * One shared instance is mutated by layoutForPosition, resizeRoot and applyTouchMode and
     * pushed with updateViewLayout; FLAG_NOT_FOCUSABLE keeps key focus with the window underneath.
     */
    val windowParams by lazy {
        WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            type = OverlayUtils.getOverlayWindowType()
        }
    }
    /**
     * The repository singleton uses double-checked locking on SqlRepo, so concurrent first access
     * still builds only one repo; this control is passed in to the event handler.
     */
    val controller by lazy {
        val context = service
        val database = AppDatabase.getInstance(context)
        val database2 = AppDatabase2.getInstance(context)
        val repo = SqlRepo.instance ?: synchronized(SqlRepo) {
            SqlRepo.instance ?: SqlRepo(context, database, database2).also { SqlRepo.instance = it }
        }
        ControlStateHolder(
            context,
            scope,
            repo,
            ActiveEventHandler(this)
        )
    }
    /**
     * First touched in init; data binding reads button state from controller through viewModel.
     */
    val binding by lazy {
        val inflated = ViewUtils.inflateView(service, R.layout.view_custom_control, R.style.AppTheme)
        ButtonBarBinding.bind(inflated).also { it.viewModel = controller }
    }
    /**
     * Only used by layoutForPosition to look up the left edge of the visible frame for touch
     * placement.
     */
    private val rootView = View(service)
    /**
     * Scratch rectangle reused by every frame measurement, so its contents are only meaningful
     * straight after the call that filled it.
     */
    val tempRect by lazy { Rect() }
    /**
     * Supplies the hide animations that hide picks by gravity.
     */
    val animator = AnimationHolder(service)

    init {
        // Added hidden; CustomControlTask loads the settings, a strip's swipe shows it.
        ViewUtils.setVisible(binding.root, false)
        // Posting on the root's own queue makes the runnable run on the main thread after this
        // constructor has returned and the fields are set.
        OverlayUtils.addViewSafely(service, binding.root, windowParams)
        binding.root.post(ScopeLaunchRunnable(this))
    }

    /**
     * Shows the bar centred on the edge given by the ordinal of its Position.
     */
    fun showAtTouch(position: Int, event: MotionEvent?, animate: Boolean) =
        show(Position.entries[position], event, animate)

    /**
     * Always docks at the bottom; with no touch event layoutForPosition centres the bar
     * horizontally.
     */
    fun showControl(animate: Boolean) = show(Position.BOTTOM, null, animate)

    /**
     * Returns the root view whether or not it was showing.
     */
    fun hideControl(animate: Boolean): View = hide(animate)

    /**
     * Removes the window first, then cancels scope; call it once when the service tears the
     * overlay down.
     */
    fun release() {
        OverlayUtils.removeViewSafely(service, binding.root)
        scope.cancel()
    }

    /**
     * shapeChange scales the argument in place, then its values are copied into the controller's
     * held option, and that held instance, not the argument, is returned.
     */
    suspend fun applyShape(shape: ShapeOptionState): ShapeOptionState {
        val option = controller.shapeOption
        val result = shapeChange(shape)
        option.copyFrom(result)

        return option
    }

    /**
     * Runs on Main because scaledDimension measures binding.root; only the four size fields are
     * rescaled, colours and icon settings pass through unchanged, and the same object is returned.
     */
    suspend fun shapeChange(shape: ShapeOptionState): ShapeOptionState {
        withContext(Dispatchers.Main) {
            with(shape) {
                height = OverlayUtils.scaledDimension(binding.root, height, tempRect)
                floatingSize = OverlayUtils.scaledDimension(binding.root, floatingSize, tempRect)
                shortSize = OverlayUtils.scaledDimension(binding.root, shortSize, tempRect)
                longSize = OverlayUtils.scaledDimension(binding.root, longSize, tempRect)
            }
        }

        return shape
    }

    /**
     * Frames first and fifth follow click1 to click5 in order, then the icons are refreshed with
     * the same pairing.
     */
    fun applyFrameSettings(command: ButtonCommand, shape: ShapeOptionState) {
        with(binding) {
            first.setVisibilityFromCommand(command.click1)
            second.setVisibilityFromCommand(command.click2)
            third.setVisibilityFromCommand(command.click3)
            fourth.setVisibilityFromCommand(command.click4)
            fifth.setVisibilityFromCommand(command.click5)

            setupButtons(this, shape, command)
        }
    }

    /**
     * Does nothing until a shape option exists; colour comes from the shape argument, but every
     * size is read from controller.shapeOption.
     */
    fun resizeRoot(shape: ShapeOptionState, command: ButtonCommand) {
        if (controller.hasShapeOption()) {
            val binding = this.binding
            with(binding) {
                ViewUtils.setCornerBackground(buttonContainer, shape.color)
                setupButtons(this, shape, command)

                with(root) {
                    val px = controller.shapeOption.height.toInt()
                    // Gravity START or BOTTOM means a bottom bar, so thickness is its height; any
                    // other gravity is a side bar, where thickness is width.
                    if (windowParams.gravity == (Gravity.START or Gravity.BOTTOM)) {
                        layoutParams.height = px
                    } else {
                        layoutParams.width = px
                    }
                }

                with(binding.root) {
                    val gravity = windowParams.gravity
                    if (controller.hasShapeOption()) {
                        val isPortrait = ViewUtils.isPortrait()
                        val px: Int
                        if (gravity == (Gravity.START or Gravity.BOTTOM)) {
                            // Bottom bar length is shortSize in portrait and longSize in
                            // landscape, centred in the visible frame: frame 1080 wide, bar 600
                            // gives x = 540 - 300 = 240.
                            px = if (isPortrait) controller.shapeOption.shortSize.toInt() else controller.shapeOption.longSize.toInt()

                            layoutParams.width = px
                            windowParams.x = ViewUtils.getVisibleFrameWidth(this, tempRect).div(2) -
                                    (layoutParams.width.div(2))
                        } else {
                            // Side bar length is longSize in portrait; in landscape it is capped
                            // at the visible frame height so it cannot overflow. Centring: frame
                            // height 2000 and bar 800 give y = 1000 - 400 = 600.
                            px = if (isPortrait) {
                                controller.shapeOption.longSize.toInt()
                            } else {
                                minOf(
                                    controller.shapeOption.shortSize.toInt(),
                                    ViewUtils.getVisibleFrameHeight(this, tempRect)
                                )
                            }

                            layoutParams.height = px
                            val height = ViewUtils.getVisibleFrameHeight(this, tempRect)

                            windowParams.y = height.div(2) - (layoutParams.height.div(2))
                        }
                    }

                    // Without this call only the view's layoutParams change; the window keeps its
                    // old size and offset.
                    OverlayUtils.updateViewLayout(service, this, windowParams)
                }
            }
        }
    }

    /**
     * Returns at once when already hidden. The button container is hidden immediately; with
     * animate, an edge-specific animation starts and the root is hidden 100 ms later. A gravity
     * matching none of the three cases gets no animation but is still hidden after the delay.
     */
    fun hide(animate: Boolean): View {
        val binding = this.binding
        if (!binding.root.isShown) {
            return binding.root
        }

        ViewUtils.setVisible(binding.buttonContainer, false)
        if (animate) {
            val container = binding.buttonContainer
            val gravity = windowParams.gravity
            container.invalidate()
            when (gravity) {
                Gravity.START or Gravity.TOP -> container.startAnimation(animator.animHideLeft)
                Gravity.END or Gravity.TOP -> container.startAnimation(animator.animHideRight)
                Gravity.START or Gravity.BOTTOM -> container.startAnimation(animator.animHideBottom)
            }
            binding.root.postDelayed({ ViewUtils.setVisible(binding.root, false) }, 100L)
        } else {
            ViewUtils.setVisible(binding.root, false)
        }

        return this.binding.root
    }

    /**
     * Fills the view's layoutParams and windowParams for the chosen edge but never pushes them;
     * callers must call updateViewLayout afterwards. Without both action and shape options it
     * changes nothing.
     */
    fun layoutForPosition(view: View, position: Position, event: MotionEvent?) {
        if (!controller.hasActionOption()) {
            return
        }

        if (!controller.hasShapeOption()) {
            return
        }

        val isPortrait = ViewUtils.isPortrait()
        when (position) {
            // Bottom: thickness is shapeOption.height, y = 0 keeps it flush with the bottom, and
            // length follows orientation as in resizeRoot.
            Position.BOTTOM -> {
                view.layoutParams.height = controller.shapeOption.height.toInt()
                view.layoutParams.width = if (isPortrait) {
                    controller.shapeOption.shortSize.toInt()
                } else {
                    controller.shapeOption.longSize.toInt()
                }

                windowParams.gravity = Gravity.START or Gravity.BOTTOM
                windowParams.y = 0

                // Centred mode ignores the touch and uses the full screen width for the centre.
                if (controller.actionOption.centered) {
                    windowParams.x = ViewUtils.getScreenWidth().div(2) -
                            (view.layoutParams.width.div(2))
                } else {
                    event?.let {
                        val rawX = it.rawX.toInt()
                        // Left edge of the visible frame, with a fallback when it can't be measured
                        val frameLeft = runCatching {
                            rootView.getWindowVisibleDisplayFrame(tempRect)
                            tempRect.left
                        }.getOrElse {
                            ViewUtils.getStatusBarHeight(rootView.context)
                        }

                        // Centres the bar under the finger: rawX 700, frame left 0 and width 400
                        // give x = 700 - 0 - 200 = 500.
                        windowParams.x = (rawX - frameLeft -
                                (view.layoutParams.width.div(2)))
                    } ?: run {
                        windowParams.x = ViewUtils.getScreenWidth().div(2) -
                                (view.layoutParams.width.div(2))
                    }
                }
            }
            // Left: the bar is rotated, so thickness becomes width and length becomes height, with
            // the same landscape cap as resizeRoot.
            Position.LEFT -> {
                view.layoutParams.width = controller.shapeOption.height.toInt()
                view.layoutParams.height =
                    if (isPortrait) {
                        controller.shapeOption.longSize.toInt()
                    } else {
                        minOf(
                            controller.shapeOption.shortSize.toInt(),
                            ViewUtils.getVisibleFrameHeight(view, tempRect)
                        )
                    }

                // Gravity TOP makes y a distance from the top, so x = 0 pins the bar to the left
                // edge.
                windowParams.gravity = Gravity.START or Gravity.TOP
                windowParams.x = 0

                if (controller.actionOption.centered) {
                    windowParams.y = ViewUtils.getVisibleFrameHeight(view, tempRect).div(2) -
                            view.layoutParams.height.div(2)
                } else {
                    event?.let {
                        val rawY = it.rawY.toInt()
                        val top = ViewUtils.getVisibleFrameTop(view, tempRect)

                        // Centres the bar on the touch in frame coordinates: rawY 1200, height 600
                        // and frame top 80 give y = 1200 - 300 - 80 = 820.
                        windowParams.y = rawY -
                                (view.layoutParams.height.div(2)) - top
                    } ?: run {
                        windowParams.y = ViewUtils.getVisibleFrameHeight(view, tempRect).div(2) -
                                view.layoutParams.height.div(2)
                    }
                }

            }
            // Right: identical sizing and vertical placement to the left case; only gravity
            // differs.
            Position.RIGHT -> {
                view.layoutParams.width = controller.shapeOption.height.toInt()
                view.layoutParams.height =
                    if (isPortrait) {
                        controller.shapeOption.longSize.toInt()
                    } else {
                        minOf(
                            controller.shapeOption.shortSize.toInt(),
                            ViewUtils.getVisibleFrameHeight(view, tempRect)
                        )
                    }

                // With END gravity, x = 0 is measured from the right edge, so the bar sits flush
                // against it.
                windowParams.gravity = Gravity.TOP or Gravity.END
                windowParams.x = 0

                if (controller.actionOption.centered) {
                    windowParams.y = ViewUtils.getVisibleFrameHeight(view, tempRect).div(2) -
                            view.layoutParams.height.div(2)
                } else {
                    event?.let {
                        val rawY = it.rawY.toInt()
                        val top = ViewUtils.getVisibleFrameTop(view, tempRect)

                        windowParams.y = rawY -
                                (view.layoutParams.height.div(2)) - top
                    } ?: run {
                        windowParams.y = ViewUtils.getVisibleFrameHeight(view, tempRect).div(2) -
                                view.layoutParams.height.div(2)
                    }
                }
            }
        }
    }

    /**
     * Pairs ivButton1 to ivButton5 with click1 to click5, the same order applyConstraints uses for
     * the frames.
     */
    fun setupButtons(binding: ButtonBarBinding, shape: ShapeOptionState, command: ButtonCommand) {
        with(binding) {
            setupButton(ivButton1, shape, command.click1)
            setupButton(ivButton2, shape, command.click2)
            setupButton(ivButton3, shape, command.click3)
            setupButton(ivButton4, shape, command.click4)
            setupButton(ivButton5, shape, command.click5)
        }
    }

    /**
     * iconSize is a scale factor on the image view, so 1.0 keeps natural size; the icon itself is
     * chosen from the command string.
     */
    fun setupButton(view: AppCompatImageView, shape: ShapeOptionState, command: String) {
        view.apply {
            scaleX = shape.iconSize
            scaleY = shape.iconSize
            setButtonIcon(view, command, shape.iconColor, shape.icon)
        }
    }

    /**
     * Keys are matched by substring in this order, so a key containing more than one marker takes
     * the first branch; keys matching none are ignored.
     */
    fun onSettingChanged(key: String) {
        val isPortrait = ViewUtils.isPortrait()
        when {
            // A common setting only previews the bar on the left edge when it is hidden, so a
            // visible bar is not moved.
            key.contains("setting_common") -> {
                if (binding.root.isShown) {
                    return
                }

                showAtPosition(Position.LEFT)
            }
            // Previews on whichever edge is the short side: bottom in portrait, left in landscape.
            key.contains("setting_short_side") -> {
                if (isPortrait) {
                    showAtPosition(Position.BOTTOM)
                } else {
                    showAtPosition(Position.LEFT)
                }
            }
            key.contains("setting_long_side") -> {
                // The root is hidden first; showAtPosition then makes it visible again on the
                // long-side edge, left in portrait and bottom in landscape.
                ViewUtils.setVisible(
                    binding.root,
                    false
                )

                if (isPortrait) {
                    showAtPosition(Position.LEFT)
                } else {
                    showAtPosition(Position.BOTTOM)
                }
            }
        }
    }

    /**
     * Unlike show it skips the is-shown check, prepareShow and the touch runnable, so it can
     * reposition a bar that is already visible; with a null event the bar is centred on its edge.
     */
    fun showAtPosition(position: Position) {
        val binding = this.binding
        applyConstraints(this.binding, position)
        with(binding.root) {
            layoutForPosition(this, position, null)
            OverlayUtils.updateViewLayout(service, this, windowParams)
            ViewUtils.setVisible(
                this,
                true
            )
        }

        with(binding.buttonContainer) {
            ViewUtils.setVisible(
                this,
                true
            )
        }
    }

    /**
     * Returns before copying when no action option exists yet, so the first option must reach the
     * controller another way.
     */
    fun applyTouchMode(option: ActionOption) {
        if (!controller.hasActionOption()) {
            return
        }

        // Copied first so layoutForPosition's centered check sees the new setting on the next
        // show.
        controller.copyActionOption(option)

        with(binding.root) {
            if (option.outHide) {
                // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive ACTION_OUTSIDE events for
                // touches outside it, which reach the touch listener set below.
                windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                OverlayUtils.updateViewLayout(service, this, windowParams)
                setOnTouchListener(ButtonTouchListener(this@CustomControl))
            } else {
                // Dropping the flag and clearing the listener means outside touches no longer
                // reach this window's root.
                windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                OverlayUtils.updateViewLayout(service, this, windowParams)
                setOnTouchListener(null)
            }
        }
    }

    /**
     * Rebuilds the container's constraints from scratch each call, so switching between bottom and
     * side edges replaces the previous chain instead of adding to it.
     */
    fun applyConstraints(binding: ButtonBarBinding, position: Position) {
        if (!controller.hasButtonCommand()) {
            return
        }

        with(binding) {
            val set = ConstraintSet()
            // A button whose command is DISABLE becomes GONE and drops out of the chain, so the
            // remaining weighted buttons share its space.
            set.setVisibility(first.id, toVisibility(controller.buttonCommand.click1))
            set.setVisibility(second.id, toVisibility(controller.buttonCommand.click2))
            set.setVisibility(third.id, toVisibility(controller.buttonCommand.click3))
            set.setVisibility(fourth.id, toVisibility(controller.buttonCommand.click4))
            set.setVisibility(fifth.id, toVisibility(controller.buttonCommand.click5))

            when (position) {
                // Bottom: a horizontal chain spaceStart, first to fifth, spaceEnd from parent
                // start to end; each button has weight 1 and is stretched between the parent's top
                // and bottom.
                Position.BOTTOM -> {
                    set.setHorizontalWeight(spaceStart.id, 1F)
                    set.constrainPercentWidth(spaceStart.id, margin)
                    set.setHorizontalWeight(spaceEnd.id, 1F)
                    set.constrainPercentWidth(spaceEnd.id, margin)

                    set.setHorizontalWeight(first.id, 1F)
                    set.setVerticalWeight(first.id, 1F)
                    set.setHorizontalWeight(second.id, 1F)
                    set.setVerticalWeight(second.id, 1F)
                    set.setHorizontalWeight(third.id, 1F)
                    set.setVerticalWeight(third.id, 1F)
                    set.setHorizontalWeight(fourth.id, 1F)
                    set.setVerticalWeight(fourth.id, 1F)
                    set.setHorizontalWeight(fifth.id, 1F)
                    set.setVerticalWeight(fifth.id, 1F)

                    set.connect(spaceStart.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(spaceStart.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(spaceStart.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    set.connect(spaceEnd.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(spaceEnd.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(spaceEnd.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    set.connect(first.id, ConstraintSet.START, spaceStart.id, ConstraintSet.END)
                    set.connect(first.id, ConstraintSet.END, second.id, ConstraintSet.START)
                    set.connect(first.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(first.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    set.connect(second.id, ConstraintSet.START, first.id, ConstraintSet.END)
                    set.connect(second.id, ConstraintSet.END, third.id, ConstraintSet.START)
                    set.connect(second.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(second.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    set.connect(third.id, ConstraintSet.START, second.id, ConstraintSet.END)
                    set.connect(third.id, ConstraintSet.END, fourth.id, ConstraintSet.START)
                    set.connect(third.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(third.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    set.connect(fourth.id, ConstraintSet.START, third.id, ConstraintSet.END)
                    set.connect(fourth.id, ConstraintSet.END, fifth.id, ConstraintSet.START)
                    set.connect(fourth.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(fourth.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    set.connect(fifth.id, ConstraintSet.START, fourth.id, ConstraintSet.END)
                    set.connect(fifth.id, ConstraintSet.END, spaceEnd.id, ConstraintSet.START)
                    set.connect(fifth.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(fifth.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                }
                else -> {
                    // Left and right both use the vertical form: the same chain runs from parent
                    // top to bottom, and each button spans the parent's full width.
                    set.setVerticalWeight(spaceStart.id, 1F)
                    set.constrainPercentHeight(spaceStart.id, margin)
                    set.setVerticalWeight(spaceEnd.id, 1F)
                    set.constrainPercentHeight(spaceEnd.id, margin)

                    set.setVerticalWeight(first.id, 1F)
                    set.setHorizontalWeight(first.id, 1F)
                    set.setVerticalWeight(second.id, 1F)
                    set.setHorizontalWeight(second.id, 1F)
                    set.setVerticalWeight(third.id, 1F)
                    set.setHorizontalWeight(third.id, 1F)
                    // Order of the two weight calls differs from the lines above but the effect is
                    // the same.
                    set.setHorizontalWeight(fourth.id, 1F)
                    set.setVerticalWeight(fourth.id, 1F)
                    set.setHorizontalWeight(fifth.id, 1F)
                    set.setVerticalWeight(fifth.id, 1F)

                    set.connect(spaceStart.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(spaceStart.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(spaceStart.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    set.connect(spaceEnd.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    set.connect(spaceEnd.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(spaceEnd.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    set.connect(first.id, ConstraintSet.TOP, spaceStart.id, ConstraintSet.BOTTOM)
                    set.connect(first.id, ConstraintSet.BOTTOM, second.id, ConstraintSet.TOP)
                    set.connect(first.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(first.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    set.connect(second.id, ConstraintSet.TOP, first.id, ConstraintSet.BOTTOM)
                    set.connect(second.id, ConstraintSet.BOTTOM, third.id, ConstraintSet.TOP)
                    set.connect(second.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(second.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    set.connect(third.id, ConstraintSet.TOP, second.id, ConstraintSet.BOTTOM)
                    set.connect(third.id, ConstraintSet.BOTTOM, fourth.id, ConstraintSet.TOP)
                    set.connect(third.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(third.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    set.connect(fourth.id, ConstraintSet.TOP, third.id, ConstraintSet.BOTTOM)
                    set.connect(fourth.id, ConstraintSet.BOTTOM, fifth.id, ConstraintSet.TOP)
                    set.connect(fourth.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(fourth.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    set.connect(fifth.id, ConstraintSet.TOP, fourth.id, ConstraintSet.BOTTOM)
                    set.connect(fifth.id, ConstraintSet.BOTTOM, spaceEnd.id, ConstraintSet.TOP)
                    set.connect(fifth.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(fifth.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }

            // Nothing changes on screen until this call applies the set to the button container.
            set.applyTo(buttonContainer)
        }
    }

    /**
     * Only the exact, case-sensitive string DISABLE hides a button; any other command leaves it
     * visible.
     */
    fun toVisibility(command: String): Int {
        return if (command == "DISABLE") View.GONE else View.VISIBLE
    }

    /**
     * Does nothing while the bar is already visible, so a second swipe cannot re-anchor it.
     * prepareShow runs before the layout steps so the controller is ready before the view appears.
     */
    fun show(activePosition: Position, event: MotionEvent?, animate: Boolean) {
        val binding = this.binding
        if (binding.root.isShown) {
            return
        }

        controller.prepareShow()
        applyConstraints(this.binding, activePosition)
        with(binding.root) {
            layoutForPosition(this, activePosition, event)
            OverlayUtils.updateViewLayout(service, this, windowParams)
            ViewUtils.setVisible(this, true)
            // Posted so the runnable runs on a later main-thread turn, after the window update and
            // visibility change above have been issued.
            post(ShowAtTouchRunnable(binding, animate, this@CustomControl, activePosition))
        }
    }
}
