/*
 * RecyclerView with a vertical linear layout that turns a home-info object into a list of items
 * and shows them through an adapter the subclass creates. setData reuses the adapter it created
 * earlier if that adapter is still attached, swapping its list and id on the main thread.
 * Otherwise it creates and attaches a new adapter right away.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.wallet_ui.exposure.ExposureParentRecyclerView

/**
 *  总的内容view 包含指定的Adapter
 */
abstract class HomeScrollContent<HomeInfo, T, Adapter : HomeScrollContentAdapter<T>>
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ExposureParentRecyclerView(context, attrs) {

    var mAdapter: Adapter? = null
    private var visibilityExposureEnable: Boolean = false

    abstract fun convertHomeInfo(homeInfo: HomeInfo?): MutableList<T?>

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(homeInfo: HomeInfo?, dataUniqueId: Long): MutableList<T?> {
        val datas = convertHomeInfo(homeInfo)
        val oldAdapter = mAdapter
        val adapter = adapter
        // The attached adapter is compared with mAdapter, so an adapter set from outside is
        // replaced rather than updated.
        if (adapter != null && adapter == oldAdapter) {
            // The update runs later on the main thread, while datas is returned at once, so
            // callers may see the list before the adapter shows it.
            WalletExecutors.postToMain {
                oldAdapter?.apply {
                    contentList = datas
                    this.dataUniqueId = dataUniqueId
                    notifyDataSetChanged()
                }
            }
        } else {
            val newAdapter = createAdapter(datas, dataUniqueId)

            this.adapter = newAdapter
            this.mAdapter = newAdapter
        }
        return datas
    }

    abstract fun createAdapter(datas: List<T?>, dataUniqueId: Long): Adapter

    fun setBottomPadding(bottomPadding: Int) {
        this.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
    }

    override fun getVisibilityExposureEnable(): Boolean {
        return visibilityExposureEnable
    }
}
