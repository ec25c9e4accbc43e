/*
 * Drives the v3 wallet home screen and its side tasks. requestData shows the loading dialog,
 * resets the cached account, starts popup-chain tasks 100 and 200, and then fetches home data
 * through the model. The callback records the request time and the account tracking, hands the
 * response to onResponseSuccess for the view, and then fills task 200 with the popup section or
 * clears it. mDestroyed is set in onDestroy and is checked by the network callbacks and the
 * delayed QR check before they touch the view. init must run first so the view has its listener
 * and loading dialog, and the bubble observer it registers is unregistered in onDestroy.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils

import androidx.core.app.ActivityCompat

import com.didi.commoninterfacelib.permission.PermissionHost
import com.didi.commoninterfacelib.permission.PermissionUtil
import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.commonsdk.utils.NClipBoardUtil
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.model.WalletAccountData
import com.didi.payment.wallet.global.model.resp.Config
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus
import com.didi.payment.wallet.global.model.resp.WalletConfig
import com.didi.payment.wallet.global.utils.WalletSecuritySPUtils
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.WalletHomePageModel
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount
import com.didi.payment.wallet.global.wallet.view.view.home.common.AutoLoginAndLocCheckStateManager
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.FinSysPopTask
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.WHomePopChain
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.CommonResourceState
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.toDefaultInt
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeTrackerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.PopupSection
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.WalletHomeModelV3
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.StringUtils2
import com.didichuxing.foundation.rpc.RpcCallbacks

import java.io.IOException
import java.util.Locale

class WalletHomeV3Presenter constructor(
    context: Context?,
    view: WalletHomeContract.V3View?,
    source: String = "2",
    extraParam: String = ""
) :
    WalletHomeContract.Presenter, WalletHomeContract.V3Listener {

    /**
     * jumpToLoginPage posts this with a 3000 ms delay and onPause removes it, so leaving the page
     * before it fires cancels the jump; it does not check mDestroyed itself.
     */
    private val jumpToLoginRunnable = Runnable {
        PayBaseParamUtil.doLogin(mContext)
        HomeV3TracerManager.trackAutoJumpLogin()
        mView?.jumpLoginSuccess(true)
    }

    /**
     * Becomes true only in onDestroy and is never reset, so once the page is destroyed every later
     * response is dropped.
     */
    internal var mDestroyed = false
    private var mContext: Context? = context
    private var mView: WalletHomeContract.V3View? = view
    private var mModel: WalletHomePageModel? = WalletHomePageModel(mContext)
    var source: String = source
    /**
     * requestData sends this once and then clears it, so refreshes after the first request send an
     * empty string.
     */
    var extraParam: String = extraParam

    init {
        HomeV3TracerManager.initPublicAttr(mContext, source)
    }

    override fun requestPwdGuideData() {
    }

    /**
     * Only hides the dialog; the failure is logged by the caller in requestData before this runs.
     */
    internal fun onResponseFailure() {
        if (mDestroyed) {
            return
        }

        mView?.dismissLoadingDialog()
    }

    internal fun onResponseSuccess(response: WalletHomeModelV3?) {
        if (mDestroyed) {
            return
        }
        mView?.dismissLoadingDialog()
        // A null response gives an empty view with code -1 and a generic toast. Errno 0 shows
        // content. Errno 401, 405 or 101 passes the server message and code to the empty view with
        // no toast. Any other errno shows an empty view without a message and toasts the message
        // instead.
        when {
            response == null -> {
                mView?.showEmpty(null, -1)
                WalletToast.toastText(
                    mContext,
                    R.string.wallet_home_request_fail
                )
            }
            response.errno == 0 -> {

                val data = response.data

                // 用来记录用户的认证状态
                WalletAccount.setAccount(data?.account ?: Account())

                saveAccountData(data?.account, data?.config)

                mView?.updateContent(data)
            }

            response.errno == 401 ||
                    response.errno == 405 ||
                    response.errno == 101 -> {
                mView?.showEmpty(response.errmsg, response.errno)
            }
            else -> {
                mView?.showEmpty(null, response.errno)
                WalletToast.toastText(mContext, response.errmsg)
            }
        }
    }

    /**
     * A null kycStatus or fullKycStatus is stored as 0. When account is null nothing is stored,
     * but the scan config is still written, and it is null when config is null.
     */
    private fun saveAccountData(account: Account?, config: Config?) {
        account?.let {
            val data = WalletAccountData()
            data.status = it.kycStatus?.toDefaultInt() ?: 0
            data.fullKycStatus = it.fullKycStatus?.toDefaultInt() ?: 0
            data.supportFullKyc = it.supportFullKyc
            data.accountStatus = it.accountStatus
            data.authenticationStatus = it.authenticationStatus.toString()
            WalletAccountStatus.saveFreezeType(it.skuFreezeInfo)
            WalletSecuritySPUtils.setWalletAccountData(data)
        }

        WalletConfig.setScanConfig(config?.scanConfig)
    }

    /**
     * Does nothing unless task 200 is a FinSysPopTask. A null section sets its data to null rather
     * than to an empty state.
     */
    internal fun setFinSysPopTaskData(popupSection: PopupSection?) {
        (WHomePopChain.getTaskById(200) as? FinSysPopTask)?.run {
            this.data =
                if (popupSection != null) CommonResourceState(
                    popupList = popupSection.popupList
                ) else null
        }
    }

    private val finExtAttrBiz = FinExtAttrBiz()

    /**
     * Reads the "ext" extra only when the context is an Activity. The source label tells init and
     * resume updates apart.
     */
    private fun updateFinExtPubAttrs(source: String) {
        (mContext as? Activity)?.let {
            val ext = it.intent.getStringExtra("ext")
            finExtAttrBiz.updateExtAttrs2FinGlobalAttrs(ext, source)
        }
    }

    override fun init() {
        updateFinExtPubAttrs("HomePage init")
        mView?.setListener(this)
        mView?.initLoadingDialog(null)
        // The key must match the one passed to unRegister in onDestroy.
        BubbleEventManager.register("wallet-home-v3", mView?.getBubbleObserver())
    }

    override fun onCreate() {
        if (AutoLoginAndLocCheckStateManager.isCheckLocPermission()) {
            checkLocationPermission()
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onDestroy() {
        // Set first, so any response still in flight after this returns early.
        mDestroyed = true
        mView?.dismissLoadingDialog()
        mView?.releaseLoadingDialog()
        BubbleEventManager.unRegister("wallet-home-v3", mView?.getBubbleObserver())
    }

    override fun requestDataIfNeeded() {
    }

    override fun onRefreshPage() {
        // 未登录时先去登录，否则重新请求数据
        if (!PayBaseParamUtil.isLogin(mContext)) {
            PayBaseParamUtil.doLogin(mContext)
            HomeV3TracerManager.trackEmptyViewBtnCK(1)
            mView?.jumpLoginSuccess(true)
        } else {
            HomeV3TracerManager.trackEmptyViewBtnCK(2)
            requestData()
        }
    }

    override fun requestData() {
        mView?.showLoadingDialog()

        // The cached account is reset before the fetch, so a failed request leaves an empty
        // account; only an errno 0 response sets a real one.
        WalletAccount.setAccount(Account())

        mContext?.let {
            // 弹窗流程启动
            WHomePopChain.run {
                // Both tasks start before the response arrives. Task 100 gets extraParam before it
                // is cleared below, and task 200's data is filled in by the callback.
                addTask(100)
                    .addArgument("extraData", extraParam).start(it, 100)
                addTask(200).start(it, 200)
            }
        }

        // elapsedRealtime is monotonic; for example, a start of 5000 and an end of 5320 report a
        // cost of 320 ms.
        val startTime = SystemClock.elapsedRealtime()

        mModel?.getWalletHomeV3Info(
            source,
            extraParam,
            object : RpcCallbacks.ResponseCallback<WalletHomeModelV3?> {
                override fun onSuccess(response: WalletHomeModelV3?) {
                    val endTime = SystemClock.elapsedRealtime()
                    HomeV3TracerManager.trackHomeRequestCost(endTime - startTime)

                    // The resource id from the ext attributes is used first; when it is empty, an
                    // id converted from source is used instead.
                    val finUpdateResourceId = if (TextUtils.isEmpty(finExtAttrBiz.resourceId)) {
                        WalletHomeTrackerManager.convertHomeResourceId(source)
                    } else {
                        finExtAttrBiz.resourceId
                    }

                    val kycStatus = response?.data?.account?.kycStatus
                    // authStatus defaults to 0, while kycStatus is passed on even when it is null.
                    val authStatus = response?.data?.account?.authenticationStatus ?: 0
                    HomeV3TracerManager.updateAccountStatus(
                        finUpdateResourceId,
                        kycStatus,
                        authStatus
                    )

                    onResponseSuccess(response)

                    // 启动弹窗处理流程
                    if (response?.errno == 0 && !mDestroyed) {
                        val popupSection = response.data?.ui?.popupSection
                        setFinSysPopTaskData(popupSection)
                    } else {
                        setFinSysPopTaskData(null)
                    }
                }

                override fun onFailure(exception: IOException?) {
                    val endTime = SystemClock.elapsedRealtime()
                    HomeV3TracerManager.trackHomeRequestCost(endTime - startTime)
                    FinLogUT.logErrorAndTask(
                        "fin_WalletHomeV3Presenter_getWalletHomeV3Info_V3_home_failed",
                        exception
                    )
                    onResponseFailure()
                    setFinSysPopTaskData(null)
                }
            })

        // Cleared right after the request is sent, not in the callback, so only this request and
        // task 100 see the value.
        extraParam = ""
    }

    // 自动去识别、验证二维码
    private fun autoDetectQrCode() {
        // Matches only when the clipboard holds the marker all in upper case or all in lower case;
        // mixed case is not detected.
        val copiedCodeString = NClipBoardUtil.getClipboardText(mContext)
        if (!StringUtils2.isEmpty(copiedCodeString)) {
            if (copiedCodeString.contains("BR.GOV.BCB.PIX")
                || copiedCodeString.contains("BR.GOV.BCB.PIX".lowercase(Locale.ROOT))
            ) {
                autoVerifyQRCode(copiedCodeString)
            }
        }
    }

    /**
     * Result data reaches the view only for a non-null errno 0 result on a live page; network
     * failures are ignored.
     */
    private fun autoVerifyQRCode(qrCode: String) {
        mModel?.queryPixQrCode(qrCode,
            object : RpcCallbacks.ResponseCallback<PixQrCodeQueryResp?> {
                override fun onSuccess(result: PixQrCodeQueryResp?) {
                    if (result != null && result.errno == 0 && !mDestroyed) {
                        mView?.onQRCodeDetected(result.data)
                    }
                }

                override fun onFailure(exception: IOException) {
                }
            })
    }

    /**
     * Needs the context to be both a PermissionHost and an Activity. Fine location is requested
     * only when Android says no rationale is needed, so a user who was already shown a denial is
     * not asked again here. The result callback ignores the outcome.
     */
    private fun checkLocationPermission() {
        val genericNaviController = mContext as? PermissionHost
        genericNaviController ?: return
        // 页面检查
        if (mContext !is Activity) {
            return
        }

        val needPopLocationPermission =
            ActivityCompat.shouldShowRequestPermissionRationale(
                (mContext as Activity),
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        if (!needPopLocationPermission) {
            PermissionUtil.requestPermissions(
                genericNaviController,
                { _, _ -> },
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                false
            )
        }
    }


    /**
     * The qrCode argument is unused; the clipboard is read on the main looper after 1000 ms and
     * skipped if the page was destroyed by then.
     */
    override fun checkQRCode(qrCode: String?) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!mDestroyed) autoDetectQrCode()
            },
            1000
        )
    }

    override fun jumpToLoginPage() {
        // 延迟3秒后跳转登录
        HandlerUtils.postDelayed(jumpToLoginRunnable, 3000)
    }

    override fun onPause() {
        // Only the login jump is cancelled; a pending QR check still runs after resume or pause.
        HandlerUtils.removeCallbacks(jumpToLoginRunnable)
    }

    override fun onResume() {
        updateFinExtPubAttrs("HomePage onResume")
    }

    private fun initTracker(response: WalletHomeModelV3?) {
    }

}
