package control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import ace.jun.simplecontrol.service.AccService
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import app.common.ActionOption
import app.common.ButtonCommand
import app.common.FloatingButtonState
import app.common.ShapeOptionState
import app.common.SqlRepo
import app.databinding.ControlPanelBinding
import app.launcher.setButtonIcon
import app.launcher.setVisibilityFromCommand
import app.overlay.OverlayUtils
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * The floating button: a small overlay window that a tap opens into the five-button panel, a long
 * press opens the app, a drag moves and a fling throws (ControlGestureListener and
 * FloatingTouchHandler). Sizes are stored as fractions and scaled through OverlayUtils.
 */
class FloatingArea(@JvmField val service: AccService) {

    val accService: AccService get() = service
    val context: Context get() = service

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)
    var job: Job? = null

    private val repository: SqlRepo by lazy {
        val database = AppDatabase.getInstance(service)
        val database2 = AppDatabase2.getInstance(service)
        SqlRepo.instance ?: synchronized(SqlRepo) {
            SqlRepo.instance ?: SqlRepo(service, database, database2).also { SqlRepo.instance = it }
        }
    }

    val viewModel: ControlViewModel by lazy {
        ControlViewModel(service, scope, repository, FloatingTouchHandler(this))
    }
    val controller: ControlViewModel get() = viewModel

    val binding: ControlPanelBinding by lazy {
        ControlPanelBinding(null, ViewUtils.inflateView(service, R.layout.view_floating_control, R.style.AppTheme))
            .apply { setTouchHandler(viewModel) }
    }

    val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            // START|TOP makes x and y plain offsets from the top-left corner, as the drag sets them.
            gravity = Gravity.START or Gravity.TOP
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            type = OverlayUtils.getOverlayWindowType()
        }
    }

    fun windowParams(): WindowManager.LayoutParams = layoutParams

    val rectLazy = lazy { Rect() }
    val screenRect: Lazy<Rect> get() = rectLazy

    @JvmField
    val alphaAnimation = lazy { AlphaAnimation(0f, 1f).apply { duration = 150L } }

    @JvmField
    val scaleAnimation = lazy {
        ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            .apply { duration = 150L }
    }

    init {
        // Hidden until initControl has placed it; the panel starts closed.
        binding.root.visibility = View.INVISIBLE
        binding.buttonContainer.visibility = View.GONE
        binding.controlButton.setOnTouchListener(viewModel.swipeTouchListener)
        OverlayUtils.addViewSafely(service, binding.root, layoutParams)
        binding.root.post(HandleOwnerRunnable(this))
    }

    /**
     * Opens the panel in place of the button.
     */
    fun show(anim: Boolean) {
        if (binding.buttonContainer.isShown) return
        viewModel.prepareShow()
        binding.root.post(HideViewRunnable(binding, this))
        binding.root.post(ShowAlphaRunnable(binding, anim, this))
    }

    /**
     * Closes the panel and brings the button back.
     */
    fun hide(anim: Boolean) {
        if (!binding.buttonContainer.isShown) return
        binding.buttonContainer.visibility = View.GONE
        binding.root.post(ShowScaleRunnable(binding, anim, this))
    }

    // The new orientation from the display's rotation (the configuration still holds the old one).
    suspend fun refreshOnRotation() = setRotationRefresh(
        if (OverlayUtils.getControlGravity(service) == Gravity.BOTTOM) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
    )

    /**
     * A scaled copy of the stored button state: width and height in pixels.
     */
    suspend fun getFloatingData(state: FloatingButtonState): FloatingButtonState = withContext(Dispatchers.Default) {
        state.copy(
            width = OverlayUtils.scaleFactor(binding.root, state.width, Rect()),
            height = OverlayUtils.scaleFactor(binding.root, state.height, Rect()),
        )
    }

    fun applyButtonState(state: FloatingButtonState) {
        binding.controlButton.apply {
            layoutParams = layoutParams.apply {
                width = state.width.toInt()
                height = state.height.toInt()
            }
            ViewUtils.setCornerBackground(this, withClear(state.color, state.colorClear))
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(withClear(state.iconColor, state.iconColorClear)))
        }
    }

    suspend fun loadButtonEntity(setting: FloatingButtonState): FloatingButtonState {
        viewModel.floatingButton = setting
        return getFloatingData(setting)
    }

    fun applyButtonEntity(state: FloatingButtonState) = applyButtonState(state)

    /**
     * A scaled copy of the shape: the panel thickness and length in pixels.
     */
    suspend fun toShapeOption(shape: ShapeOptionState): ShapeOptionState = withContext(Dispatchers.Main) {
        val rect = Rect()
        shape.copy(
            height = OverlayUtils.scaledDimension(binding.root, shape.height, rect),
            floatingSize = OverlayUtils.scaledDimension(binding.root, shape.floatingSize, rect),
        )
    }

    suspend fun loadShapeOption(setting: ShapeOptionState): ShapeOptionState {
        viewModel.shapeOption.copyFrom(setting)
        return toShapeOption(setting)
    }

    fun commandHolder(): ControlViewModel = viewModel

    /**
     * The panel stands upright beside the button: the shape height is its width, floatingSize its
     * length.
     */
    fun applyShape(shape: ShapeOptionState, command: ButtonCommand) {
        binding.buttonContainer.apply {
            layoutParams = layoutParams.apply {
                width = shape.height.toInt()
                height = shape.floatingSize.toInt()
            }
            ViewUtils.setCornerBackground(this, shape.color)
        }
        applyButtonCommand(command, shape)
    }

    fun applyShapeOption(shape: ShapeOptionState, command: ButtonCommand) = applyShape(shape, command)

    /**
     * A slot whose command is DISABLE (or has no icon) is GONE; the others show the command's icon.
     */
    fun applyButtonCommand(command: ButtonCommand, shape: ShapeOptionState) {
        with(binding) {
            longClickContainer.setVisibilityFromCommand(command.click1)
            rightContainer.setVisibilityFromCommand(command.click2)
            leftContainer.setVisibilityFromCommand(command.click3)
            swipeContainer.setVisibilityFromCommand(command.click4)
            clickContainer.setVisibilityFromCommand(command.click5)
            styleIcon(iconButton1, shape, command.click1)
            styleIcon(iconButton2, shape, command.click2)
            styleIcon(iconButton3, shape, command.click3)
            styleIcon(iconButton4, shape, command.click4)
            styleIcon(iconButton5, shape, command.click5)
        }
    }

    private fun styleIcon(view: AppCompatImageView, shape: ShapeOptionState, command: String) {
        view.scaleX = shape.iconSize
        view.scaleY = shape.iconSize
        setButtonIcon(view, command, shape.iconColor, shape.icon)
    }

    /**
     * With outHide the window also hears touches outside it (ViewTouchListener kind 0 closes the
     * panel).
     */
    fun applyActionOption(option: ActionOption) {
        if (!viewModel.hasActionOption()) return
        viewModel.copyActionOption(option)
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        if (option.outHide) {
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            binding.root.setOnTouchListener(ViewTouchListener(this, 0))
        } else {
            binding.root.setOnTouchListener(null)
        }
        OverlayUtils.updateViewSafely(service, binding.root, layoutParams)
    }

    fun release() {
        OverlayUtils.removeViewSafely(service, binding.root)
        scope.cancel()
    }

    private fun withClear(color: Int, clear: Float) =
        ColorUtils.setAlphaComponent(color, (255 * clear).toInt().coerceIn(0, 255))
}
