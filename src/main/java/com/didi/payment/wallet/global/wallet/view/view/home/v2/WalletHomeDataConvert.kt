/*
 * Flattens a wallet home response into an ordered list of holder entries, one per section header
 * and one per section item, for a list to display. convertHomeData adds sections in a fixed order:
 * the top card, then payment and financial sections (their order set by useNewMxStyle), then
 * banners, the agreement and the brand icon. useNewMxStyle is shared companion state that is read
 * on every call, so changing it only affects later conversions. Each item's localIndex is its
 * position within its own section, not within the whole list.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2

import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.Data
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.IData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.StringWrapperSection

class WalletHomeDataConvert {
    companion object {
        // 是否使用新的营销样式
        var useNewMxStyle: Boolean = false

        /**
         * Adds the financial header before its entries. The header is added whenever
         * financialSection exists, even if entryList is null or empty.
         */
        private fun addMxNewStyleCard(data: Data, list: MutableList<WalletHomeHolderData<out IData>>) {
            // 营销卡片
            data.financialSection?.let {
                list.add(WalletHomeHolderData(5, headerTitle = it.title))
            }
            // 营销卡片item
            data.financialSection?.entryList?.forEachIndexed { index, financialEntry ->
                val walletHomeHolderData = WalletHomeHolderData(3, data = financialEntry)
                // 填充数据
                walletHomeHolderData.localIndex = index
                list.add(walletHomeHolderData)
            }
        }

        @JvmStatic
        public fun convertHomeData(data: Data?): List<WalletHomeHolderData<out IData>> {
            val list = mutableListOf<WalletHomeHolderData<out IData>>()
            // A null response gives an empty list.
            data?.let {
                // Exactly one top entry is added, with code 9 or 1, and both carry the whole Data
                // object.
                if (it.isShowMxTopCard) {
                    list.add(WalletHomeHolderData(9, it))
                } else {
                    list.add(WalletHomeHolderData(1, it))
                }

                // 新样式: 营销卡片排在支付方式之前
                if (useNewMxStyle) {
                    addMxNewStyleCard(data, list)
                }
                // 支付方式
                data.paySection?.let {
                    list.add(WalletHomeHolderData(5, headerTitle = it.title))
                }
                // 支付方式item
                data.paySection?.entryList?.forEachIndexed { index, entry ->
                    val walletHomeHolderData = WalletHomeHolderData(2, entry)
                    // 填充数据
                    walletHomeHolderData.localIndex = index
                    list.add(walletHomeHolderData)
                }

                // 旧样式: 营销卡片排在支付方式之后
                if (!useNewMxStyle) {
                    addMxNewStyleCard(data, list)
                }

                // banner区域
                data.commonResourceState?.let { bannerSection ->
                    // title区域
                    val shouldAddTitle = !bannerSection.title.isNullOrEmpty() && !bannerSection.bannerState.isNullOrEmpty()
                    // The title header needs both a title and a non-empty banner list. Banner
                    // items are still added when the title is missing.
                    if (shouldAddTitle) {
                        list.add(
                            WalletHomeHolderData(
                                5,
                                headerTitle = bannerSection.title
                            )
                        )
                    }
                    // item区域
                    bannerSection.bannerState?.forEachIndexed { index, resource ->
                        val walletHomeHolderData = WalletHomeHolderData(4, data = resource)
                        // 填充数据
                        walletHomeHolderData.localIndex = index
                        list.add(walletHomeHolderData)
                    }
                }


                // agreement
                data.userAgreementSection?.let {
                    // An agreement with a null or empty title adds no row.
                    if (!it.title.isNullOrEmpty()) {
                        list.add(WalletHomeHolderData(6, data = it))
                    }
                }

                // 底部的icon
                data.brandIcon?.let {
                    // The flag is true whenever userAgreementSection is non-null, even if its row
                    // was skipped above because the title was empty.
                    list.add(WalletHomeHolderData(8, data = StringWrapperSection(it, data.userAgreementSection != null)))
                }
            }

            return list
        }
    }
}
