package control

// One class, several names: the callers' names for classes of this package.

typealias BasicActive = FloatingOverlay

typealias FloatingControl = FloatingArea

typealias ControlStateHolder = ControlViewModel

typealias Position = ActivePosition

typealias PostLayoutAction = MultiTaskRunnable

typealias HideRunnable = HideBindingRunnable

typealias ShowRunnable = ShowButtonsRunnable
