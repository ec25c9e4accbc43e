/*
 * Base class for v4 home card binders. It turns each CardInfo into a card-specific model with
 * transCardInfo, keeps it in localData and passes it to onBindCardData. ignoreBindData skips a
 * rebind while the adapter's data id, the position and the card type all stay the same. Defaults
 * are 16dp side margins and a 10dp top margin.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemBinder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet_ui.dp2pxInt

abstract class HomeBinderV4<CardData> : HomeItemBinder<CardInfo, HomeScrollContentAdapter<CardInfo>>() {
    /**
     * The key of the last accepted bind. Starting localPosition at -1 means the first bind at any
     * real position is accepted.
     */
    private var dataUniqueId : Long = 0L
    private var localPosition: Int = -1
    private var localType : String? = null

    /**
     * Holds the model from the latest onBindData call, even when that model is null.
     */
    var localData : CardData? = null

    override fun ignoreBindData(position: Int, info: CardInfo?, adapter: HomeScrollContentAdapter<CardInfo>, holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>): Boolean {
        // 新数据重新绑定
        if (null != info && position != -1 && (dataUniqueId != adapter.dataUniqueId || position != localPosition || localType != info.type)) {
            dataUniqueId = adapter.dataUniqueId
            localPosition = position
            localType = info.type
            return false
        }

        return true
    }

    override fun onBindData(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>, info: CardInfo?, position: Int, adapter: HomeScrollContentAdapter<CardInfo>) {
        // The model is stored before onBindCardData runs, so subclasses can read localData while
        // binding.
        localData = transCardInfo(info)
        onBindCardData(holder, localData, position, adapter)
    }

    abstract fun onBindCardData(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>, data: CardData?, position: Int, adapter: HomeScrollContentAdapter<CardInfo>)

    /**
     * May return null; the null is passed to onBindCardData unchanged.
     */
    abstract fun transCardInfo(info: CardInfo?) : CardData?

    override fun getItemLeftMargin(): Int {
        return dp2pxInt(16f)
    }

    override fun getItemRightMargin(): Int {
        return dp2pxInt(16f)
    }

    /**
     * DefaultBinder overrides this to 0.
     */
    override fun getItemTopMargin(): Int {
        return dp2pxInt(10f)
    }
}
