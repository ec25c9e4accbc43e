/*
 * Looks up the topmost fragment of a FragmentManager.
 */
package app.util13

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtil {

    /**
     * Scans fm.fragments from the end and returns the first non-null entry. A null manager or no
     * such entry gives null.
     */
    fun findTopFragment(fm: FragmentManager?): Fragment? {
        fm ?: return null
        val fragments = fm.fragments
        var i = fragments.size
        while (--i >= 0) {
            val fragment = fragments[i]
            if (fragment != null) {
                return fragment
            }
        }
        return null
    }
}
