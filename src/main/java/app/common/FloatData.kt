package app.common

/**
 * Pairs an id with its Float value; equals and copy compare both fields.
 */
data class FloatData(
    val id: String,
    val value: Float,
)
