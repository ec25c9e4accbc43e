/*
 * Binds a third-party payment item through ItemBaseModule, then sets its selection icon from the
 * item's style.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import terminal.TerminalChecker

/**
 * 第三方支付方式Module，用于展示第三方支付项的信息。
 */
class ThirdItemModule(activity: FragmentActivity, parentView: ViewGroup, layoutResId: Int)
    : ItemBaseModule(activity, parentView, layoutResId) {

    override fun onBind(data: PayMethodItemInfo, i: Int) {
        // The icon is set after the base binding, so it replaces any icon the base binding put on
        // the view.
        super.onBind(data, i)
        updateIcon(data)
    }

    private fun updateIcon(data: PayMethodItemInfo) {
        // Style 1 picks the selected drawable that matches TerminalChecker's result for the
        // context. Any other style, including 0, uses the rectangle drawable.
        if (data.style == 1) {
            val iconRes = if (TerminalChecker.isTerminalType(getContext())) {
                R.drawable.page_pay_select_pay_method_icon_selected_terminal
            } else {
                R.drawable.page_pay_select_pay_method_icon_selected_normal
            }
            // Nothing is set when getSelectedIcon returns null.
            getSelectedIcon()?.setImageResource(iconRes)
        } else {
            getSelectedIcon()?.setImageResource(R.drawable.page_pay_select_pay_method_rectangle)
        }
    }

    companion object Factory {
        fun create(activity: FragmentActivity, parentView: ViewGroup): ThirdItemModule {
            return ThirdItemModule(activity, parentView, R.layout.global_sign_pay_select_item_third)
        }
    }
}
