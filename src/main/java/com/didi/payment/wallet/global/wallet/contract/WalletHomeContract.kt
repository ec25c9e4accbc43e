package com.didi.payment.wallet.global.wallet.contract

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HomePageInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.HomePageInfoV4
import com.didi.payment.wallet_ui.bubble.BubbleViewObserver

/** The wallet home page: its presenter, the page views of each home version and their listener. */
interface WalletHomeContract {

    interface Presenter {
        fun init()
        fun onCreate()
        fun onResume()
        fun onPause()
        fun onDestroy()
        fun onNewIntent(intent: Intent?)
        fun requestData()
        fun requestPwdGuideData()
        fun requestDataIfNeeded()
        fun checkQRCode(qrCode: String?)
    }

    /** What the page asks of its presenter. */
    interface V3Listener {
        fun onRefreshPage()
        fun jumpToLoginPage()
    }

    /** The home list of the v2 page: a row's action. */
    interface V2Listener

    interface HomeBubbleView {
        fun getBubbleObserver(): BubbleViewObserver
    }

    /** What the presenters ask of a home page of any version. */
    interface HomeView : HomeBubbleView {
        fun setListener(listener: V3Listener?)
        fun configBack(show: Boolean, listener: View.OnClickListener?)
        fun configBottom(bottom: Int)
        fun initLoadingDialog(activity: Activity?)
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun releaseLoadingDialog()
        fun showEmpty(message: String?, code: Int)
        fun jumpLoginSuccess(successLogin: Boolean)
        fun onQRCodeDetected(qrCodeData: PixQrCodeQueryResp.QRCodeData?)
        fun onHomeViewPause()
        fun onHomeViewStop()
    }

    interface V3View : HomeView {
        fun updateContent(pageInfo: HomePageInfo?)
    }

    interface V4View : HomeView {
        fun updateContent(data: HomePageInfoV4?)
    }
}
