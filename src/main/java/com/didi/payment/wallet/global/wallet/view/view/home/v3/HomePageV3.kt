/*
 * Builds the wallet home screen from a layout holding a background image, header, scrolling
 * content list, floating view, loading overlay and bubble layer, and implements the V3View
 * contract for its caller. The caller sets a listener, then passes each HomePageInfo to
 * updateContent. setData hands each section to its child view, or falls back to the lazily built
 * empty view through showEmpty. Content scrolling is forwarded to the bubble event bus and to the
 * header. Loading show and dismiss can be driven globally through HomeLoadingProxy once
 * initLoadingDialog has run.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import com.didi.payment.wallet.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.proxy.HomeLoadingProxy
import com.didi.payment.base.proxy.LoadingProxyHolder
import com.didi.payment.base.screenshot.ScreenShotListenManager
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.commonsdk.ui.helper.NQRDetectedDialogHelper
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.home.HomePageListHelper
import com.didi.payment.wallet.global.wallet.view.view.home.common.AutoLoginAndLocCheckStateManager
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.WHomePopChain
import com.didi.payment.wallet.global.wallet.view.view.home.v3.float_.HomeFloatView
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HomePageInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.tryCloseDarkMode
import com.didi.payment.wallet_ui.bubble.BubbleFrameLayout
import com.didi.payment.wallet_ui.bubble.BubbleViewObserver
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.didi.payment.wallet_ui.loading.ViewController
import com.didi.payment.wallet_ui.loading.WalletReplaceView

/**
 * The primary constructor takes all arguments, and the secondary constructors below delegate to it
 * with a bottom padding of 0 and the title disabled unless given.
 */
class HomePageV3(context: Context, bottomPadding: Int = 0, titleEnabled: Boolean = false, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyle, defStyleRes), WalletHomeContract.V3View {

    private lateinit var mIvBg: HomeBgImage
    private lateinit var mVHeader: HomeHead
    private lateinit var mVContent: HomeContent
    private lateinit var mVFloat: HomeFloatView
    /**
     * This is nullable, so every callback made before setListener, such as the empty view's retry,
     * is silently dropped.
     */
    private var listener: WalletHomeContract.V3Listener? = null
    private lateinit var mFlLoading: FrameLayout
    private lateinit var mBubbleView: BubbleFrameLayout

    /**
     * This stays null until getViewController first runs, so jumpLoginSuccess uses a safe call and
     * does nothing if no empty state was ever shown.
     */
    private var viewController: ViewController<WalletReplaceView>? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, attributeSet: AttributeSet) : this(context, 0, false, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : this(context, 0, false, attributeSet, defStyle)

    constructor(context: Context, bottomPadding: Int) : this(context, bottomPadding, false, null, 0, 0)

    /**
     * Builds the controller once around mVContent and caches it. Its empty view gets the default
     * title and subtitle, a retry action that asks the listener to refresh the page, and 120dp of
     * extra top padding.
     */
    private fun getViewController(): ViewController<WalletReplaceView> {
        return viewController ?: ViewController.create(mVContent, WalletReplaceView.createEmptyView(context,
                title = UiUtils.getString(R.string.global_pay_home_empty_title),
                subTitle = UiUtils.getString(R.string.global_pay_home_empty_subtitle)) {
            listener?.onRefreshPage()
        }.apply {
            setPadding(paddingLeft, paddingTop + UIUtil.dp2px(120f), paddingRight, paddingBottom)
        }).apply {
            viewController = this
        }
    }

    init {
        // The layout must be inflated before any findViewById below, because every lateinit child
        // is taken from it.
        inflate(context, R.layout.global_pay_wallet_home_page_v3, this)
        if (UIUtil.isCloseDarkMode()) {
            tryCloseDarkMode()
        }
        mIvBg = findViewById(R.id.iv_bg)
        mVHeader = findViewById(R.id.v_header)
        mVHeader.configTitle(titleEnabled)
        mVContent = findViewById(R.id.v_content)
        mVContent.setBottomPadding(bottomPadding)
        mVFloat = findViewById(R.id.v_float)
        mFlLoading = findViewById(R.id.fl_loading)
        // The empty click handler makes the overlay consume taps, so content underneath can't be
        // clicked while loading is visible.
        mFlLoading.setOnClickListener { }
        mBubbleView = findViewById(R.id.bubble_view)
        // The bubble layer tracks mVContent's scrolling, and the scroll listener below also posts
        // each delta under the "wallet-home-v3" tag.
        mBubbleView.bindScrollView(mVContent)
        mVContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                BubbleEventManager.postBubbleScrollEvent(dx, dy, "wallet-home-v3")
                // The header receives the vertical delta together with the background image, so it
                // can react to both while the list scrolls.
                mVHeader.onParentScroll(dy, mIvBg)
            }

        })

        background = ColorDrawable(Color.WHITE)
        // 注册截屏监听服务
        ScreenShotListenManager.registerPermissionObserver(context)
        AutoLoginAndLocCheckStateManager.initAutoLoginState()
    }

    override fun setListener(listener: WalletHomeContract.V3Listener?) {
        this.listener = listener
    }

    override fun updateContent(pageInfo: HomePageInfo?) {
        // revert() runs before setData, so an empty state that setData shows again through
        // showEmpty is the last state applied.
        getViewController().revert()
        setData(pageInfo)
        HomeV3TracerManager.trackHomeSW(pageInfo?.ui?.headSection)
    }

    override fun configBack(isShow: Boolean, listener: OnClickListener?) {
        mVHeader.configTitle(isShow, listener)
    }

    override fun configBottom(bottomPaddingInPx: Int) {
        mVContent.setBottomPadding(bottomPaddingInPx)
    }

    override fun getBubbleObserver(): BubbleViewObserver {
        return mBubbleView
    }

    override fun initLoadingDialog(activity: Activity?) {
        // Registers a proxy that routes global show and dismiss requests to this view.
        // releaseLoadingDialog clears it by setting null.
        HomeLoadingProxy.setHomeLoading(object : LoadingProxyHolder.ILoadingProxy {
            override fun dismissLoading() {
                dismissLoadingDialog()
            }

            override fun showLoading() {
                showLoadingDialog()
            }
        })
    }

    override fun onHomeViewPause() {
        mVContent.notifyViewPause()
    }

    override fun onHomeViewStop() {
    }

    override fun releaseLoadingDialog() {
        HomeLoadingProxy.setHomeLoading(null)
    }

    override fun dismissLoadingDialog() {
        mVHeader.hideLoading()
        mFlLoading.visibility = View.GONE
    }

    override fun jumpLoginSuccess(isReturnWallet: Boolean) {
        if (isReturnWallet) {
            AutoLoginAndLocCheckStateManager.changeAutoJumpState(false)
            // After returning to the wallet from login, auto-jump is turned off and the loading
            // subtitle is hidden in the empty view.
            viewController?.customView?.updateSubTitleVisible(View.GONE)
        }
    }

    override fun onQRCodeDetected(data: PixQrCodeQueryResp.QRCodeData?) {
        // When the frozen-id cache contains 1, no dialog is shown. A null cache compares as not
        // true, so the dialog still appears.
        if (WalletAccountStatus.skuFreezeIdsCache?.contains(1) == true) {
            return
        }
        NQRDetectedDialogHelper.showDialog(context, data)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This keeps the popup chain's visibility flag in step with this view.
        WHomePopChain.setHomeVisible(visibility == View.VISIBLE)
    }

    /**
     * Codes passed to showEmpty: -1 means the whole page is null, 0 means only the content list is
     * null. The header, background and float view are still filled in for code 0.
     */
    fun setData(data: HomePageInfo?) {
        if (data == null) {
            showEmpty(null, -1)
            return
        }
        if (data.ui?.resourceLocationSection != null) {
            HomePageListHelper.refreshHomeV3List(data.ui)
        }
        mIvBg.setData(data.account)
        mVHeader.setData(data.ui?.headSection, data.account)
        val list = data.ui?.contentSection?.contentList
        if (list == null) {
            showEmpty(null, 0)
        } else {
            // The list is copied into a new mutable list, and exposure is reset afterwards so
            // items are counted again for the new data.
            mVContent.setData(list.toMutableList())
            mVContent.resetExposure()
        }
        mVFloat.setData(data.ui?.suspensionSection)
    }

    /**
     * Example: setData(null) gives code -1, so the title is null, the login button shows when
     * logged out, and tracking reports 2. Code 0 uses the "more empty" title and hides the button.
     * Only code 101 reports 1.
     */
    override fun showEmpty(resultMsg: String?, resultCode: Int) {
        getViewController().apply {
            customView?.updateEmptyView(
                    title = if (resultCode == 0) context.getString(R.string.global_pay_home_more_empty) else resultMsg,
                    subTitle = if (AutoLoginAndLocCheckStateManager.isAutoJumpLogin()) {
                        UiUtils.getString(R.string.pay_home_empty_loading_title)
                    } else null,
                    button = if (!PayBaseParamUtil.isLogin(context)) {
                        UiUtils.getString(R.string.wallet_login_in)
                    } else null
            )

            // 需要自动跳转登录时，跳转登录页面
            if (AutoLoginAndLocCheckStateManager.isAutoJumpLogin()) {
                // When the auto-jump flag is set, every call here also asks the listener to open
                // the login page.
                listener?.jumpToLoginPage()
            }
            customView?.updateBtnVisible(if (resultCode == 0) View.GONE else View.VISIBLE)
            showCustom()
        }

        HomeV3TracerManager.trackEmptyViewSW(if (resultCode == 101) 1 else 2)
    }

    override fun showLoadingDialog() {
        mVHeader.showLoading()
        mFlLoading.visibility = View.VISIBLE
        // Bubbles are hidden under the same tag that scroll events use, while the overlay covers
        // the page.
        BubbleEventManager.postBubbleHideEvent("wallet-home-v3")
    }
}
