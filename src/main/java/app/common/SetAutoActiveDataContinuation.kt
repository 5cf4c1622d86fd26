/*
 * Saves the given AutoActive data through the repository's auto active DAO.
 */
package app.common

suspend fun setAutoActiveData(repo: SqlRepo, data: AutoActive) {
    repo.daoProvider.autoActiveDao().save(data)
}
