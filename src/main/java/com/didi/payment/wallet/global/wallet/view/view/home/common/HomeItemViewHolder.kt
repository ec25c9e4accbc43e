/*
 * Base ViewHolder for home grid items that looks up child views by id and caches them. It offers
 * small setters for images, text, visibility and clicks, and each setter does nothing when the id
 * is missing or the view is of the wrong kind. bindData is implemented by the holder that
 * HomeItemBinder.getViewHolder builds, which forwards the call to the binder.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.widget.click

/**
 * 宫格内容基类ViewHolder
 */
abstract class HomeItemViewHolder<T, Adapter : HomeScrollContentAdapter<T>>(contentItemView: View) : RecyclerView.ViewHolder(contentItemView) {

    /**
     * Cache from view id to child view, filled lazily by getView and never cleared.
     */
    private var viewHolder: SparseArrayCompat<View> = SparseArrayCompat()


    fun getView(@IdRes id: Int): View? {
        var childView = viewHolder.get(id)
        if (childView == null) {
            childView = itemView.findViewById(id)
            // A missing id is not cached, so each later call searches the item view again.
            if (childView == null) return null
            viewHolder.put(id, childView)
        }
        return childView
    }

    /** The view [id] as a [V], or null when it is missing or of another kind. */
    @JvmName("getTypedView")
    inline fun <reified V : View> getView(@IdRes id: Int): V? = getView(id) as? V

    /**
     * Uses a plain cast, so a view of another type, or a missing view when View is non-null,
     * throws instead of returning null.
     */
    inline fun <reified View> getViewWithType(@IdRes id: Int): View {
        return getView(id) as View
    }

    fun setImage(@IdRes id: Int, @DrawableRes resId: Int) {
        val childView = getView(id)
        if (childView is ImageView) childView.setImageResource(resId)
    }

    fun setImage(@IdRes id: Int, drawable: Drawable?) {
        val childView = getView(id)
        if (childView is ImageView) childView.setImageDrawable(drawable)
    }

    fun setText(@IdRes id: Int, text: CharSequence?) {
        val childView = getView(id)
        if (childView is TextView) childView.text = text
    }

    fun setVisible(@IdRes vararg viewId: Int) {
        for (id in viewId) {
            val childView = getView(id)
            childView?.visibility = View.VISIBLE
        }
    }

    fun setInvisible(@IdRes vararg viewId: Int) {
        for (id in viewId) {
            val childView = getView(id)
            childView?.visibility = View.INVISIBLE
        }
    }

    fun setGone(@IdRes vararg viewId: Int) {
        for (id in viewId) {
            val childView = getView(id)
            childView?.visibility = View.GONE
        }
    }

    /**
     * A null listener leaves any existing click listener in place; clearClick is the way to remove
     * one.
     */
    fun setOnClick(@IdRes id: Int, listener: ((View) -> Unit)?) {
        val clickView = getView(id)
        clickView?.apply {
            listener?.let { click(it) }
        }
    }

    fun clearClick(@IdRes id: Int) {
        val clickView = getView(id)
        clickView?.apply {
            setOnClickListener(null)
        }
    }

    abstract fun bindData(data: T?, position: Int, payloads: MutableList<Any>, adapter: Adapter)

}
