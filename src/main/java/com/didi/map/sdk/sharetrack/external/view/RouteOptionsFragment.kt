/*
 * Shows a bottom dialog with two route options and a confirm button. Tapping an option only
 * changes pendingOption and restyles both views. Confirm copies it into selectedOption, reports it
 * as 0 or 1 through the NavSettingListener, and dismisses. Since onCreateDialog resets
 * pendingOption to selectedOption, reopening the same instance drops an unconfirmed tap.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didiglobal.R
import nav.skin.NavSettingListener

class RouteOptionsFragment : DialogFragment() {
    private var selectedOption = 0 // 当前生效的选项
    private var pendingOption = 0 // 用户临时选择的选项（未点确定前）
    private var firstOptionView: TextView? = null
    private var secondOptionView: TextView? = null
    private var confirmView: TextView? = null
    private var listener: NavSettingListener? = null

    /**
     * 更新选项样式。
     * 这里维护所有“当前展示选中态”，两个文案和按钮背景要保持一致。
     */
    private fun updateOptionStyles() {
        // Values other than 0 and 1 leave both views styled as they were.
        if (pendingOption == 0) {
            firstOptionView?.setBackgroundResource(R.drawable.navi_bg_route_option_selected)
            secondOptionView?.setBackgroundResource(R.drawable.navi_bg_route_option_normal)
            firstOptionView?.setTextColor(resources.getColor(R.color.grey_333333))
            secondOptionView?.setTextColor(resources.getColor(R.color.grey_636363))
            firstOptionView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            secondOptionView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else if (pendingOption == 1) {
            secondOptionView?.setBackgroundResource(R.drawable.navi_bg_route_option_selected)
            firstOptionView?.setBackgroundResource(R.drawable.navi_bg_route_option_normal)
            secondOptionView?.setTextColor(resources.getColor(R.color.grey_333333))
            firstOptionView?.setTextColor(resources.getColor(R.color.grey_636363))
            secondOptionView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            firstOptionView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    private fun initView(view: View) {
        // 先把控件缓存下来，后续所有点击交互都基于这三个引用。
        firstOptionView = view.findViewById(R.id.tv_option_fare)
        // Each handler calls a companion function with this fragment passed in; the clicked view
        // argument is not used.
        firstOptionView?.setOnClickListener { selectFirstOption(this, it) }
        secondOptionView = view.findViewById(R.id.tv_option_toll)
        secondOptionView?.setOnClickListener { selectSecondOption(this, it) }
        confirmView = view.findViewById(R.id.tv_confirm)
        confirmView?.setOnClickListener { confirmSelection(this, it) }
        // pendingOption 代表“确定前用户选中的临时项”，打开时先回填为当前真实值。
        pendingOption = selectedOption
        updateOptionStyles()
    }

    /**
     * 安全显示对话框，避免重复添加和状态非法
     */
    fun showSafely(fragmentManager: FragmentManager?, tag: String?) {
        // There are three early exits: no manager, this instance already added, or any fragment
        // already registered under the tag. A second instance with the same tag is therefore not
        // shown.
        if (fragmentManager == null) {
            return
        }
        try {
            if (isAdded) {
                return
            }
            val existingFragment =
                fragmentManager.findFragmentByTag(tag)
            if (existingFragment != null) {
                return
            }

            // 使用 showNow 立即显示
            showNow(fragmentManager,tag)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用全屏样式对话框
        val dialog = Dialog(requireActivity(), R.style.Dialog_Nav_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = requireActivity().layoutInflater
        val view: View = inflater.inflate(R.layout.common_navigation_fragment_route_options, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // 设置弹窗样式：底部显示
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            // 统一设置对话框宽度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
        }
        initView(view)
        return dialog
    }

    /**
     * May be set before or after showing, since it is read only when confirm is tapped. With a
     * null listener, confirm still stores the choice and closes.
     */
    fun setListener(listener: NavSettingListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * 选择第一个选项。
         */
        private fun selectFirstOption(
            fragment: RouteOptionsFragment, v: View?
        ) {
            fragment.let {
                it.pendingOption = 0
                it.updateOptionStyles()
            }
        }

        /**
         * 选择第二个选项。
         */
        private fun selectSecondOption(
            fragment: RouteOptionsFragment, v: View?
        ) {
            fragment.let {
                it.pendingOption = 1
                it.updateOptionStyles()
            }
        }

        /**
         * 确认按钮的统一出口：提交选择、通知上层、关闭弹窗。
         */
        private fun confirmSelection(
            fragment: RouteOptionsFragment,
            v: View?
        ) {
            fragment.let {
                // 统一确认：把“临时选择”提交为“当前值”，再通知外层执行动作。
                it.selectedOption = it.pendingOption
                // 通知监听器
                it.listener?.onSettingIndex(it.selectedOption)
                // 关闭弹窗
                it.dismissAllowingStateLoss()
            }
        }
    }
}
