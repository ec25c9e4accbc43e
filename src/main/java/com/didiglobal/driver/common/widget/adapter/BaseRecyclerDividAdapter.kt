/*
 * When getDividerId returns an id, gives the last data row its own view type and removes the view
 * with that id from that row's inflated layout, so only the final row lacks the divider. Empty-row
 * creation repeats the base logic, and every row still uses the same layout and click wiring.
 */
package com.didiglobal.driver.common.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 添加分割线
 */
abstract class BaseRecyclerDividAdapter<T, VH : BaseViewHolder> constructor(
  layoutRes: Int,
  list: MutableList<T>?
) : BaseRecyclerAdapter<T, VH>(layoutRes, list) {

  companion object {
    private const val DIVIDER_VIEW = Int.MAX_VALUE - 2
  }

  @Suppress("DEPRECATION")
  override fun getItemViewType(position: Int): Int {
    // Example: with three items, position 2 gets DIVIDER_VIEW; with no data the base type applies,
    // so the empty row still works.
    if (getDividerId() != null &&
        data.size >= 1 && position == data.size - 1 /* only one */) {
      return DIVIDER_VIEW
    }
    return super.getItemViewType(position)
  }

  @Suppress("DEPRECATION")
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    if (viewType == EMPTY_VIEW && hasEmptyLayout()) {
      val emptyParent = emptyLayout.parent
      if (emptyParent is ViewGroup) {
        emptyParent.removeView(emptyLayout)
      }
      return createHolder(emptyLayout as View)
    }

    val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    // removeView is called on the root of the inflated layout, so it targets a divider that is a
    // direct child of that root.
    if (viewType == DIVIDER_VIEW && itemView is ViewGroup) {
      getDividerId()?.let {
        itemView.findViewById<View>(it)?.let { divider ->
          itemView.removeView(divider)
        }
      }
    }

    val holder = createHolder(itemView)

    bindClickListeners(holder, viewType)

    return holder
  }

  abstract fun getDividerId(): Int?
}
