package ace.jun.simplecontrol

import app.control.HiltApplication

/** The app's Application: HiltApplication builds the component and injects it on create. */
class SimpleControl : HiltApplication()
