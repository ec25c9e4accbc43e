/*
 * Binder for the list's header slot. It creates a fresh HomeHead and calls hiddeAllAndKeepHeight
 * on it before returning it. Binding is a no-op, and the top margin is zero, so nothing is added
 * above the head.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeHead
import com.google.gson.JsonElement

class HeaderHolderBinder : HolderBinder() {
    override fun getType(): String = ContentItemHolderFactory.headerTypeKey

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        val context = parent.context
        val headView = HomeHead(context)
        headView.hiddeAllAndKeepHeight()
        return headView
    }

    override fun onBindData(holder: ContentItemHolder, data: JsonElement?, position: Int, adapter: HomeContentAdapter) {

    }

    override fun getItemTopMargin(): Int {
        return 0
    }
}
