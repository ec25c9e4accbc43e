package ui.view2

import android.util.SparseArray
import android.view.View

/**
 * Views inflated ahead of time, by layout id. ViewInflaterImpl takes one out before it inflates a
 * layout itself; a view is handed out once.
 */
class ViewCache private constructor() {

    private val views = SparseArray<ArrayDeque<View>>()

    @Synchronized
    fun getView(layoutId: Int): View? = views.get(layoutId)?.removeFirstOrNull()

    companion object {
        private val instance = ViewCache()

        @JvmStatic
        fun getInstance(): ViewCache = instance
    }
}
