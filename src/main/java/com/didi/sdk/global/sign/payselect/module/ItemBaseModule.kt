/*
 * Provides the shared behaviour of one row in a payment-method selection list. bind fills the
 * icon, title, subtitle, tags and selection state from a PayMethodItemInfo and stores it as
 * currentItem, which later clicks, cancels and checks read. A click on an enabled row runs
 * handleItemClick, which reads the view model's loaded result and selected items. It then either
 * rejects the choice with a toast, opens a confirmation drawer, or selects the item at once
 * through the shared PayMethodSelVM. The drawer's confirm button completes the selection and its
 * cancel button only closes it; until bind runs, clicks do nothing.
 */
package com.didi.sdk.global.sign.payselect.module

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import paymethod.PayErrorReporter
import app.balance.payment.SignPolicy
import paymodel.PayMethodResult
import com.didi.global.globaluikit.callback.AntiShakeClickListener
import com.didi.global.globaluikit.callback.ButtonConfig
import com.didi.global.globaluikit.drawer.LegoDrawerView
import com.didi.global.globaluikit.drawer.templatemodel.DrawerTemplateImpl
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.layout.FlowLayout
import com.didi.sdk.global.DidiGlobalPayMethodListData.PayMethodConfigInfo
import com.didi.sdk.global.base.module.BizModule
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import com.didi.sdk.global.sign.payselect.PayMethodSelVM
import drawer.DrawerFactory

abstract class ItemBaseModule(
    activity: FragmentActivity,
    parentView: ViewGroup,
    layoutRes: Int
) : BizModule<PayMethodItemInfo>(activity, parentView, layoutRes, activity, activity), PaySelectListener {

    /**
     * Scoped to the activity, so every item module in the same activity shares one instance and
     * its selection state.
     */
    protected val viewModel: PayMethodSelVM =
        ViewModelProvider(activity)[PayMethodSelVM::class.java]

    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    protected var selectedIcon: ImageView? = null
        private set
    private var tagLayout: FlowLayout? = null
    private var popupDrawer: LegoDrawerView? = null

    /**
     * Set only by bind; while null, click handling returns early and isChecked returns false.
     */
    protected var currentItem: PayMethodItemInfo? = null
        private set
    /**
     * Subclasses may override to show selection differently; the base only toggles the status
     * icon's selected flag.
     */
    protected open fun setSelectedState(selected: Boolean) {
        selectedIcon?.isSelected = selected
    }

    open fun bindTags(data: PayMethodItemInfo) {
        PayTagBinder.bindTags(tagLayout, data)
    }

    /**
     * The clicked channel id, an underscore, then the selected ids: clicked 5 with selected 3 and
     * 7 gives "5_3,7", and with nothing selected gives "5_".
     */
    private fun buildCombinationKey(item: PayMethodItemInfo, items: List<PayMethodItemInfo>): String {
        return "${item.channelId}_${joinItemNames(items)}"
    }

    /**
     * Channel ids in list order, comma-separated with no trailing comma; an empty list yields an
     * empty string.
     */
    private fun joinItemNames(items: List<PayMethodItemInfo>): String {
        val sb = StringBuilder()
        for (i in items.indices) {
            sb.append(items[i].channelId)
            if (i != items.lastIndex) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    // True when a style-3 item has no compatible entry among the loaded items
    private fun isNotConflicting(item: PayMethodItemInfo): Boolean {
        // Items of any other style are never blocked, and the result is also false when nothing is
        // loaded yet or the item is already selected.
        if (item.style != 3) return false

        val result = viewModel.getResultLiveData().value
        val items = result?.items ?: return false

        return when {
            SignPolicy.needsCombinationCheck(item) && !item.isSelected -> {
                // it!! throws if the loaded list holds a null entry.
                items.none { SignPolicy.isCompatible(item, it!!) }
            }

            else -> false
        }
    }

    /**
     * The rejection check runs first, then the combination popup is tried before the 99Pay popup,
     * so when both apply the combination drawer wins. The item is selected directly only when
     * neither popup applies.
     */
    private fun handleItemClick(item: PayMethodItemInfo) {

        val config = viewModel.getResultLiveData().value?.configInfo
        val selectedItems = viewModel.getSelectedItems()
        val requestContent: String = buildCombinationKey(item, selectedItems)
        val itemNames = joinItemNames(selectedItems)

        // A rejected click leaves the selection unchanged and sends no click tracking.
        if (isNotConflicting(item)) {
            WalletToast.toastFail(context, context.getString(R.string.global_sign_combo_cant_be_selected))
            return
        }

        val popupItem99 = config?.switchOut99PayPopup
        val popup2Item = config?.switchOutCombinationPayPopup

        when {
            // All three conditions must hold; a null config or an unavailable popup falls through
            // to the next branch.
            SignPolicy.isSwitchingOutCombination(selectedItems, item) &&
                    SignPolicy.hasCombination(selectedItems) &&
                    popup2Item?.isAvailable() == true -> {

                showSwitchPopup(popup2Item, 2, requestContent, itemNames)
                PayErrorReporter.trackItemClick(item, requestContent, "")
            }

            SignPolicy.isSwitchingOut99Pay(selectedItems, item) && popupItem99?.isAvailable() == true -> {

                showSwitchPopup(popupItem99, 1, requestContent, itemNames)
                PayErrorReporter.trackItemClick(item, requestContent, "")
            }

            else -> {
                // Only direct selection tags the click with "pm_swtich"; popup branches send an
                // empty tag and defer selection to the confirm button.
                PayErrorReporter.trackItemClick(item, requestContent, "pm_swtich")
                viewModel.selectItem(item)
            }
        }
    }

    /**
     * The item is read at click time, not when the listener is set, so rebinding changes what a
     * later click acts on.
     */
    private fun onItemClicked(module: ItemBaseModule, view: View) {
        val item = module.currentItem ?: return
        module.handleItemClick(item)
    }

    protected open fun setItemEnabled(enabled: Boolean) {
        titleView?.isEnabled = enabled
        subtitleView?.isEnabled = enabled
        selectedIcon?.isEnabled = enabled
        if (!enabled) {
            // Removing the listener makes the row inert, so disabled or forbidden rows ignore
            // clicks and performClick.
            rootView.setOnClickListener(null)
        } else {
            val module = this
            rootView.setOnClickListener { view ->
                onItemClicked(module, view)
            }
        }
    }

    private fun showSwitchPopup(
        item: PayMethodConfigInfo.PopupItem,
        type: Int,
        requestContent: String,
        itemNames: String
    ) {
        // Prevents opening a second drawer while one is still showing.
        if (popupDrawer?.isShowing == true) return

        // title!! throws if the popup config has no title. A type of 2 reports tracking as the
        // combination popup and any other value as the retrieve popup.
        val template = DrawerTemplateImpl(item.title!!, ButtonConfig(item.confirmBtn, object : AntiShakeClickListener() {
            override fun onAntiShakeClick(view: View?) {
                confirmPendingSwitch()
                if(type == 2){
                    PayErrorReporter.trackConfirmClick("fin_pmmethod_combinepopup_ck",requestContent)

                } else {
                    PayErrorReporter.trackConfirmClick("fin_pmmethod_retrievepopup_ck",requestContent)
                }
            }
        })).addMinorBtn(ButtonConfig(item.cancelBtn, object : AntiShakeClickListener() {
            override fun onAntiShakeClick(view: View?) {
                dismissPopup()
                if(type == 2){
                    PayErrorReporter.trackCancelClick("fin_pmmethod_combinepopup_ck")

                } else {
                    PayErrorReporter.trackCancelClick("fin_pmmethod_retrievepopup_ck")
                }

            }
        })).setClickOutsideCanCancel(true).setSubTitle(item.subTitle)

        // The drawer is kept in popupDrawer so the confirm and cancel callbacks can check and
        // dismiss it.
        popupDrawer = DrawerFactory.createDrawer(context, template)
        popupDrawer?.show()
        if(type == 2){
            PayErrorReporter.trackPopupShow("fin_pmmethod_combinepopup_sw",itemNames)
        } else {
            PayErrorReporter.trackPopupShow("fin_pmmethod_retrievepopup_sw",itemNames)
        }

    }

    /**
     * The selection applies only while the drawer is still showing, so a confirm after dismissal
     * does nothing. The item selected is currentItem at confirm time.
     */
    private fun confirmPendingSwitch() {
        if (popupDrawer?.isShowing == true) {
            popupDrawer?.dismiss()
            viewModel.selectItem(currentItem ?: return)

        }
    }

    private fun dismissPopup() {
        if (popupDrawer?.isShowing == true) {
            popupDrawer?.dismiss()
        }
    }

    private fun bindSubtitle(item: PayMethodItemInfo) {
        // Wallet channels show their info text in place of subTitle.
        if (item.isWalletChannel()) {
            NViewUtils.setText(subtitleView,item.info)
        } else {
            NViewUtils.setText(subtitleView,item.subTitle)
        }
    }

    /**
     * Views missing from layoutRes leave their fields null, and the null-safe calls elsewhere then
     * skip them.
     */
    override fun bindViews() {
        iconView = rootView.findViewById(R.id.pay_type_icon)
        titleView = rootView.findViewById(R.id.pay_type_title)
        subtitleView = rootView.findViewById(R.id.pay_type_subtitle)
        selectedIcon = rootView.findViewById(R.id.pay_type_select_status)
        tagLayout = rootView.findViewById(R.id.pay_tag_layout)
    }

    override fun isChecked(): Boolean {
        val item = currentItem ?: return false
        // Only styles 1 and 3 can count as checked, and only when the item is both enabled and
        // sufficient.
        return (item.style == 1 || item.style == 3) && item.isEnabled && item.isSufficient
    }

    override fun onCancel() {
        // Rebinding the stored data restores the row's shown state, passing 1 as countryCode.
        currentItem?.let { bind(it, 1) }
    }

    override fun onSelected(targetItem: PayMethodItemInfo) {
        val item = currentItem
        if (item != null && SignPolicy.isSameItem(targetItem, item)) {
            // Goes through the click listener, so the same rejection and popup rules apply; a
            // disabled row has no listener and nothing happens.
            rootView.performClick()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        Log.e("ItemBaseModule","onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.e("ItemBaseModule","onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.e("ItemBaseModule","onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.e("ItemBaseModule","onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.e("ItemBaseModule","onStop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.e("ItemBaseModule","onDestroy")
    }

    override fun bind(data: PayMethodItemInfo, countryCode: Int) {
        // Stored first so that the click and selection logic works on this data from now on.
        currentItem = data
        NViewUtils.setImage(iconView, data.iconUrl)
        NViewUtils.setText(titleView, data.title)
        bindSubtitle(data)
        bindTags(data)
        setSelectedState(data.isSelected)

        // isForbidden overrides isEnabled, so a forbidden row stays disabled even when isEnabled
        // is true.
        if (data.isForbidden) {
            setItemEnabled(false)
        } else {
            setItemEnabled(data.isEnabled)
        }
    }
}
