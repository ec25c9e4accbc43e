/*
 * Holds child PaySelectListeners that subclasses add, and passes check, cancel, select and refresh
 * calls to them in list order.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.global.base.module.BizModule
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import paygroup.PayMethodGroup

/**
 * 多渠道 GroupModule 基类（群组容器）
 *
 * 职责:
 *   1. 持有 childModules: ArrayList<PaySelectListener> — 容器下所有子 item
 *   2. showMoreListener 触发 setShowMoreExpanded(true) 展开
 *   3. isChecked() 遍历子 → 任一被选中返回 true
 *   4. onCancel() / onSelected() 也级联到所有子
 *   5. refresh() 级联调所有 BizModule 子的 refresh()
 */
abstract class GroupBaseModule(
    val activity: FragmentActivity,
    parentView: ViewGroup,
    resource: Int
) : BizModule<PayMethodGroup>(activity, parentView, resource, activity, activity), PaySelectListener {

    /**
     * Subclasses add the children here. With an empty list, isChecked returns false and the
     * fan-out calls do nothing.
     */
    protected val childModules = ArrayList<PaySelectListener>()
    protected val showMoreListener: ShowMoreItemModule.ShowMoreListener =
        object : ShowMoreItemModule.ShowMoreListener {
            // This listener only ever passes true; collapsing is left to subclasses calling
            // setShowMoreExpanded themselves.
            override fun onShowMore() {
                setShowMoreExpanded(true)
            }
        }

    protected abstract fun setShowMoreExpanded(expand: Boolean)

    /**
     * Stops at the first checked child, so later children are not queried.
     */
    override fun isChecked(): Boolean {
        for (child in childModules) {
            if (child.isChecked()) {
                return true
            }
        }
        return false
    }

    override fun onCancel() {
        for (child in childModules) {
            child.onCancel()
        }
    }

    override fun onSelected(targetItem: PayMethodItemInfo) {
        for (child in childModules) {
            child.onSelected(targetItem)
        }
    }

    /**
     * Runs the group's own refresh first, then refreshes each child that is a BizModule; other
     * listeners are skipped.
     */
    override fun refresh() {
        super.refresh()
        for (child in childModules) {
            if (child is BizModule<*>) {
                child.refresh()
            }
        }
    }
}
