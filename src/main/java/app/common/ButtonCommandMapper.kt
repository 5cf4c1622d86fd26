package app.common

/**
 * Maps a missing buttonCommand row to the default commands.
 */
object ButtonCommandMapper : (ButtonCommand?) -> ButtonCommand {
    override fun invoke(input: ButtonCommand?): ButtonCommand = input ?: ButtonCommand()
}
