/*
 * Builds the wallet home screen and implements the V4 view contract. It inflates its layout and
 * wires together the background image, header, scrolling content list, floating view, bubble
 * overlay and a loading cover. The main data path is updateContent: it clears any empty state,
 * sends the data as JSON to the auth service, then calls setData. setData fills the background and
 * header, parses the function-region cards, and then either fills the content list or shows the
 * empty view. Popup resources go to the pop chain task with id 200, and visibility changes are
 * reported to the same chain. Loading show and hide are published through HomeLoadingProxy between
 * initLoadingDialog and releaseLoadingDialog.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.services.ServiceLocator
import com.didi.payment.base.proxy.HomeLoadingProxy
import com.didi.payment.base.proxy.LoadingProxyHolder
import com.didi.payment.base.screenshot.ScreenShotListenManager
import com.didi.payment.base.service.IFinAuthService
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.commonsdk.ui.helper.NQRDetectedDialogHelper
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.home.HomePageListHelper
import com.didi.payment.wallet.global.wallet.view.view.home.common.AutoLoginAndLocCheckStateManager
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.FinSysPopTask
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.WHomePopChain
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.CommonResourceState
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.float_.HomeFloatView
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.PopupSection
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBgImageV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeContentV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeHeadV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.HomePageInfoV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.ResourceInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.BubbleFrameLayout
import com.didi.payment.wallet_ui.bubble.BubbleViewObserver
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.loading.ViewController
import com.didi.payment.wallet_ui.loading.WalletReplaceView
import com.didi.payment.wallet_ui.tryCloseDarkMode
import org.json.JSONObject

/**
 * Every secondary constructor forwards here with default padding, no close button and zero style
 * values, so construction always runs the same two init blocks.
 */
class HomePageV4(
    context: Context,
    bottomPadding: Int = 0,
    showClose: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs,defStyleAttr, defStyleRes), WalletHomeContract.V4View {

    /**
     * Resolved lazily, so the service lookup happens only on the first updateContent call.
     */
    private val service: IFinAuthService by lazy { ServiceLocator.lookup(IFinAuthService::class.java).get() }

    /**
     * Init blocks and property declarations run in source order, so this inflate must come before
     * the block below that looks up the child views.
     */
    init {
        inflate(context, R.layout.layout_wallet_home_v4, this)
        if (UIUtil.isCloseDarkMode()) {
            tryCloseDarkMode(this)
        }
        background = ColorDrawable(Color.WHITE)
    }

    /**
     * These views have no initializers and are assigned in the second init block; reading them
     * earlier would find them unset.
     */
    private var mIvBg: HomeBgImageV4
    private var mVHeader: HomeHeadV4
    private var mVContent: HomeContentV4
    private var mVFloat: HomeFloatView
    /**
     * Stays null until setListener is called, and every use goes through ?., so refresh and login
     * callbacks do nothing before then.
     */
    private var listener: WalletHomeContract.V3Listener? = null
    /**
     * Built and cached on the first getViewController call, which also reuses it afterwards.
     */
    private var viewController: ViewController<WalletReplaceView>? = null
    private var mFlLoading: FrameLayout
    private var mBubbleView: BubbleFrameLayout

    init {
        mIvBg = findViewById(R.id.iv_bg)
        mVHeader = findViewById(R.id.v_home_header)
        mVHeader.configClose(showClose)
        mVContent = findViewById(R.id.v_home_content)
        mVContent.setBottomPadding(bottomPadding)
        mVFloat = findViewById(R.id.v_home_float)
        mFlLoading = findViewById(R.id.fl_loading)
        // The empty listener makes the loading cover take taps, so items underneath cannot be
        // pressed while loading.
        mFlLoading.setOnClickListener {
            // nothing , avoid click
        }
        mBubbleView = findViewById(R.id.v_home_bubble)
        mBubbleView.bindScrollView(mVContent)
        mVContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Each scroll delta goes to the bubble manager under the page tag; the header also
            // gets dy together with the background view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                BubbleEventManager.postBubbleScrollEvent(dx, dy, "wallet-home-v4")
                mVHeader.onParentScroll(dy, mIvBg)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than idle, whether dragging or settling, is reported as
                // scrolling.
                BubbleEventManager.notifyScrollState(newState != RecyclerView.SCROLL_STATE_IDLE, "wallet-home-v4")
            }
        })

        ScreenShotListenManager.registerPermissionObserver(context)
        AutoLoginAndLocCheckStateManager.initAutoLoginState()
    }

    constructor(context: Context) : this(context, 0)

    /**
     * This is the constructor used when the view is inflated from XML; it keeps padding at 0 and
     * the close button off.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, 0, false, attributeSet)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : this(context, 0, false, attr, defStyle)

    constructor(context: Context, bottomPadding: Int) : this(context, bottomPadding, false)

    override fun configBack(show: Boolean, listener: OnClickListener?) {
        mVHeader.configClose(show, listener)
    }

    override fun configBottom(bottom: Int) {
        mVContent.setBottomPadding(bottom)
    }

    /**
     * Card types are matched per card across all regions. A "popUpCard" fills the popup list only
     * if it is still empty, while a later "popUpCardNew" replaces whatever is held. Example:
     * popUpCard then popUpCardNew leaves the new card's list.
     */
    private fun configFunctionUI(list: List<RegionInfo?>?) {
        // Returning here skips setFinSysPopTaskData, so the pop task keeps whatever data it had
        // before.
        if (list.isNullOrEmpty()) {
            return
        }
        // shared by both popup card types; the first non-null popup list is kept
        var resourceStates: List<ResourceStateData>? = null
        for (item in list) {
            item?.info?.forEach { card ->
                when (card?.type) {
                    "popUpCard" -> {
                        resourceStates = resourceStates ?: GsonKtx.fromJson(card?.data, PopupSection::class.java)?.popupList
                    }
                    "personalCard" -> {
                        // The whole region, not just the card, is passed to the header.
                        mVHeader.setMenu(item)
                    }
                    "popUpCardNew" -> {
                        val resBean = GsonKtx.fromJson(card?.data, ResourceInfo::class.java)
                        resourceStates = HomePageListHelper.obtainResourceStateDataList(resBean)
                    }
                    "suspensionCard" -> {
                        val resBean = GsonKtx.fromJson(card?.data, ResourceInfo::class.java)
                        // setData is called once for each suspension card found.
                        mVFloat.setData(HomePageListHelper.obtainResourceStateDataList(resBean))
                    }
                }
            }
        }
        // This runs even when no popup card was found, in which case null is passed.
        setFinSysPopTaskData(resourceStates)
    }

    private fun getViewController(): ViewController<WalletReplaceView> {
        viewController?.let {
            return it
        }
        val emptyView = WalletReplaceView.createEmptyView(
            context,
            title = UiUtils.getString(R.string.tv_no_data_tip),
            btnText = UiUtils.getString(R.string.wallet_common_refresh)
        ) {
            listener?.onRefreshPage()
        }.apply {
            // Pushes the empty view's content 120dp further down inside the content area.
            setPadding(paddingLeft, paddingTop + dp2pxInt(120f), paddingRight, paddingBottom)
        }
        return ViewController.create(mVContent, emptyView).also { viewController = it }
    }

    /**
     * With null input, the empty view is shown and the pop task's data is cleared.
     */
    fun setData(v: HomePageInfoV4?) {
        if (v == null) {
            showEmpty(null, 0)
            setFinSysPopTaskData(null)
            return
        }
        mIvBg.setData(v.account)
        mVHeader.setTitle(v.account, v.config)
        // This runs before the contentUI check, so header menu, float and popup data are applied
        // even when the page then shows as empty.
        configFunctionUI(v.framework?.functionUI)

        // set content data
        if (v.framework?.contentUI == null) {
            showEmpty(null, 0)
            return
        }
        // Passes the current elapsedRealtime as a timestamp along with the data.
        val pageList = mVContent.setData(v, SystemClock.elapsedRealtime())
        // Brazil clients always reset exposure. Elsewhere, a hidden page forces exposure for every
        // item from 0 to pageList.size and tracks them all at once.
        if (HomeItemTypeConfig.isBrazilClient) {
            mVContent.resetExposure()
        } else {
            if (visibility == VISIBLE) {
                mVContent.resetExposure()
            } else {
                mVContent.forceExposure(0, pageList.size)
                HomeV4TracerManager.trackAllSw(mVContent.mAdapter)
            }
        }
    }

    /**
     * If no task has id 200, or it is not a FinSysPopTask, nothing happens; a null list is passed
     * on as null.
     */
    private fun setFinSysPopTaskData(resourceStates: List<ResourceStateData>?) =
        (WHomePopChain.getTaskById(200) as? FinSysPopTask)?.setData(resourceStates?.let { CommonResourceState(data = it) })

    override fun showLoadingDialog() {
        mVHeader.showLoading()
        mFlLoading.visibility = VISIBLE
        // Hides any showing bubbles so they are not drawn over the loading cover.
        BubbleEventManager.postBubbleHideEvent("wallet-home-v4")
    }

    override fun dismissLoadingDialog() {
        mVHeader.hideLoading()
        mFlLoading.visibility = GONE
    }

    override fun getBubbleObserver(): BubbleViewObserver {
        return mBubbleView
    }

    /**
     * Code 0 uses the default empty text and hides the button; any other code shows the caller's
     * message and the button. Tracking sends 1 only for code 101, so code 0 sends 2. The login
     * button text and the auto login jump depend on the auto-jump state. The login notice appears
     * only when logged out.
     */
    override fun showEmpty(message: String?, code: Int) {
        getViewController().customView?.updateEmptyView(
            when (code) {
                0 -> UiUtils.getString(R.string.wallet_home_empty_data)
                else -> message
            },
            if (AutoLoginAndLocCheckStateManager.isAutoJumpLogin()) UiUtils.getString(R.string.login) else null,
            if (!PayBaseParamUtil.isLogin(context)) {
                UiUtils.getString(R.string.wallet_home_content_text_login_notice)
            } else null
        )
        if (AutoLoginAndLocCheckStateManager.isAutoJumpLogin()) {
            listener?.jumpToLoginPage()
        }
        // getViewController returns the cached controller here, so all three calls act on the same
        // empty view.
        getViewController().customView?.updateBtnVisible(if (code == 0) View.GONE else View.VISIBLE)
        getViewController().showCustom()
        HomeV4TracerManager.trackEmptyViewSW(if (code == 101) 1 else 2)
    }

    override fun setListener(listener: WalletHomeContract.V3Listener?) {
        this.listener = listener
    }

    override fun updateContent(data: HomePageInfoV4?) {
        // Removes the empty view before new data is applied; setData may show it again.
        getViewController().revert()

        service.onDataUpdate(JSONObject(GsonKtx.toJson(data)))
        setData(data)
        // Runs after setData, so it sees the menu list the header got from a personalCard.
        HomeV4TracerManager.trackHomeSW(mVHeader.menuList)
    }

    /**
     * Looks for the first kycRegion, then its first kycCard, and returns true only when that
     * card's parsed logData has the authorize_resource_id key. Any missing step gives false.
     */
    private fun showSettingRedDot(v: HomePageInfoV4?): Boolean {
        val kycCardItem = v?.framework?.contentUI?.find {
            it?.regionType == "kycRegion"
        }?.info?.find { cardInfo ->
            cardInfo?.type == "kycCard"
        }

        return GsonKtx.fromJson(kycCardItem?.data, KycData::class.java)?.logData?.containsKey("authorize_resource_id") == true
    }

    override fun jumpLoginSuccess(successLogin: Boolean) {
        // On a failed login the auto-jump state and the subtitle are left unchanged.
        if (successLogin) {
            AutoLoginAndLocCheckStateManager.changeAutoJumpState(false)
            viewController?.customView?.updateSubTitleVisible(View.GONE)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView is not checked, so this reports the visibility of whichever view changed,
        // which may be an ancestor.
        WHomePopChain.setHomeVisible(visibility == VISIBLE)
    }

    override fun onQRCodeDetected(qrCodeData: PixQrCodeQueryResp.QRCodeData?) {
        // Returns without a dialog when the cached freeze id set contains 1; a null cache lets the
        // dialog show.
        if (WalletAccountStatus.skuFreezeIdsCache?.contains(1) == true) {
            return
        }
        NQRDetectedDialogHelper.showDialog(context, qrCodeData)
    }

    override fun onHomeViewStop() {
    }

    override fun onHomeViewPause() {
        // Pause is passed only to the content list.
        mVContent.notifyViewPause()
    }

    override fun initLoadingDialog(activity: Activity?) {
        // The registered proxy keeps a reference to this view until releaseLoadingDialog sets it
        // to null.
        HomeLoadingProxy.setHomeLoading(object : LoadingProxyHolder.ILoadingProxy {
            override fun showLoading() {
                showLoadingDialog()
            }

            override fun dismissLoading() {
                dismissLoadingDialog()
            }
        })
    }

    override fun releaseLoadingDialog() {
        HomeLoadingProxy.setHomeLoading(null)
    }
}
