package com.didiglobal.driver.common.widget.adapter

import android.util.SparseArray
import android.view.View
import android.widget.Checkable
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of [BaseRecyclerAdapter]: finds the row's child views by id, once each.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  private val views = SparseArray<View>()

  fun getViewOrNull(@IdRes id: Int): View? {
    val cached = views.get(id)
    if (cached != null) {
      return cached
    }
    val found = itemView.findViewById<View>(id) ?: return null
    views.put(id, found)
    return found
  }

  fun setChecked(@IdRes id: Int, checked: Boolean): BaseViewHolder {
    val view = getViewOrNull(id)
    if (view is Checkable) {
      view.isChecked = checked
    }
    return this
  }
}
