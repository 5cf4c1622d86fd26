package app.common

/**
 * Looks up the custom active entry for [key] through the repository's DAO first,
 * then falls back to a direct query on the app database.
 */
suspend fun customActiveDirect(repo: SqlRepo, key: String): CustomActiveEntity? {
    val cached = repo.daoProvider.customActiveDao().get(key)
    if (cached != null) {
        return cached
    }
    // Runs only when the DAO has no entry for key; may still return null.
    return DirectQueries.loadCustomActive(repo.appDatabase, key)
}
