package solbetor

/**
 * One memo: its text and a time, exposed as plain Java fields.
 */
data class SolbeTor(
    @JvmField
    val contents: String,
    @JvmField
    val time: Long
)
