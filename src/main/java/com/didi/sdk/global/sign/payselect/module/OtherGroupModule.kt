/*
 * Renders a group's payment items into a container. When the list is long it shows only the first
 * two items and a show-more entry; when expanded it shows all items. onBind stores the group and
 * builds the collapsed list, and setShowMoreExpanded rebuilds the container from the stored group
 * on each call, taking item modules from GroupModuleManager.create.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import display.DisplayUtil
import paydata.PayMethodGroup
import screen.ScreenUtil

/**
 * 其他支付方式组Module，用于展示其他支付方式列表。
 */
class OtherGroupModule(activity: FragmentActivity, parentView: ViewGroup, i: Int)
    : GroupBaseModule(activity, parentView, i) {

    /**
     * Set only in initView; onBind and setShowMoreExpanded read it, so they must run after
     * initView.
     */
    private lateinit var llContainer: LinearLayoutCompat
    private var pageData: PayMethodGroup? = null

    override fun onBind(data: PayMethodGroup, i: Int) {
        pageData = data
        if (data.isShow) {
            llContainer.setPadding(0, 0, ScreenUtil.dp2px(getContext(), -10f), 0)
        }
        setShowMoreExpanded(false)
    }

    override fun initView() {
        llContainer = getContentView().findViewById(R.id.main_container)
        val layoutParams = getContentView().layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = DisplayUtil.dp2px(getContext(), -20f)
        getContentView().layoutParams = layoutParams
    }

    override fun setShowMoreExpanded(isExpanded: Boolean) {
        llContainer.removeAllViews()
        childModules.clear()

        // With no stored group or null items, the container is left empty, since it was cleared
        // just above.
        val showList = pageData?.items ?: return
        // Truncation needs more than two items. It is cancelled by a selected item at index 2 or
        // later, or by any unavailable item in a list of exactly three. Example: four items with
        // item 3 selected show in full; five items with only item 0 selected show items 0 and 1,
        // then the first unavailable item among items 2 to 4, then a show-more module.
        var shouldTruncate = showList.size > 2
        if (shouldTruncate) {
            for (idx in showList.indices) {
                if ((showList[idx].isSelected && idx >= 2) ||
                    (showList[idx].isUnavailable() && showList.size == 3)
                ) {
                    shouldTruncate = false
                    break
                }
            }
        }

        for (idx in showList.indices) {
            if (idx >= 2 && !isExpanded && shouldTruncate) {
                bindSelectedItem(showList.subList(idx, showList.size))
                val showMoreModule = ShowMoreItemModule.create(getActivity(), llContainer)
                showMoreModule.setClickListener(showMoreListener)
                break
            }

            val itemModule = GroupModuleManager.create(getActivity(), llContainer, showList[idx])
            itemModule.bind(showList[idx])
            // Only items that implement PaySelectListener are kept in childModules; the others are
            // bound but not tracked.
            if (itemModule is PaySelectListener) {
                childModules.add(itemModule)
            }
        }
    }

    private fun bindSelectedItem(remainList: List<PayMethodItemInfo>) {
        for (idx in remainList.indices) {
            if (remainList[idx].isUnavailable()) {
                val itemModule = GroupModuleManager.create(getActivity(), llContainer, remainList[idx])
                itemModule.bind(remainList[idx])
                break
            }
        }
    }

    companion object Factory {
        fun create(activity: FragmentActivity, parentView: ViewGroup): OtherGroupModule {
            return OtherGroupModule(activity, parentView, R.layout.global_sign_pay_select_item_other_group)
        }
    }
}
