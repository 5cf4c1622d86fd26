/*
 * A stored flag row that pairs a string key with its boolean.
 */
package app.common

data class BooleanData(
    @JvmField
    val id: String,
    @JvmField
    val value: Boolean,
)
