package solbetor

/**
 * The time field also serves as row identity in the adapter's diff.
 */
data class SolbeTor(
    val contents: String,
    val time: Long
)
