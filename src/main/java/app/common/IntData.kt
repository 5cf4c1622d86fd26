/*
 * A stored int row that pairs a string key with its integer.
 */
package app.common

data class IntItem(
    @JvmField
    val id: String,
    @JvmField
    val value: Int,
)
