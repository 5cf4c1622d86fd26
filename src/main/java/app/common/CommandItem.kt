/*
 * Immutable value pairing a command string with two Int fields, icon and name.
 */
package app.common

data class CommandItem(val icon: Int,
                       val command: String,
                       val name: Int)
