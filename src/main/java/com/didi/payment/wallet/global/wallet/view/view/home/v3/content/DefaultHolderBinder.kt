/*
 * Fallback binder for unknown types and for bulletin boards that should not show. It supplies a
 * bare View, binds nothing and sets no top margin, so the slot adds no visible content to the
 * list.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement

class DefaultHolderBinder : HolderBinder() {

    override fun getType(): String = ContentItemHolderFactory.defaultTypeKey

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        return View(parent.context)
    }

    override fun onBindData(holder: ContentItemHolder, data: JsonElement?, position: Int, adapter: HomeContentAdapter) {

    }

    override fun getItemTopMargin(): Int {
        return 0
    }
}
