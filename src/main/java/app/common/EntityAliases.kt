package app.common

// Entity classes are known under two names in the app; Kotlin callers may use either.
typealias FloatingButtonState = FloatingButton
typealias FloatingButtonEntity = FloatingButton
typealias ShapeOption = ShapeOptionState
typealias AutoActiveState = AutoActive
typealias CustomActiveEntity = CustomActiveData
typealias IntData = IntItem
