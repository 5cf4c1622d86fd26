package job

/**
 * What the command-button panel is asked to do: CommandSet opens the command picker for one button
 * slot ("click1" ... "swipe5"), Empty closes it.
 */
sealed class ButtonCommand {
    object Empty : ButtonCommand()

    data class CommandSet(val command: String) : ButtonCommand()
}
