/*
 * Holds one stored drawer entry, and data-class equality compares all six fields.
 */
package app.drawer

data class DrawerItem(
    @JvmField
    val launchName: String,
    @JvmField
    val name: String,
    @JvmField
    val packageName: String,
    @JvmField
    val iconUri: String,
    @JvmField
    val color: Int,
    @JvmField
    val type: Int = 0
)
