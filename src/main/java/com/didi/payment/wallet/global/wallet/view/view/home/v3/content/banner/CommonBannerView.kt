/*
 * Vertical RecyclerView that lists banner entries and passes the entries it reports as seen to
 * tracking. Setting bindDataList either refreshes the current BannerAdapter on the main thread or
 * installs a new one.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet_ui.exposure.ExposureChildRecyclerView

class CommonBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExposureChildRecyclerView<ResourceStateData>(context, attrs) {

    private var mAdapter: BannerAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    override var bindDataList: List<ResourceStateData>? = null
        set(value) {
            // A null list is ignored, so the entries already on screen stay.
            if (value == null) return
            field = value
            val oldAdapter = mAdapter
            // The adapter is reused only while the installed adapter is still the one this view
            // created. Otherwise a new BannerAdapter replaces it at once, without posting.
            if (adapter != null && adapter == oldAdapter) {
                WalletExecutors.postToMain {
                    oldAdapter?.bannerList = value
                    oldAdapter?.notifyDataSetChanged()
                }
            } else {
                val newAdapter = BannerAdapter(value)
                adapter = newAdapter
                mAdapter = newAdapter
            }
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Sends the given entries to tracking as a single banner show event.
     */
    override fun onExposure(subList: MutableList<ResourceStateData>) {
        HomeV3TracerManager.trackFinBannerSW(subList)
    }
}
