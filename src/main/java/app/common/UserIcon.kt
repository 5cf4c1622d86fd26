/*
 * Groups a name with drawable resource ids for the back, home and recent icons.
 */
package app.common

import ace.jun.simplecontrol.R

data class UserIcon(
    val name: String = "ICON",
    val back: Int = R.drawable.ic_back,
    val home: Int = R.drawable.ic_home,
    val recent: Int = R.drawable.ic_recent
)
