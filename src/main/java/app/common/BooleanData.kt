package app.common

/**
 * Pairs an id with its Boolean value, read through BooleanDao.getDirect.
 */
data class BooleanData(
    val id: String,
    val value: Boolean,
)
