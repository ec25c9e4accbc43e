/*
 * Shows the quick entries as a single-row grid inside the home card and reports which entries
 * became visible. Setting bindDataList drives everything: it hides the view when there is no data,
 * and otherwise sets up a GridLayoutManager with one column per entry. It then either creates a
 * QuickEntryAdapter or pushes the new list into the existing one. The exposure base class calls
 * onExposure with the visible entries, which go to the tracer.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.quick

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.exposure.ExposureChildRecyclerView

/**
 * 快捷入口列表
 */
internal class QuickEntryList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExposureChildRecyclerView<WalletCardInfo>(context, attrs) {

    /**
     * The setter keeps these so it can tell whether the adapter and layout manager attached to the
     * view are still the ones it created.
     */
    private var mAdapter: QuickEntryAdapter? = null
    private var mManager: GridLayoutManager? = null

    override var bindDataList: List<WalletCardInfo>?=null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // A null or empty list collapses the view with GONE and leaves the stored field and
            // the adapter as they were.
            if (value == null || value.isEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            field = value

            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            // One span per entry puts every entry in a single row, so four entries give four equal
            // columns.
            val spanCount = value.size
            val newManager = layoutManager
            if (newManager == null || mManager == null || mManager != newManager) {
                layoutManager = GridLayoutManager(
                    context,
                    spanCount,
                    GridLayoutManager.VERTICAL,
                    false
                ).also {
                    mManager = it
                }
            } else {
                mManager?.apply {
                    if (this.spanCount != spanCount) {
                        this.spanCount = spanCount
                    } else if (orientation != GridLayoutManager.VERTICAL) {
                        orientation = GridLayoutManager.VERTICAL
                    }
                }
            }

            val newAdapter = adapter
            val currentAdapter = mAdapter
            if (newAdapter == null || currentAdapter == null || currentAdapter != newAdapter) {
                adapter = QuickEntryAdapter(value).also { mAdapter = it }
            } else {
                // When the adapter is reused, only its list is swapped, and a full refresh is
                // posted through WalletExecutors.postToMain.
                WalletExecutors.postToMain {
                    currentAdapter.apply {
                        quickEntryList = value
                        notifyDataSetChanged()
                    }
                }
            }
        }

    override fun onExposure(subList: MutableList<WalletCardInfo>) {
        HomeV4TracerManager.trackQuickEntrySw(subList)
    }

}
