package app.image

import android.view.View
import android.view.ViewGroup

/**
 * Visits every view below a group, depth first; the group itself is not visited.
 */
object ViewTreeWalker {

    fun forEachChild(group: ViewGroup, action: (View) -> Unit) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            action(child)
            if (child is ViewGroup) {
                forEachChild(child, action)
            }
        }
    }
}
