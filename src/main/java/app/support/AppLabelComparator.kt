/*
 * Orders ResolveInfo entries by their visible label, compared as strings with case-sensitive
 * natural ordering. Both labels are loaded again through the PackageManager on every comparison.
 */
package app.support

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.common.AppUtils
import java.util.Comparator

class AppLabelComparator<T : ResolveInfo>(private val packageManager: PackageManager) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues(first.loadLabel(packageManager).toString(), second.loadLabel(packageManager).toString())
    }
}
