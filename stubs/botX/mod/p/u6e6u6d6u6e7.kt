// Stand-in for the hidden hook MainActivity calls first in onCreate (botX.mod, not part of this source):
// a plain stand-in that does nothing; its real code is not known here and nothing is decoded.
package botX.mod.p

import android.app.Activity

object u6e6u6d6u6e7 {
    @JvmStatic
    fun `ۦۖ۫`(activity: Activity) {
    }
}
