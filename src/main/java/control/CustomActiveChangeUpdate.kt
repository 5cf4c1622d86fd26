package control

import app.overlay.OverlayUtils
import app.common.CustomActiveData

// [EN] Function for update scaled data
// [KO] 크기 조정된 데이터 업데이트를 위한 함수
internal inline fun CustomActive.updateScaledData(
    setting: CustomActiveData
) {
    // Sizes go through scaledDimension and heights through scaleFactor, both for the current
    // screenRect; the results overwrite the fields of setting in place.
    with(setting) {
        verticalSize = OverlayUtils.scaledDimension(layout, verticalSize, screenRect)
        verticalHeight = OverlayUtils.scaleFactor(layout, verticalHeight, screenRect)
        horizontalSize = OverlayUtils.scaledDimension(layout, horizontalSize, screenRect)
        horizontalHeight = OverlayUtils.scaleFactor(layout, horizontalHeight, screenRect)
    }
}
