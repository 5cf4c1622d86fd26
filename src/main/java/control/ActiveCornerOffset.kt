package control

import android.graphics.Color
import android.graphics.drawable.Drawable
import ace.jun.simplecontrol.R
import app.util.ViewUtils

// [EN] Class for refresh corner offset
// [KO] 모서리 오프셋 새로 고침을 위한 클래스
internal class ActiveCornerOffset(
    private val active: CustomActive
) : () -> Drawable? {

    override operator fun invoke(): Drawable? {
        // The corner size is read on each call, so a changed resource value is picked up at
        // refresh.
        val cornerSize = active.accService.resources.getDimensionPixelSize(R.dimen.active_corner).toFloat()
        // The fill is transparent, so the background gives only the rounded shape.
        return ViewUtils.createRoundedBackground(cornerSize, Color.TRANSPARENT)
    }

}
