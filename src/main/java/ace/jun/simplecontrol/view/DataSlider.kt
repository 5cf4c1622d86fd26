package ace.jun.simplecontrol.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import ace.jun.simplecontrol.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import listener.DataSliderChangeListener

/**
 * 기능 : min ~ max 범위의 실수 값을 step 간격으로 조절할 수 있는 슬라이더
 * 전략 : AppCompatSeekBar를 상속 받음
 */

class DataSlider: AppCompatSeekBar {
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        setOnSeekBarChangeListener(DataSliderChangeListener(this))

        // XML에서 지정된 속성
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DataSlider
        ).apply {
            // Only attributes set in XML are visited; absent ones keep the field defaults.
            for (i in 0 until indexCount){
                val idx = getIndex(i)
                when (idx) {
                    R.styleable.DataSlider_step -> {
                        step = getFloat(idx, 0.01f)
                    }
                    R.styleable.DataSlider_min -> {
                        min = getFloat(idx, 0.00f)
                    }
                    R.styleable.DataSlider_max -> {
                        max = getFloat(idx, 1.00f)
                    }
                }
            }
            // Tick count is set only after the loop so that step, min and max are all read,
            // whatever order the XML gives them in. For example, min 0, max 1 and step 0.01 give
            // 100 ticks, and toInt drops any fraction.
            setMax(((max - min) / step).toInt())
        }.recycle()
    }

    /**
     * 기본 값 설정
     */
    private var lastDataValue = 0f
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    // 현재 사용자가 슬라이드 중인지 파악
    var isTracking = false

    // 슬라이더 값을 변경할 때 활용
    var addOnChangeListener: ((tempValue: Float) -> Unit)? = null

    // min ~ max 사이를 step 간격의 눈금으로 나눔
    private var step: Float = 0.01f
    private var min: Float = 0.00f
    private var max: Float = 1.00f

    /**
     * 메소드 : dataValue 변수를 min과 max 사이 값으로 변환하는 함수
     * 전략
     * 1. 외부에서 dataValue를 호출하는 경우
     *  - 0 ~ 눈금 최대값 범위를 min ~ max 범위로 변환하여 리턴
     * 2. dataValue에 값을 입력하는 경우
     *  - min ~ max의 범위를 0 ~ 눈금 최대값 범위로 변화하여 progress에 세팅
     */
    private fun toDataValue(): Float
            = (max - min) * progress / getMax() + min

    /**
     * Inverse of toDataValue. For example, with min 0, max 1 and 100 ticks, 0.25 maps to 25.
     */
    private fun toProgress(dataValue: Float): Float
            = (dataValue - min) / (max - min) * getMax()

    var dataValue: Float
        /* 값을 가져올 때 */
        get() = toDataValue()
        /* 값을 넣을 때 */
        set(value) {
            if (lastDataValue == value) return
            lastDataValue = value
            // While the user drags, the thumb is left alone, but the value is still remembered.
            if (isTracking.not()) {
                progress = toProgress(value).toInt()
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }
}
