package app.common

// Tries the DAO entry named "FloatingButton" first, then queries the app database directly.
suspend fun floatingButtonDirect(repo: SqlRepo): FloatingButtonEntity? {
    val cached = repo.daoProvider.floatingButtonDao().get("FloatingButton")
    if (cached != null) {
        return cached
    }
    // Reached only on a DAO miss; null means neither source has it.
    return DirectQueries.loadFloatingButton(repo.appDatabase)
}
