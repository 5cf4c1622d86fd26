package control

import android.graphics.Rect

// [EN] Object for create rect
// [KO] 사각형을 만들기 위한 객체
internal object RectFactory : () -> Rect {
    /**
     * A new Rect on every call, so callers never share one.
     */
    override operator fun invoke(): Rect = Rect()
}
