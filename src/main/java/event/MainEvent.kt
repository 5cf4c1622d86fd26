package event

/**
 * Events of the main screen's command-button section.
 */
sealed class MainEvent {
    /** The section's arrow was tapped; expanded is the state before the tap. */
    data class ExpandChanged(val expanded: Boolean) : MainEvent()
}
