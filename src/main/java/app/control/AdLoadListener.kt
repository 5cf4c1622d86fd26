package app.control

// The large native ad's load listener under the name the main screen uses.
typealias AdLoadListener = NativeAdLifecycleBinder
