package app.common

/**
 * DAO for the customActive table (implemented by CustomActiveDao); one row per area key.
 */
interface CustomActiveDaoContract {
    /**
     * Returns null when no row has this id.
     */
    suspend fun findById(id: String): CustomActiveData?

    /**
     * Saving an existing id replaces that row.
     */
    suspend fun insert(entity: CustomActiveData)

    suspend fun get(id: String): CustomActiveData? = findById(id)
}
