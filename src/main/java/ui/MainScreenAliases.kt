package ui

// Main-screen helpers under the package the main screen imports them from.

typealias OptionView = app.control.OptionView

typealias GuideDismissListener = app.control.MainGuideDismissListener

typealias NavGuideDismissListener = app.control.FragmentGuideDismissListener

typealias NavGuideShowListener = app.control.GuideShowListener
