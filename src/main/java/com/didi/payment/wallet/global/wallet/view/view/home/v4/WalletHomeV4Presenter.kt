/*
 * Drives the wallet home screen. requestData shows loading and resets the cached account. It then
 * queues popup tasks 100 and 200 in WHomePopChain and fetches home data through the model. The
 * result goes to onResponseSuccess or onResponseFailure, which update the view and persist account
 * and config data. The view's lifecycle calls register and unregister the bubble observer, refresh
 * tracking attributes, may request location permission, and cancel the delayed login jump.
 * onDestroy sets mDestroyed, and the async callbacks check it so late responses leave the view
 * alone. On every outcome except errno 0, task 200 is handed null data.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4

import android.Manifest
import android.app.Activity
import android.app.Dialog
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
import com.didi.payment.marketing.args.MarketingSceneFactory
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.model.WalletAccountData
import com.didi.payment.wallet.global.model.resp.Config
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus
import com.didi.payment.wallet.global.model.resp.WalletConfig
import com.didi.payment.wallet.global.utils.WalletSecuritySPUtils
import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.WalletHomePageModel
import com.didi.payment.wallet.global.wallet.view.view.home.ClipboardDetectHelper
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount
import com.didi.payment.wallet.global.wallet.view.view.home.common.AutoLoginAndLocCheckStateManager
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.FinSysPopTask
import com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr.WHomePopChain
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.toDefaultInt
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeTrackerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.HomeRespV4
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.random.Random

/**
 * extraParam goes out with the next requestData call and is then cleared.
 */
class WalletHomeV4Presenter(
    private var mContext: Context?,
    private var mView: WalletHomeContract.V4View?,
    var source: String = "2",
    private var extraParam: String = "",
    val extSA: String? = ""
) : WalletHomeContract.Presenter,
    WalletHomeContract.V3Listener {

    private var mModel: WalletHomePageModel? = WalletHomePageModel(mContext)
    private var mDestroyed: Boolean = false

    /**
     * jumpToLoginPage posts this with a 3000 ms delay, and onPause removes it. The automatic login
     * jump therefore runs only if the page is not paused within that time.
     */
    private val jumpToLoginRunnable: Runnable = Runnable {
        PayBaseParamUtil.doLogin(mContext)

        HomeV4TracerManager.trackAutoJumpLogin()

        mView?.jumpLoginSuccess(true)
    }

    private val finExtAttrBiz: FinExtAttrBiz

    /**
     * Public tracker attributes are set from the context and source before any request is made.
     */
    init {
        HomeV4TracerManager.initPublicAttr(mContext, source)

        finExtAttrBiz = FinExtAttrBiz()
    }

    /**
     * Acts only when the context is both a PermissionHost and an Activity. The request is made
     * when shouldShowRequestPermissionRationale returns false. The grant result is not used.
     */
    private fun checkLocationPermission() {
        if (mContext is PermissionHost && mContext is Activity) {
            val hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                mContext as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (!hasPermission) {
                PermissionUtil.requestPermissions(
                    mContext as PermissionHost, { granted, permissions ->
                        // 结果无需处理
                    }, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), false
                )
            }
        }
    }

    private fun onResponseFailure() {
        // After onDestroy, a failure leaves the view alone.
        if (mDestroyed) return

        mView?.showEmpty(null, -1)

        mView?.dismissLoadingDialog()
    }

    private fun onResponseSuccess(data: HomeRespV4?) {
        // Even after destroy, task 200 still receives null data; only the view updates are
        // skipped.
        if (mDestroyed) {
            setFinSysPopTaskData()
            return
        }
        mView?.dismissLoadingDialog()

        if (null == data) {
            mView?.showEmpty(null, -1)
            WalletToast.toastText(mContext, R.string.oc_wallet_common_net_error)
            setFinSysPopTaskData()
            return
        }
        // For errno 0, the account is stored globally (an empty Account if absent), persisted, and
        // the content is rendered. Task 200 is not touched on this branch. For 401, 405 and 101,
        // the server message is shown with the code and no toast. Any other code shows an empty
        // view with the code and toasts errmsg.
        when (data.errno) {
            0 -> {
                WalletAccount.setAccount(data.data?.account ?: Account())

                saveAccountData(data.data?.account, data.data?.config)

                mView?.updateContent(data.data)
            }

            401, 405, 101 -> {
                mView?.showEmpty(data.errmsg, data.errno)

                setFinSysPopTaskData()
            }

            else -> {
                mView?.showEmpty(null, data.errno)
                WalletToast.toastText(mContext, data.errmsg)
                setFinSysPopTaskData()
            }
        }
    }

    /**
     * Null kycStatus or fullKycStatus is stored as 0. The freeze type is saved inside the apply
     * block. The scan config is written even when account is null, so it may be set to null.
     */
    private fun saveAccountData(account: Account?, config: Config?) {
        if (account != null) {
            val walletData = WalletAccountData().apply {
                status = account.kycStatus?.toDefaultInt() ?: 0
                fullKycStatus = account.fullKycStatus?.toDefaultInt() ?: 0
                supportFullKyc = account.supportFullKyc
                accountStatus = account.accountStatus
                authenticationStatus = account.authenticationStatus.toString()
                // Save WalletAccountStatus Data
                WalletAccountStatus.saveFreezeType(account.skuFreezeInfo)
            }
            WalletSecuritySPUtils.setWalletAccountData(walletData)
        }

        // Save Config
        WalletConfig.setScanConfig(config?.scanConfig)
    }

    /**
     * Reads the "ext" extra from the activity's current intent. Because onNewIntent replaces that
     * intent, the next onResume picks up the new extra. Does nothing when the context is not an
     * Activity.
     */
    private fun updateFinExtPubAttrs(from: String) {
        val activity = if (mContext is Activity) mContext as Activity else null
        activity?.let {
            val extStr = activity.intent.getStringExtra("ext")
            finExtAttrBiz.updateExtAttrs2FinGlobalAttrs(extStr, from)

            finExtAttrBiz.addHomeExt(extSA)
        }
    }

    override fun init() {

        updateFinExtPubAttrs("HomePage init")

        mView?.setListener(this)

        mView?.initLoadingDialog(null)

        // The key "wallet-home-v4" and the same observer must be used in onDestroy's unRegister.
        BubbleEventManager.register("wallet-home-v4", (mView as WalletHomeContract.HomeBubbleView?)?.getBubbleObserver())
    }

    override fun onCreate() {
        if (AutoLoginAndLocCheckStateManager.isCheckLocPermission()) {
            checkLocationPermission()
        }
    }

    override fun onResume() {
        updateFinExtPubAttrs("HomePage onResume")
    }

    override fun onDestroy() {
        // Set first so that pending network and QR callbacks see the page as destroyed.
        mDestroyed = true

        mView?.dismissLoadingDialog()

        mView?.releaseLoadingDialog()

        BubbleEventManager.unRegister(
            "wallet-home-v4",
            (mView as WalletHomeContract.HomeBubbleView?)?.getBubbleObserver()
        )
    }

    override fun onPause() {
        HandlerUtils.removeCallbacks(jumpToLoginRunnable)
    }

    override fun onNewIntent(intent: Intent?) {
        // A null intent keeps the old one.
        if (null == intent) return

        val activity = if (mContext is Activity) mContext as Activity else null

        activity?.intent = intent
    }

    override fun onRefreshPage() {
        // When logged out, this starts login, tracks 1 and returns without loading. When logged
        // in, it tracks 2 and reloads.
        if (!PayBaseParamUtil.isLogin(mContext)) {
            PayBaseParamUtil.doLogin(mContext)

            HomeV4TracerManager.trackEmptyViewBtnCK(1)

            mView?.jumpLoginSuccess(true)

            return
        }

        HomeV4TracerManager.trackEmptyViewBtnCK(2)

        requestData()
    }

    override fun requestData() {

        // The SKU dialog is held only weakly, so it may already be gone; if present it is closed
        // before reloading.
        val dialog = skuDialog?.get()
        dialog?.dismiss()

        mView?.showLoadingDialog()

        // Cleared so the old account is not kept while the new response is pending.
        WalletAccount.setAccount(Account())

        // 首页弹窗队列
        mContext?.let { context ->
            // 进入营销框架
            WHomePopChain.addTask(100)
                .addArgument("extraData", extraParam)
                .addArgument(
                    "sceneId",
                    MarketingSceneFactory.obtainSceneId(
                        "wallet_home_scene",
                        PayBaseParamUtil.getStringParam(mContext, "country")
                    )
                )
                .addArgument(
                    "idempotentId",
                    PayBaseParamUtil.getStringParam(mContext, "uid") + System.currentTimeMillis() + Random.nextInt(10000, 100000)
                )
                .start(context, 100)

            WHomePopChain.addTask(200).start(context, 200)
        }

        val startTime = SystemClock.elapsedRealtime()

        mModel?.getWalletHomeV4Info(source, extraParam,
            object : RpcCallbacks.ResponseCallback<HomeRespV4?> {
                override fun onSuccess(data: HomeRespV4?) {
                    // Uses finExtAttrBiz.resourceId when present; otherwise it uses the id derived
                    // from source.
                    HomeV4TracerManager.updateAccountStatus(
                        if (TextUtils.isEmpty(finExtAttrBiz.resourceId)) {
                            WalletHomeTrackerManager.convertHomeResourceId(source)
                        } else {
                            finExtAttrBiz.resourceId
                        },
                        data?.data?.account?.kycStatus,
                        data?.data?.account?.authenticationStatus ?: 0
                    )
                    onResponseSuccess(data)
                }

                override fun onFailure(exception: IOException?) {
                    onResponseFailure()
                    // Failure also hands task 200 null data, the same as the non-zero errno
                    // branches.
                    setFinSysPopTaskData()
                    FinLogUT.logErrorAndTask("fin_WalletHomeV3Presenter_getWalletHomeV4Info_V4_home_failed", exception)
                }
            },
        )
        // The value was already passed to the model, so only this request carries it; later
        // requests send "".
        extraParam = ""
    }

    override fun requestPwdGuideData() {}

    override fun requestDataIfNeeded() {}

    override fun checkQRCode(qrCode: String?) {
        // Waits 1000 ms on the main looper before reading the clipboard, and skips the read if
        // destroyed by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!mDestroyed) autoDetectQrCode()
        }, 1000L)
    }

    private fun autoDetectQrCode() {
        val helper = ClipboardDetectHelper()
        helper.detectContent(mContext) { qrCode ->
            autoVerifyQRCode(qrCode)
        }
    }

    private fun autoVerifyQRCode(qrContent: String) {
        mModel?.queryPixQrCode(qrContent, object: RpcCallbacks.ResponseCallback<PixQrCodeQueryResp?> {
            override fun onSuccess(resp: PixQrCodeQueryResp?) {
                // Forwards data only when the page is alive, the response is non-null and errno is
                // 0.
                if (!mDestroyed && resp != null && resp.errno == 0) {
                    mView?.onQRCodeDetected(resp.getData())
                }
            }

            override fun onFailure(exception: IOException) {

            }
        })
    }

    /**
     * Finds task 200 and, if it is a FinSysPopTask, sets its data to null. Returns null when the
     * task is missing or of another type.
     */
    private fun setFinSysPopTaskData(): Unit? {
        return WHomePopChain.getTaskById(200)
            ?.let { if (it is FinSysPopTask) it else null }
            ?.setData(null)
    }

    companion object {
        /**
         * Shared across instances and held weakly, so the dialog can be collected; requestData
         * dismisses it if it still exists.
         */
        var skuDialog: WeakReference<Dialog>? = null
    }

    override fun jumpToLoginPage() {
        HandlerUtils.postDelayed(jumpToLoginRunnable, 3000L)
    }
}
