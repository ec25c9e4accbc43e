/*
 * Builds and keeps one group module per payment group of a PayMethodResult, and picks the item
 * module for each payment item by channel ID. populate tears down the previous views and modules
 * before creating new ones, so the modules list mirrors the last populate that got past its
 * checks. Selection and cancel calls then fan out to every stored module in list order.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.global.base.module.BizModule
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import paydata.PayMethodResult

/**
 * 支付分组Module的管理类，负责分组数据的展示和维护。
 */
class GroupModuleManager {

    /**
     * Filled only by populate; the other methods act on whatever it holds and do nothing while it
     * is empty.
     */
    private val modules: ArrayList<GroupBaseModule> = arrayListOf()

    /**
     * 填充支付分组数据到视图容器。
     *
     * @param activity 所在的FragmentActivity
     * @param containerParent 父容器
     * @param pageData 支付方式分组数据
     */
    fun populate(activity: FragmentActivity, containerParent: ViewGroup, pageData: PayMethodResult) {
        val methodGroups = pageData.payMethodList
        // If either list is null or empty, the method returns before anything is cleared, so the
        // views and modules from the previous call stay in place.
        if (methodGroups.isNullOrEmpty()) {
            return
        }
        val allGroups = pageData.groupList
        if (allGroups.isNullOrEmpty()) {
            return
        }

        containerParent.removeAllViews()
        for (module in modules) {
            module.destroy()
        }
        modules.clear()

        for (group in allGroups) {
            val channelIds = group.channelIds
            // A group with a non-empty channelIds list gets a MainGroupModule; a group with null
            // or empty channelIds gets an OtherGroupModule.
            val moduleGroup = if (channelIds != null && channelIds.isNotEmpty()) {
                MainGroupModule.create(activity, containerParent)
            } else {
                OtherGroupModule.create(activity, containerParent)
            }
            moduleGroup.bind(group)
            modules.add(moduleGroup)
        }
    }

    /**
     * 检查是否有分组模块处于选中状态。
     *
     * @return 是否有模块被选中
     */
    fun hasVisibleModule(): Boolean {
        // Answers whether any module reports isChecked, not whether one is shown; returns false
        // when no modules exist.
        return modules.any { it.isChecked() }
    }

    fun updateItem(itemData: PayMethodItemInfo) {
        for (module in modules) {
            module.onSelected(itemData)
        }
    }

    fun refreshModules() {
        for (module in modules) {
            module.onCancel()
        }
    }

    companion object Factory {
        // 按渠道 ID 选择对应的条目 Module
        fun create(activity: FragmentActivity, parentView: ViewGroup, data: PayMethodItemInfo): BizModule<PayMethodItemInfo> {
            // Example: channelId 150 with isUnavailable() true gives AddCardItemModule, the same
            // as channelId 0; any ID not listed falls to ThirdItemModule.
            return when (data.channelId) {
                120, 190 -> {
                    BalanceItemModule.create(activity, parentView)
                }
                150 -> {
                    if (data.isUnavailable()) {
                        AddCardItemModule.create(activity, parentView)
                    } else {
                        CardItemModule.create(activity, parentView)
                    }
                }
                0 -> {
                    AddCardItemModule.create(activity, parentView)
                }
                else -> {
                    ThirdItemModule.create(activity, parentView)
                }
            }
        }
    }
}
