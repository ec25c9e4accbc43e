package com.didi.payment.wallet.global.wallet.view.view.home.v2.holder

import android.view.ViewGroup
import com.didi.payment.wallet.global.wallet.view.view.home.v2.WalletHomeHolderData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.IData

/** A row holder of the v2 wallet home's list: made once for its view type, bound to each row's data. */
interface IHomeViewHolder<T : IData> {
    fun onCreateViewHolder(parent: ViewGroup)

    fun onBindViewHolder(info: WalletHomeHolderData<T>)

    fun getViewType(): Int
}
