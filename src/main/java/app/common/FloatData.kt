/*
 * A stored float row that pairs a string key with its float value.
 */
package app.common

data class FloatData(
    @JvmField
    val id: String,
    @JvmField
    val value: Float,
)
