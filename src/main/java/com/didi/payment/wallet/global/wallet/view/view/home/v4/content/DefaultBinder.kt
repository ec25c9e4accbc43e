/*
 * Fallback binder that draws nothing: it gives a bare empty View with no top margin, turns every
 * CardInfo into null and binds nothing.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo

class DefaultBinder : HomeBinderV4<Any>() {
    override fun getItemTopMargin(): Int {
        return 0
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        // Creates a plain View with no content as a placeholder.
        return View(parent.context)
    }

    override fun onBindCardData(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>, data: Any?, position: Int, adapter: HomeScrollContentAdapter<CardInfo>) {

    }

    /**
     * Always returns null, so onBindCardData always receives null data.
     */
    override fun transCardInfo(info: CardInfo?): Any? {
        return null
    }
}
