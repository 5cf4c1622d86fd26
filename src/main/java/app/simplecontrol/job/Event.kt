package app.simplecontrol.job

/**
 * Events of the main screen's option section.
 */
sealed class Event {
    /** The section's arrow was tapped; value is the open state before the tap. */
    data class BooleanEvent(val value: Boolean) : Event()
}
