package control

import app.common.FloatingButtonState

// [EN] Function for refresh button
// [KO] 버튼 새로 고침을 위한 함수
internal suspend fun FloatingArea.refreshFloatingButton(setting: FloatingButtonState) {
    // The entity is loaded first, with suspension, and then applied in one step.
    val buttonEntity = loadButtonEntity(setting)
    applyButtonEntity(buttonEntity)
}
