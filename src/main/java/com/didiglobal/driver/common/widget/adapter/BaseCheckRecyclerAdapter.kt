/*
 * Adds a per-row check view to the base adapter. When a holder is created, a click listener goes
 * on the view with id checkViewId, and on bind that view's checked state is set from the item's
 * isChecked. A click passes the holder's current adapter position to checkItem, which throws when
 * that item is already checked and otherwise changes nothing.
 */
package com.didiglobal.driver.common.widget.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import checkable.CheckableItem

abstract class BaseCheckRecyclerAdapter<T : CheckableItem, V : BaseViewHolder> protected constructor() :
  BaseRecyclerAdapter<T, V>(0, null) {

  private var checkViewId: Int = 0

  protected open fun bindClickListener(holder: V, viewType: Int) {
    holder.getViewOrNull(checkViewId)?.apply {
      setOnClickListener {
        handleClick(holder, it)
      }
    }
  }

  override fun onBindViewHolder(holder: V, position: Int) {
    super.onBindViewHolder(holder, position)
    // The empty row has no backing item.
    if (holder.itemViewType == EMPTY_VIEW) {
      return
    }

    val item = data[position]

    holder.setChecked(checkViewId, item.isChecked())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
    // The base call has already wired the item and child listeners, so the check-view listener is
    // added on top of them.
    val holder = super.onCreateViewHolder(parent, viewType)
    bindClickListener(holder, viewType)
    return holder
  }

  private fun handleClick(holder: V, view: View) {
    val position = holder.adapterPosition
    // NO_POSITION means the holder no longer maps to a row, so the click is dropped.
    if (position != RecyclerView.NO_POSITION) {
      checkItem(position)
    }
  }

  // Throws if the item at the given position is already checked.
  fun checkItem(position: Int) {
    // Positions outside data are ignored without an error.
    if (position in data.indices) {
      val item = data[position]
      val checked = item.isChecked()
      if (checked) {
        throw IllegalStateException("Check failed.")
      }
    }
  }

}
