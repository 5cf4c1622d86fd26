/*
 * Places an overlay strip on one screen edge for the accessibility service, sized and positioned
 * from per-position data in the repository. Construction adds the layout to the window, then
 * refreshActive launches a main-thread coroutine that waits briefly, loads the data for
 * activePosition.name, converts it to pixels off the main thread, and applies the vertical values
 * in portrait or the horizontal ones otherwise. The thickness, length and position helpers read
 * ordinal 0 as a horizontal strip and every other position as vertical. Touches pass through
 * SwipeTouchListener to ActiveTouchListener, whose swipes come back to dispatchTouch. release
 * removes the view and cancels the scope, so no launched refresh runs after it.
 */
package control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import ace.jun.simplecontrol.service.AccService
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.common.CustomActiveData
import app.common.SqlRepo
import app.support.SwipeTouchListener
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.overlay.OverlayUtils
import com.google.android.material.shape.MaterialShapeDrawable
import android.view.MotionEvent

/**
 * 自定义触发区域
 */
@Suppress("DuplicatedCode")
class CustomActive(
    val accService: AccService,
    val activePosition: ActivePosition,
    val activeView: CustomControl?
) {

    /**
     * Main dispatcher, so the setWidth and setHeight calls and window updates in launched
     * refreshes run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // 全局唯一实例
    private val repository: SqlRepo = run {
        val database = AppDatabase.getInstance(accService)
        val database2 = AppDatabase2.getInstance(accService)
        // Double-checked lock: if another thread stored an instance between the two checks, the
        // inner check returns it, so only one SqlRepo is ever stored.
        SqlRepo.INSTANCE ?: synchronized(SqlRepo) {
            SqlRepo.INSTANCE ?: SqlRepo(accService, database, database2).also { SqlRepo.INSTANCE = it }
        }
    }

    // 懒加载需要的变量
    private val style by lazy {
        MaterialShapeDrawable()
    }
    // Each bar is anchored to its own edge, so getPositionParams' x or y of 0 keeps it on that edge.
    val layoutParams by lazy(FloatingLayoutParamsFactory(this))
    private val touchSlop by lazy {
        ViewConfiguration.get(accService).scaledTouchSlop
    }
    private val touchListener by lazy { SwipeTouchListener(touchSlop, ActiveTouchListener(this)) }
    val layout by lazy {
        FrameLayout(accService).apply {
            setOnTouchListener(touchListener)
            ViewCompat.setBackground(this, style)
        }
    }
    val screenRect by lazy {
        Rect()
    }
    private var job: Job? = null

    /**
     * The lazy layout and layoutParams are first created here, so the view is in the window before
     * any later updateViewSafely call.
     */
    init {
        OverlayUtils.addViewSafely(accService, layout, layoutParams)
        refreshActive()
        updateBackground()
    }

    // 在后台整理数据后返回
    private suspend fun setActiveData(customActiveData: CustomActiveData) = customActiveData.also {
        withContext(Dispatchers.Default) {
            it.convertToPixel(accService)
        }
    }

    // 更新宽度
    private fun setWidth(data: CustomActiveData) {
        ViewUtils.setVisible(layout, data.horizontalEnable)
        // The posted block runs after visibility is set. setLength must come before
        // getPositionParams, because centring subtracts half the new length.
        layout.post {
            setThickness(layout, data.horizontalThickness)
            setLength(layout, data.horizontalLength)
            OverlayUtils.updateViewSafely(accService, layout, getPositionParams(layout, data.horizontalPosition))
        }
    }

    // 更新高度
    private fun setHeight(data: CustomActiveData) {
        ViewUtils.setVisible(layout, data.verticalEnable)
        layout.post {
            setThickness(layout, data.verticalThickness)
            setLength(layout, data.verticalLength)
            OverlayUtils.updateViewSafely(accService, layout, getPositionParams(layout, data.verticalPosition))
        }
    }

    // 稍作延迟后从数据库读取并刷新
    fun refreshActive() {
        // Cancelling the previous job means that, with calls less than 50 ms apart, only the last
        // one reads and applies data.
        job?.cancel()
        job = scope.launch {
            delay(50)
            setActiveData(repository.getCustomActiveDirect(activePosition.name))
                .also { if (ViewUtils.isPortrait()) setHeight(it) else setWidth(it) }
        }
    }

    // 使用给定的数据刷新
    fun refreshActive(data: CustomActiveData) {
        // Not stored in job, so a later refreshActive() does not cancel this launch.
        scope.launch {
            setActiveData(data).also {
                if (ViewUtils.isPortrait()) setHeight(it) else setWidth(it)
            }
        }
    }

    // 有悬浮窗权限时刷新
    fun refreshIfEnabled() {
        if (!OverlayUtils.canDrawOverlays(accService)) return
        refreshActive()
    }

    // 设置区域的厚度（第一个位置为横向，其余为纵向）
    fun setThickness(view: View, size: Int) {
        // A horizontal strip (ordinal 0) has its thickness as height; vertical strips have it as
        // width.
        when (activePosition.ordinal) {
            0 -> view.minimumHeight = size
            else -> view.minimumWidth = size
        }
    }

    // 按比例计算区域所在的位置
    fun getPositionParams(view: View, ratio: Float): WindowManager.LayoutParams {
        // The shared lazy params object is mutated in place, so every caller sees the latest
        // position.
        val params = layoutParams
        when (activePosition.ordinal) {
            0 -> {
                params.y = 0
                // Centres the strip on the ratio: with a frame width of 1080, a ratio of 0.5 and a
                // length of 200, x = 540 − 100 = 440.
                params.x = (ViewUtils.getVisibleFrameWidth(view, screenRect) * ratio).toInt() - view.minimumWidth / 2
            }
            else -> {
                // With a frame height of 2000, a ratio of 0.25, a minimumHeight of 300 and a top
                // of 80, offset = 500 − 150 = 350 and y = 430.
                val offset = (ViewUtils.getVisibleFrameHeight(view, screenRect) * ratio).toInt() - view.minimumHeight / 2
                params.y = ViewUtils.getVisibleFrameTop(view, screenRect) + offset
                params.x = 0
            }
        }
        return params
    }

    // 设置区域的长度（第一个位置为横向，其余为纵向）
    fun setLength(view: View, size: Int) {
        when (activePosition.ordinal) {
            0 -> view.minimumWidth = size
            else -> view.minimumHeight = size
        }
    }

    // 释放
    fun release() {
        // The view is removed before the scope is cancelled. After this, refreshActive launches
        // never start.
        OverlayUtils.removeViewSafely(accService, layout)
        scope.cancel()
    }

    @JvmField
    val service: AccService = accService

    /**
     * The strip's swipes arrive here (ActiveTouchListener posts DispatchTouchRunnable).
     */
    val touchHandler: CustomActive get() = this
    val touchView: View get() = layout

    fun getView(): View = layout

    /**
     * Shows the custom panel on this strip's edge at the swipe.
     */
    fun dispatchTouch(view: View, event: MotionEvent, animate: Boolean) {
        // Does nothing when no control was supplied.
        activeView?.show(activePosition, event, animate)
    }

    fun setWidth(view: View, width: Int) {
        view.minimumWidth = width
    }

    fun setHeight(view: View, height: Int) {
        view.minimumHeight = height
    }

    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    // 更新layout背景
    fun updateBackground() = when {
        // Setting mode fills the strip with the accent colour so it can be seen. Otherwise it is
        // transparent but still takes touches. Both branches reuse the same drawable.
        accService.settingMode -> {
            style.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(accService, R.color.colorAccent)))
            ViewCompat.setBackground(layout, style)
        }
        !accService.settingMode -> {
            style.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
            ViewCompat.setBackground(layout, style)
        }
        else -> {
        }
    }

}
