package com.didi.payment.wallet_ui.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a horizontal grid (a GridLayoutManager whose span count is the row count) a whole page of
 * row x column cells at a time: when a scroll settles, the list moves to the nearest page edge.
 */
class GridPagerSnapHelper {

    private var row = 1
    private var column = 1
    private var pageWidth = 0
    private var recyclerView: RecyclerView? = null
    private var offset = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            offset += dx
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || pageWidth <= 0) {
                return
            }
            val target = Math.round(offset.toFloat() / pageWidth) * pageWidth
            if (target != offset) {
                recyclerView.smoothScrollBy(target - offset, 0)
            }
        }
    }

    fun setRow(row: Int): GridPagerSnapHelper {
        this.row = row.coerceAtLeast(1)
        return this
    }

    fun setColumn(column: Int): GridPagerSnapHelper {
        this.column = column.coerceAtLeast(1)
        return this
    }

    /** Snaps recyclerView's scrolls to pages pageWidth pixels wide; a second call only updates the width. */
    fun attachToRecyclerView(recyclerView: RecyclerView, pageWidth: Int) {
        this.pageWidth = pageWidth
        if (this.recyclerView === recyclerView) {
            return
        }
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        offset = 0
        recyclerView.addOnScrollListener(scrollListener)
    }

    companion object {
        /**
         * Orders list so that a horizontal grid of row spans shows it page by page, each page read
         * row by row, and pads the last page with nulls. For 2 rows and 4 columns, items 0..7 of a
         * page are placed 0, 4, 1, 5, 2, 6, 3, 7.
         */
        @JvmStatic
        fun <T> transformAndFillEmptyData(list: List<T>, row: Int, column: Int): MutableList<T?> {
            val rows = row.coerceAtLeast(1)
            val columns = column.coerceAtLeast(1)
            val pageSize = rows * columns
            val pages = (list.size + pageSize - 1) / pageSize
            val result = MutableList<T?>(pages * pageSize) { null }
            list.forEachIndexed { index, item ->
                val page = index / pageSize
                val inPage = index % pageSize
                val r = inPage / columns
                val c = inPage % columns
                result[page * pageSize + c * rows + r] = item
            }
            return result
        }
    }
}
