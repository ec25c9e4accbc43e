/*
 * Base RecyclerView holder for the home content list that caches child views by id and offers
 * null-tolerant setters for text, images, visibility and clicks. Every helper goes through
 * getView, so an id that is missing, or that points to a view of another class, is silently
 * ignored instead of throwing. Subclasses supply bindData and exposure, and HolderBinder builds
 * the concrete holders.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.ItemInfo

/**
 * @description: HOME RecycleView ViewHolder基类
 **/
abstract class ContentItemHolder(contentItemView: View) : RecyclerView.ViewHolder(contentItemView) {
    private val viewHolder = SparseArrayCompat<View>()

    /**
     * Checks the cache first and falls back to findViewById. A miss returns null without being
     * cached, so a later call for the same id searches the item view again.
     */
    fun getView(@IdRes viewId: Int): View? {
        var view = viewHolder.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId) ?: return null
            viewHolder.put(viewId, view)
        }
        return view
    }

    fun setGone(@IdRes vararg viewId: Int) {
        viewId.forEach {
            val view = getView(it)
            view?.visibility = View.GONE
        }
    }

    fun setImage(@IdRes viewId: Int, @DrawableRes image: Int) {
        val view = getView(viewId)
        if (view is ImageView) {
            view.setImageResource(image)
        }
    }

    fun setInvisible(@IdRes vararg viewId: Int) {
        viewId.forEach {
            val view = getView(it)
            view?.visibility = View.INVISIBLE
        }
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?) {
        val view = getView(viewId)
        if (view is TextView) {
            view.text = text
        }
    }

    fun setVisible(@IdRes vararg viewId: Int) {
        viewId.forEach {
            val view = getView(it)
            view?.visibility = View.VISIBLE
        }
    }

    fun setImage(@IdRes viewId: Int, image: Drawable?) {
        val view = getView(viewId)
        if (view is ImageView) {
            view.setImageDrawable(image)
        }
    }

    fun clearClick(@IdRes viewId: Int) {
        getView(viewId)?.setOnClickListener(null)
    }

    /**
     * A null listener leaves any existing click handler in place; clearClick is the way to remove
     * one.
     */
    fun setOnClick(@IdRes viewId: Int, listener: ((v: View) -> Unit)?) {
        listener?.let { getView(viewId)?.click(it) }
    }

    /**
     * Returns null when the view is absent or is not a T, because of the safe cast.
     */
    inline fun <reified T> getViewWithType(@IdRes viewId: Int): T? {
        return getView(viewId) as? T
    }

    abstract fun bindData(info: ItemInfo?, position: Int, payloads: List<Any>, adapter: HomeContentAdapter)

    abstract fun exposure()
}
