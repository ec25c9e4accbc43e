/*
 * Renders the balance row of the pay-method list and keeps its icons, vertical alignment and guide
 * bar in step with each bound PayMethodItemInfo. bindViews sets the terminal or normal title
 * styling and select icon once. bind then runs updateLayout and updateGuideArea on every call, and
 * both use shouldShowGuide and SignPolicy. Each show or hide helper leaves exactly one of
 * titleText, selectIcon and selectedIcon visible, or none at all. The first bind made while
 * PaySelectState.enabled is false opens a BalanceSwitchGuide anchored to selectIcon, and onDestroy
 * dismisses it.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.didi.payment.base.sign.ChannelSignMgr
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import app.balance.payment.BalanceSwitchGuide
import app.balance.payment.SignPolicy
import terminal.TerminalChecker

/**
 * 余额支付 ItemBaseModule 实现
 *
 * 首次 bind 时触发一次余额引导 (onDestroy 时清理)
 */
class BalanceItemModule(
    activity: FragmentActivity,
    parentView: ViewGroup,
    resource: Int
) : ItemBaseModule(activity, parentView, resource) {

    /**
     * Constraint root whose constraints updateLayout clones and rewrites on every bind.
     */
    private var rootLayout: ConstraintLayout? = null
    private var guideLayout: LinearLayout? = null    // 引导横条, 可点击发起签约
    private var guideText: TextView? = null
    private var guideArrow: ImageView? = null
    private var titleText: TextView? = null
    private var selectIcon: ImageView? = null

    /**
     * Builds the module with the balance item layout, which must contain every view id looked up
     * in bindViews and bindViews2.
     */
    companion object Factory {
        fun create(activity: FragmentActivity, parentView: ViewGroup): BalanceItemModule {
            return BalanceItemModule(activity, parentView, R.layout.gs_pay_item_balance)
        }
    }

    /**
     * Dismisses any guide that bind opened, so it does not stay on screen after this module's
     * lifecycle owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        BalanceSwitchGuide.dismissGuide()
    }

    override fun bindViews() {
        super.bindViews()
        rootLayout = contentView.findViewById(R.id.balance_root_item)
        titleText = contentView.findViewById(R.id.tv_pay_method_title)
        selectIcon = contentView.findViewById(R.id.selectImg)

        // 终端使用不同素材
        if (TerminalChecker.isTerminalType(context)) {
            // The title colour, title background, title text and select icon image are set only
            // here, once per bindViews, and not again on each bind.
            titleText?.let {
                it.setTextColor(ContextCompat.getColorStateList(it.context, R.color.gs_color_8895ac))
                it.setBackgroundResource(R.drawable.gs_bg_r6_cccccc)
                it.setText(R.string.gs_pay_method_title_toc)
            }
            selectIcon?.setImageResource(R.drawable.icon_pay_method_balance_toc)
        } else {
            titleText?.let {
                it.setTextColor(ContextCompat.getColorStateList(it.context, R.color.gs_color_ff7e00))
                it.setBackgroundResource(R.drawable.gs_bg_r6_ffe0b8)
                it.setText(R.string.gs_pay_method_title_normal)
            }
            selectIcon?.setImageResource(R.drawable.icon_pay_method_balance_normal)
        }

        bindViews2()
    }

    private fun bindViews2() {
        guideLayout = contentView.findViewById(R.id.balance_guide_layout)
        guideText = contentView.findViewById(R.id.balance_guide_text)
        guideArrow = contentView.findViewById(R.id.balance_guide_icon)
    }

    /**
     * Used when no title button applies and style is anything other than 1, 2 or 3; the row then
     * shows none of the three indicators.
     */
    private fun hideAllIcons() {
        if (titleText != null) titleText!!.visibility = View.GONE
        if (selectedIcon != null) selectedIcon!!.visibility = View.GONE
        if (selectIcon != null) selectIcon!!.visibility = View.GONE
    }

    /**
     * Leaves only selectedIcon visible, with the plain circle image; chosen for style 2.
     */
    private fun showDefaultIcon() {
        if (titleText != null) titleText!!.visibility = View.GONE
        if (selectIcon != null) selectIcon!!.visibility = View.GONE
        if (selectedIcon != null) selectedIcon!!.visibility = View.VISIBLE
        if (selectedIcon != null) selectedIcon!!.setImageResource(R.drawable.img_pay_selected_circle)
    }

    /**
     * Leaves only selectedIcon visible, with the checked image, using the terminal variant when
     * TerminalChecker reports a terminal. Used for style 1 and for a default wallet channel that
     * needs a title button.
     */
    private fun showThemedIcon() {
        if (titleText != null) titleText!!.visibility = View.GONE
        if (selectIcon != null) selectIcon!!.visibility = View.GONE
        if (selectedIcon != null) selectedIcon!!.visibility = View.VISIBLE
        val icon = if (TerminalChecker.isTerminalType(context))
            R.drawable.icon_checkbox_item_checked_toc
        else
            R.drawable.icon_checkbox_item_checked_lighted
        if (selectedIcon != null) selectedIcon!!.setImageResource(icon)
    }

    /**
     * Leaves only selectIcon visible; its selected flag follows setSelectedState. Used for style
     * 3.
     */
    private fun showSecondaryIcon() {
        if (titleText != null) titleText!!.visibility = View.GONE
        if (selectedIcon != null) selectedIcon!!.visibility = View.GONE
        if (selectIcon != null) selectIcon!!.visibility = View.VISIBLE
    }

    /**
     * Leaves only the title badge visible; used when a title button is needed and the item is not
     * a default wallet channel.
     */
    private fun showTitleOnly() {
        if (titleText != null) titleText!!.visibility = View.VISIBLE
        if (selectIcon != null) selectIcon!!.visibility = View.GONE
        if (selectedIcon != null) selectedIcon!!.visibility = View.GONE
    }

    /**
     * Applies the same enabled state to the guide bar, its text and its arrow, so the whole row
     * and its guide share one enabled state.
     */
    override fun setItemEnabled(enabled: Boolean) {
        super.setItemEnabled(enabled)
        if (titleText != null) titleText!!.isEnabled = enabled
        if (selectIcon != null) selectIcon!!.isEnabled = enabled
        if (guideLayout != null) guideLayout!!.isEnabled = enabled
        if (guideText != null) guideText!!.isEnabled = enabled
        if (guideArrow != null) guideArrow!!.isEnabled = enabled
    }

    /**
     * Mirrors the selection onto selectIcon, because showSecondaryIcon displays that view rather
     * than selectedIcon.
     */
    override fun setSelectedState(isSelected: Boolean) {
        super.setSelectedState(isSelected)
        if (selectIcon != null) selectIcon!!.setSelected(isSelected)
    }

    /**
     * Constraints, icons and the guide click handler are all recomputed on every bind, so a
     * rebound module does not keep state from earlier data.
     */
    override fun bind(data: PayMethodItemInfo, position: Int) {
        super.bind(data, position)
        updateLayout(data)
        updateGuideArea(data)

        // 首次 bind 时触发一次余额引导
        //   用 PaySelectState.enabled 做一次性标志
        if (!PaySelectState.enabled) {
            PaySelectState.enabled = true
            BalanceSwitchGuide.showGuideIfEligible(selectIcon, data)
        }
    }

    /**
     * @return true 表示本 item 有引导信息且引导未被屏蔽
     */
    private fun shouldShowGuide(item: PayMethodItemInfo): Boolean {
        // A null payMethodData gives false through the safe call, without asking SignPolicy.
        val data = item.payMethodData
        if (data?.guideInfo == null) return false
        return !SignPolicy.isGuideSuppressed(item)
    }

    private fun updateLayout(item: PayMethodItemInfo) {
        // Starts from a clone of rootLayout's current constraints, so only the vertical anchors
        // changed below differ and everything else in the layout stays.
        val layoutSet = ConstraintSet()
        layoutSet.clone(rootLayout)
        // When a guide is shown, the three indicators are pinned to the top and bottom of
        // balance_info_layout, which centres them on that view rather than on the whole item.
        // Otherwise they are centred in the parent. Each branch calls applyTo, because connect and
        // centerVertically only edit the ConstraintSet.
        if (shouldShowGuide(item)) {
            if (titleText != null) {
                layoutSet.connect(titleText!!.id, ConstraintSet.TOP, R.id.balance_info_layout, ConstraintSet.TOP)
                layoutSet.connect(titleText!!.id, ConstraintSet.BOTTOM, R.id.balance_info_layout, ConstraintSet.BOTTOM)
            }
            if (selectIcon != null) {
                layoutSet.connect(selectIcon!!.id, ConstraintSet.TOP, R.id.balance_info_layout, ConstraintSet.TOP)
                layoutSet.connect(selectIcon!!.id, ConstraintSet.BOTTOM, R.id.balance_info_layout, ConstraintSet.BOTTOM)
            }
            if (selectedIcon != null) {
                layoutSet.connect(selectedIcon!!.id, ConstraintSet.TOP, R.id.balance_info_layout, ConstraintSet.TOP)
                layoutSet.connect(selectedIcon!!.id, ConstraintSet.BOTTOM, R.id.balance_info_layout, ConstraintSet.BOTTOM)
            }
            layoutSet.applyTo(rootLayout)
        } else {
            if (titleText != null) {
                layoutSet.centerVertically(titleText!!.id, ConstraintSet.PARENT_ID)
            }
            if (selectIcon != null) {
                layoutSet.centerVertically(selectIcon!!.id, ConstraintSet.PARENT_ID)
            }
            if (selectedIcon != null) {
                layoutSet.centerVertically(selectedIcon!!.id, ConstraintSet.PARENT_ID)
            }
            layoutSet.applyTo(rootLayout)
        }

        // A needed title button takes priority over style. For example, a default wallet channel
        // that needs one shows the checked icon and is disabled, while any other such item shows
        // only its title. style decides only when no title button applies.
        if (!SignPolicy.isTitleButtonSuppressed(item) && SignPolicy.needsTitleButton(item)) {
            if (item.isWalletChannel && item.isDefault) {
                showThemedIcon()
                setItemEnabled(false)
            } else {
                showTitleOnly()
            }
        } else {
            // 按 style 展示图标
            when (item.style) {
                // Example: style 2 leaves only selectedIcon with the circle image, while style 0
                // or 4 hides all three indicators.
                1 -> showThemedIcon()
                2 -> showDefaultIcon()
                3 -> showSecondaryIcon()
                else -> hideAllIcons()
            }
        }
    }

    // ==================== 引导区域 ====================
    private fun updateGuideArea(item: PayMethodItemInfo) {
        // The bar's visibility depends only on guideInfo.title, while the arrow depends on
        // shouldShowGuide. So a suppressed guide that has a title still shows its text, but no
        // arrow.
        val guideInfo = item.payMethodData?.guideInfo
        var isWalletSignAction = false
        if (guideLayout != null) {
            guideLayout!!.visibility = if (guideInfo?.title != null) View.VISIBLE else View.GONE
        }
        NViewUtils.setText(guideText, guideInfo?.title)

        if (shouldShowGuide(item)) {
            if (guideArrow != null) {
                guideArrow!!.visibility = View.VISIBLE
            }
        } else {
            if (guideArrow != null) {
                guideArrow!!.visibility = View.GONE
            }
        }

        // 点击引导横条走 ChannelSignMgr.doSign 签约流程
        isWalletSignAction = guideInfo?.selectAction?.isWalletSign == true
        // Every bind reassigns the click handler. Wallet-sign data gets a doSign click; any other
        // data has its listener cleared, so a handler set for earlier data does not linger on the
        // bar.
        if (isWalletSignAction && guideLayout != null) {
            guideLayout!!.click {
                ChannelSignMgr.doSign(
                    context as FragmentActivity,
                    190,
                    0
                )
            }
        } else if (guideLayout != null) {
            guideLayout!!.setOnClickListener(null)
        }
    }
}
