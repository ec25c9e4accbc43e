package com.didi.gsui.orderflow.tripendv2.widget

import android.view.ViewGroup

/**
 * Makes one checkable view for each tag of the list; the tags of the second list start checked.
 * A tap toggles the view and reports it through onTagChecked or onTagUnchecked.
 */
abstract class TagAdapter<T>(private val list: List<T>, private val checkedList: List<T>) {

    fun getItem(position: Int): T = list[position]

    abstract fun createTagView(container: ViewGroup, position: Int, tag: T): TextCheckableTagView

    open fun onTagChecked(position: Int, view: TextCheckableTagView) {
        view.isChecked = true
    }

    open fun onTagUnchecked(position: Int, view: TextCheckableTagView) {
        view.isChecked = false
    }

    /** Fills the container with the tag views, in the list's order. */
    fun bindTo(container: ViewGroup) {
        container.removeAllViews()
        for (position in list.indices) {
            val view = createTagView(container, position, list[position])
            view.isChecked = checkedList.contains(list[position])
            view.setOnClickListener {
                if (view.isChecked) onTagUnchecked(position, view) else onTagChecked(position, view)
            }
            container.addView(view)
        }
    }
}
