package app.common

/**
 * Pairs an id with its Int value, read through IntDao.getDirect.
 */
data class IntData(
    val id: String,
    val value: Int,
)
