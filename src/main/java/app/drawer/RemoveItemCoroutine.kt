/*
 * Deletes every stored item for a package, one delete per match, and does nothing when nothing
 * matches.
 */
package app.drawer

suspend fun removeItemCoroutine(viewModel: DrawerViewModel, packageName: String) {
    val items = viewModel.repository.repository.findByPackage(packageName)
    for (item in items) viewModel.repository.repository.delete(item)
}
