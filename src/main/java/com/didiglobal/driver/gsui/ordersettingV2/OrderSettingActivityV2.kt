/*
 * Hosts one of two order-setting pages, chosen by the "PARAM_PAGE_TYPE" intent extra: go-home
 * setting or staying-area setting; any other value finishes the activity at once. onCreate first
 * builds a bare FrameLayout whose id is the container both show methods add their fragment into.
 * Each show method observes its activity-scoped view model through resultObserver, and
 * onViewStateChanged turns those results into a loading dialog, toasts and closing the page.
 * showDialog is a public helper that shows text in a bottom popup or opens a link directly.
 */
package com.didiglobal.driver.gsui.ordersettingV2

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.context.TrackerProvider
import app.darkmode.DarkModeManager
import app.log.toast.ToastHelper2
import trace.TraceLogger
import app.order.filter2.OrderFilterPolicy
import app.ui.util.ScreenUtil
import app.view.state.TitleBarNightMode
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.gsui.ordersettingV2.view.GoHomeSettingFragment
import com.didiglobal.driver.gsui.ordersettingV2.view.TelteVexSettingFragment
import com.didiglobal.driver.gsui.ordersettingV2.viewmodel.GoHomeSettingViewModel
import com.didiglobal.driver.gsui.ordersettingV2.viewmodel.TelteVexSettingViewModel
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
class OrderSettingActivityV2 : RawActivity() {

    /**
     * Kept from the intent so finish can log an exit click. The value
     * "PARAM_PAGE_TYPE_ORDER_SETTING" reaches the else branch in onCreate, so the page finishes at
     * once and that click is logged.
     */
    private var pageType: String? = null

    /***********************返家设置首页**********************/
    // 展示返家设置页面
    private fun showGoHomeSetting(pageSource: String?) {
        // ViewModelProvider(this) scopes the model to this activity, and observing with this as
        // owner stops updates once the activity is destroyed.
        val viewModel = ViewModelProvider(this)[GoHomeSettingViewModel::class.java]
        viewModel.resultLiveData.observe(this, resultObserver)

        // Both apply blocks run only when lightTitleBar is non-null; dark-mode registration is
        // done here but not in showTelteVexSetting.
        lightTitleBar?.apply {
            setBackButtonVisible(true)
            setTitle(getString(R.string.gh_go_home_tab))
        }
        //监听深色模式
        lightTitleBar?.apply {
            DarkModeManager.registerView(this, TitleBarNightMode(this), true)
        }

        val contentFragment = GoHomeSettingFragment()
        // commitAllowingStateLoss commits even after state has been saved, at the cost of the
        // transaction possibly being lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.contentFragmentContainer, contentFragment)
            .commitAllowingStateLoss()

        OmegaUtil.trackGoHomeDestinationView(pageSource)
    }

    /***********************待命设置首页**********************/
    // 展示待命设置页面
    private fun showTelteVexSetting() {
        val viewModel = ViewModelProvider(this)[TelteVexSettingViewModel::class.java]
        viewModel.resultLiveData.observe(this, resultObserver)

        lightTitleBar?.apply {
            setBackButtonVisible(true)
            setTitle(getString(R.string.global_dotting_1917))
        }

        val contentFragment = TelteVexSettingFragment()
        supportFragmentManager.beginTransaction().add(R.id.contentFragmentContainer, contentFragment)
            .commitAllowingStateLoss()
    }

    private fun onDialogLinkClicked(dialog: GlobalBottomPopupWindow, link: String?, that: OrderSettingActivityV2, it: View) {
        // Dismisses before navigating, so the popup closes whether or not a link opens; a null or
        // empty link only closes it.
        dialog.dismiss()
        if (!link.isNullOrEmpty()) {
            WebUtils.openWebView(that, link, false)
        }
    }

    /**
     * 订单设置首页展示弹窗
     */
    fun showDialog(title: String?, content: String?, link: String? = "") {
        // Non-empty content shows the popup, whose single button runs onDialogLinkClicked. Empty
        // content with a non-empty link opens the web view with no popup. If both are empty, as
        // with the default link and empty content, nothing happens.
        if (!content.isNullOrEmpty()) {
            val dialog = GlobalBottomPopupWindow(this, DarkModeManager.isDarkActive)
            val contentView = GlobalTextView(this)
            contentView.setTextSize(16f)
            contentView.gravity = Gravity.START
            contentView.text = content
            contentView.setFontStyle(4)
            contentView.setPadding(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(16f), 0)
            contentView.setNightMode(DarkModeManager.isDarkActive)
            dialog.setTitle(title)
            dialog.setContentView(contentView)
            val button = GlobalButtonGroup.Builder(this).button1(getString(R.string.global_order_setting_know), {
                onDialogLinkClicked(dialog, link, this, it)
            }).build()
            dialog.setButtonGroup(button)
            dialog.show()
        } else if (!link.isNullOrEmpty()) {
            WebUtils.openWebView(this, link, false)
        }
    }

    override fun finish() {
        if (pageType == "PARAM_PAGE_TYPE_ORDER_SETTING") {
            OmegaUtil.trackTopReturnExitClick()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.logEnter("com.didiglobal.driver.gsui.ordersettingV2.OrderSettingActivityV2", "onCreate")
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The id must be contentFragmentContainer because both show methods add their fragments to
        // that id.
        container.id = R.id.contentFragmentContainer
        setContentView(container)

        // Any exception while reading extras or building a page is only reported to the tracker,
        // and the activity then stays open with an empty container.
        try {
            pageType = intent.getStringExtra("PARAM_PAGE_TYPE")
            val pageSource =
                intent.getStringExtra("page_source")
            when (pageType) {
                "PARAM_PAGE_TYPE_GO_HOME_SETTING" -> showGoHomeSetting(pageSource)
                "PARAM_PAGE_TYPE_STAYING_AREA_SETTING" -> showTelteVexSetting()
                else -> finish()
            }
        } catch (ex: Exception) {
            TrackerProvider.getTracker().trackError("intent开启错误", "OrderSettingActivityV2")
        }
        TraceLogger.logExit("com.didiglobal.driver.gsui.ordersettingV2.OrderSettingActivityV2", "onCreate")
    }

    /*
    * viewModel绑定生命周期相关联的UI的观察者
    * */
    private val resultObserver = Observer<RequestResult> {
        // Property initializers run at construction, so this observer exists before onCreate calls
        // either show method; this here is the activity.
        onViewStateChanged(this, it)
    }

    private fun onViewStateChanged(that: OrderSettingActivityV2, state: RequestResult) {
        // Idle shows the loading dialog, and every other listed state dismisses it. Progress and
        // Finished show a notice from msg, Failed shows a tip from errmsg and Error shows one from
        // msg, and only Finished closes the activity. Unlisted states are ignored.
        when (state) {
            is RequestResult.Idle -> that.showLoadingDialog()
            is RequestResult.Progress -> {
                that.dismissLoadingDialog()
                if (state.msg?.isNotEmpty() == true) {
                    ToastHelper2.showNotice(state.msg)
                }
            }
            is RequestResult.Failed -> {
                that.dismissLoadingDialog()
                if (!state.errmsg.isNullOrEmpty()) {
                    ToastHelper2.showTip(state.errmsg ?: "")
                }
            }
            is RequestResult.Error -> {
                that.dismissLoadingDialog()
                if (!state.msg.isNullOrEmpty()) {
                    ToastHelper2.showTip(state.msg ?: "")
                }
            }
            is RequestResult.Finished -> {
                that.dismissLoadingDialog()
                if (state.msg?.isNotEmpty() == true) {
                    ToastHelper2.showNotice(state.msg)
                }
                // Closing here also runs the finish override, which logs an exit click only for
                // the order-setting page type.
                finish()
            }
            else -> {}
        }
    }

    override fun useGlobalTitleBar(): Boolean {
        return true
    }

    companion object {
    }
}
