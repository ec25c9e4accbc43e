/*
 * Shows the authorization settings as a list of rows and rebuilds that list each time the view
 * model's refreshManagePage live data emits. The view model is taken from the activity scope, so
 * the hosting activity shares this refresh signal and whatever result the back button reports.
 * onViewCreated binds the views first and then connects the view model, posting an initial Unit
 * that triggers the first load. A tapped row opens its linkUrl through the router when authStatus
 * is false and refreshes when the route returns; otherwise it hands the row's extra to the view
 * model and requests the revoke page. Clicks and page shows are tracked together with the view
 * model's KYC status.
 */
package com.didi.payment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import com.didi.payment.auth.net.model.AuthListSetting
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.vm.FinAuthManageVM
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible
import com.didiglobal.driver.core.support.util.SystemUtil2
import app.router.RouterFacade

class FinAuthManageFragment : WBaseFragment<FinAuthManageVM>() {
    private lateinit var mContainer: ViewGroup
    private lateinit var mBack: View
    private lateinit var mTitle: TextView
    private lateinit var mLoading: View


    /**
     * A null KYC status or button name is sent as an empty string, so the map passed to trackEvent
     * holds only non-null values.
     */
    private fun doOmegaCk(buttonName: String?) {
        FinOmegaSDK.trackEvent(
            "fin_authorize_manage_ck",
            mutableMapOf<String, Any>("kyc_status" to (vm.mKycStatus ?: ""), "button_name" to (buttonName ?: ""))
        )
    }

    private fun doOmegaSw() {
        FinOmegaSDK.trackEvent(
            "fin_authorize_manage_sw",
            mutableMapOf<String, Any>("kyc_status" to (vm.mKycStatus ?: ""))
        )
    }

    /**
     * 获取fragment的布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fin_auth_manage_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initViewModels, because once the observer fires, refresh writes
        // rows into mContainer.
        initContentView(view)
        initViewModels()
    }


    /**
     * 获取标题栏的view， 用于标题变更为loading(刷新中)的展示。这里返回的是你的标题栏view(如果你的标题栏是系统的默认标题栏，也可以返回DecorView)
     *
     * @return 标题view
     */
    override fun getTitleBarView(): View = mLoading

    private fun initContentView(view: View){
        mContainer = view.findViewById(R.id.container)
        mBack = view.findViewById(R.id.nav_left_image)
        mTitle = view.findViewById(R.id.nav_center_title)
        mTitle.text = getString(R.string.fin_auth_info_title_part, "SampleWallet")
        mLoading = view.findViewById(R.id.progressbar_root)
        mBack.setOnClickListener {
            doOmegaCk("return")
            // Back does not pop the fragment here; it only reports a cancel result to the shared
            // view model.
            vm.setResult(OperateResult.cancelIns(true))
        }
    }

    private fun initViewModels(){
        // Activity scope gives this fragment the same view model instance as its activity.
        vm = ViewModelProvider(requireActivity())[FinAuthManageVM::class.java]
        subscribeUi(vm)
        vm.refreshManagePage.observe(viewLifecycleOwner){
            refresh()
        }
        // The value is just a trigger, and this assignment starts the first load; the router
        // callback in onAuthItemClick reuses it to reload.
        vm.refreshManagePage.value = Unit
    }

    private fun refresh() {
        vm.getAuthList {
            doOmegaSw()
            // Clearing the old rows first keeps repeated refreshes from stacking duplicate rows.
            mContainer.removeAllViews()
            // A null response or null settings list leaves the container empty, and only settings
            // passing typeFinAuth get a row.
            it?.settings?.forEach { setting ->
                if (setting.typeFinAuth()) {
                    val item = WalletAuthItem.newInstance(mContainer)
                    mContainer.addView(item.mRoot)
                    item.update(setting.title, setting.subTitle)
                    item.mRoot.setOnClickListener {
                        if (SystemUtil2.isFastClick()) {
                            return@setOnClickListener
                        }
                        // A row with a null or empty subTitle is still shown but ignores taps; the
                        // subtitle also serves as the tracked button name.
                        if (!setting.subTitle.isNullOrEmpty()) {
                            doOmegaCk(setting.subTitle)
                            onAuthItemClick(setting)
                        }
                    }
                }
            }
        }
    }

    private fun onAuthItemClick(setting: AuthListSetting) {
        when {
            setting.typeFinAuth() -> {
                // Only an explicit false takes the router path. For example, a null extra gives
                // null here, not false, so the else branch runs parseExtra(null).
                if (setting.extra?.authStatus == false) {
                    RouterFacade.getRouter(setting.linkUrl).start(context, object : RouterCallback {
                            override fun onResult(result: Result) {
                                // Any router result, success or not, reloads the list.
                                vm.refreshManagePage.value = Unit
                            }
                        })
                } else {
                    // The extra is handed to the view model before the revoke page is requested.
                    vm.parseExtra(setting.extra)
                    vm.getRevokePage()
                }
            }
        }
    }

    class WalletAuthItem(val mRoot: ViewGroup) {
        val title: TextView = mRoot.findViewById(R.id.item_title)
        val status: TextView = mRoot.findViewById(R.id.item_status)
        companion object {
            fun newInstance(parent: ViewGroup): WalletAuthItem {
                return WalletAuthItem(
                    LayoutInflater.from(parent.context).inflate(R.layout.fin_auth_manage_item, parent, false) as ViewGroup
                )
            }
        }

        fun update(title: String?, status: String?) {
            this.title.text = title
            // A null status hides the status view, while an empty string keeps it visible with no
            // text.
            if (status != null) {
                this.status.text = status
                visible(this.status)
            } else {
                gone(this.status)
            }
        }
    }

    companion object {
        /**
         * 获取fragment实例
         * @return fragment 实例
         */
        fun getInstance(): FinAuthManageFragment = FinAuthManageFragment()

        /**
         * 用于FragmentManager识别fragment的tag
         * @return TAG
         */
        fun getTag(): String = FinAuthManageFragment::class.java.canonicalName + "_tag"
    }
}
