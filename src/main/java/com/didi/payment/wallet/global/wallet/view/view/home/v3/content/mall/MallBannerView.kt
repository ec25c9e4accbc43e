/*
 * A vertical list of mall banners that reports which banners were shown through its exposure base
 * class. Each setData call stores the list as bindDataList and then either reuses the adapter
 * already attached or builds and attaches a new one.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet_ui.exposure.ExposureChildRecyclerView

class MallBannerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): ExposureChildRecyclerView<MallBannerInfo>(context, attributeSet) {

    override var bindDataList: List<MallBannerInfo>? = null
    private var mAdapter: MallBannerAdapter? = null
    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setData(mallData: MallBannerData) {
        // A null list leaves the current rows and bindDataList unchanged.
        val bannerList = mallData.mallBannerList ?: return
        bindDataList = bannerList
        val currentAdapter = mAdapter
        // On reuse only the list is replaced, later on the main thread; the title stays the one
        // given when the adapter was created.
        if (null != adapter && adapter == currentAdapter) {
            WalletExecutors.postToMain {
                currentAdapter?.apply {
                    this.bannerList = bannerList
                    notifyDataSetChanged()
                }
            }
        } else {
            adapter = MallBannerAdapter(mallData.title, bannerList).apply {
                mAdapter = this
            }
        }

    }

    override fun onExposure(subList: MutableList<MallBannerInfo>) {
        HomeV3TracerManager.trackMallBannerSW(subList)
    }
}
