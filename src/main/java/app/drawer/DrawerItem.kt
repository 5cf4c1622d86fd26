package app.drawer

/**
 * Equality covers all fields, and DrawerAdapter.DiffCallback uses it for item identity.
 */
data class DrawerItem(
    val launchName: String,
    val name: String,
    val packageName: String,
    val iconUri: String,
    val color: Int,
    val type: Int = 0
)
