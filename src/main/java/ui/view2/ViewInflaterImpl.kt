package ui.view2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import registry.AutoRegistered
import pay.ViewFactory

@AutoRegistered
class ViewInflaterImpl : ViewFactory {
    override fun createView(context: Context, parent: ViewGroup?, layoutID: Int, addToParent: Boolean): View {
        // Prefer a cached view; inflate only when none is available
        var view = ViewCache.getInstance().getView(layoutID)
        // A cached view is attached only when a parent exists and addToParent is true; otherwise
        // it is returned detached.
        if (view != null) {
            if (parent != null && addToParent) {
                parent.addView(view)
            }
        } else {
            val count = parent?.childCount ?: 0
            view = LayoutInflater.from(context).inflate(layoutID, parent, addToParent)
            // Attaching returns the parent; a single new child is the inflated view (a <merge> can add
            // several, and then the parent stands for them).
            if (parent != null && addToParent && parent.childCount == count + 1) {
                view = parent.getChildAt(count)
            }
        }
        return view!!
    }

    override fun createViewNoAttach(context: Context, parent: ViewGroup?, layoutID: Int): View {
        // Passes true for addToParent, so a non-null parent gets the view attached.
        return createView(context, parent, layoutID,true)
    }
}
