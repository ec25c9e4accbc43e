/*
 * Handles the velveBex/shareMenu route, which guides, starts or stops location sharing. After
 * reporting SHARE_MENU, handle picks one of three branches from FeatureFlagProxy: isSupported
 * opens SFSetUpGuideActivity, not isEnabled requests sharing, and otherwise it requests closing.
 * checkAuthorized gates the first two branches on VoiceFacade login and shows a login prompt when
 * it is needed. The network paths show a loading dialog, call VelveBexApi, and on errno 0 call
 * postShareEvent. postShareEvent posts a Helpers object on EventBus and clears
 * FlutterChannelRegistrar when the center toggle is on.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.R
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.comp.velvebex.router.ext.RouterAction
import com.didiglobal.safetyToolkit.model.DShareLocationData
import com.didiglobal.safetyToolkit.share.SFSetUpGuideActivity
import com.didiglobal.safetyToolkit.share.ShareLocationHelper
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import org.greenrobot.eventbus.EventBus
import textutil.Helpers
import app.log.toast.ToastHelper2
import app.flutter.channel2.FlutterChannelRegistrar
import app.proxy2.FeatureFlagProxy
import app.driver.proxy.ActivityRouter
import app.driver.proxy.OrderFacade
import app.driver.proxy.VoiceFacade
import app.event3.AutoRecordResultEvent
import loading.LoadingDialogHelper
import toolkitmenu.SafetyMenuRouter

@Router(uri = "unidriver://velveBex/shareMenu")
class SFShareMenuHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // A null context, or an Activity that is destroyed or finishing, skips the report and all
        // three branches.
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val params = request.b
            VelveBexApi.reportDriverRecord(
                OrderFacade.getInstance().endAddress,
                params?.getString("push_id"),
                RouterAction.SHARE_MENU.code
            )
            when {
                // Order matters: isSupported is checked first, so isEnabled is read only when
                // isSupported is false.
                FeatureFlagProxy.getInstance().isSupported() -> {
                    // The share event is posted before the authorization check, so it goes out
                    // even when the user is not logged in.
                    postShareEvent()
                    if (checkAuthorized(it)) {
                        val intent = Intent(it, SFSetUpGuideActivity::class.java).apply {
                            if (it !is Activity) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        it.startActivity(intent)
                    }
                }
                !FeatureFlagProxy.getInstance().isEnabled() -> {
                    // When not logged in, the prompt shows and only postShareEvent runs; no share
                    // request is sent during this call.
                    if (checkAuthorized(it)) {
                        requestShareLocation(it)
                    } else {
                        postShareEvent()
                    }
                }
                else -> {
                    // Reached when isSupported is false and isEnabled is true. No authorization
                    // check comes before closing.
                    requestCloseShare(it)
                }
            }
        }
    }

    // Returns true only when already authorized; otherwise shows the authorization prompt.
    private fun checkAuthorized(context: Context): Boolean {
        // When not logged in, the popup attaches to the top activity on the secure share channel,
        // and otherwise to ActivityRouter's current activity. If that activity is null no popup
        // shows, and false is returned either way. The context argument only supplies the button
        // strings. Because false comes back even if the user then logs in, the caller's follow-up
        // step waits for the next route call.
        return if (VoiceFacade.getInstance().isLoggedIn()) {
            true
        } else {
            (if (SafetyToolkitCenter.isSecureShareChannel()) BaseRawActivity.getTopActivity() else ActivityRouter.getInstance().getCurrentActivity())
                ?.let {
                    with(
                        GlobalBottomPopupWindow(it).apply {
                            setTitle(R.string.tr_authorize_tips)
                        }
                    ) {
                        this.setButtonGroup(GlobalButtonGroup.Builder(it).button1(
                            context.getString(R.string.tr_authorize_title),
                            { _ ->
                                if (!VoiceFacade.getInstance().isLoggedIn()) {
                                    VoiceFacade.getInstance().login()
                                }
                                this.dismiss()
                            }
                        ).button2(
                            context.getString(R.string.tr_dialog_cancel),
                            { _ ->
                                this.dismiss()
                            }
                        ).build())
                        this.show()
                    }
                }
            false
        }
    }


    private fun postShareEvent() {
        EventBus.getDefault().post(Helpers())
        if (JarvisConfig.isCenterToggleOn()) {
            FlutterChannelRegistrar.clear()
        }
    }

    private fun requestCloseShare(context: Context) {
        // The loading dialog needs an Activity, so a non-Activity context returns without asking
        // to stop the share.
        if (context !is Activity) return
        LoadingDialogHelper.show(
            context,
            DriverApplication.getInstance().getString(R.string.tr_toolkit_loading_message),
            false
        )
        VelveBexApi.stopShareLocation(object : ResponseCallback<NBaseResponse> {
            override fun onSuccess(requestId: String, data: NBaseResponse?) {
                LoadingDialogHelper.dismiss()
                // Only a non-null reply with errno 0 counts as stopped. A null body or any other
                // errno shows the share exception toast and posts no event.
                if (data != null && data.errno == 0) {
                    postShareEvent()
                } else {
                    ToastHelper2.showTipRes(R.string.tr_toolkit_share_exception_message)
                }
            }

            // The loading dialog is dismissed in both callbacks.
            override fun onFailure(requestId: String, error: NBaseResponse) {
                ToastHelper2.showTipRes(R.string.tr_toolkit_share_exception_message)
                LoadingDialogHelper.dismiss()
            }
        })
    }

    private fun requestShareLocation(context: Context) {
        // The same Activity guard as requestCloseShare applies: a non-Activity context sends no
        // share request.
        if (context !is Activity) return
        LoadingDialogHelper.show(
            context,
            DriverApplication.getInstance().getString(R.string.tr_toolkit_loading_message),
            false
        )
        VelveBexApi.shareLocation(object : ResponseCallback<DShareLocationData> {
            override fun onSuccess(requestId: String, data: DShareLocationData?) {
                LoadingDialogHelper.dismiss()
                // Every successful reply posts AutoRecordResultEvent. It is true only for errno 0,
                // and false for errno 20203, any other errno, or a null body.
                when {
                    data != null && data.errno == 0 -> {
                        postShareEvent()
                        // The share event is posted before ShareLocationHelper shows the
                        // third-party share for the returned data.
                        ShareLocationHelper.showThirdPartyShare(data)
                        AutoRecordResultEvent(true).post()
                    }
                    // For errno 20203, a bottom popup offering the contact page or cancel takes
                    // the place of the generic toast.
                    data != null && data.errno == 20203 -> {
                        with(
                            GlobalBottomPopupWindow(context).apply {
                                setTitle(R.string.tr_authorize_dialog_title)
                            }
                        ) {
                            this.setButtonGroup(GlobalButtonGroup.Builder(context).button1(
                                context.getString(R.string.tr_authorize_dialog_btn_2_str),
                                { _ ->
                                    this.dismiss()
                                    // The popup is dismissed first. The contact page then opens on
                                    // ActivityRouter's current activity, not on the context passed
                                    // in.
                                    SafetyMenuRouter.getInstance().openContactPage(ActivityRouter.getInstance().getCurrentActivity())
                                }
                            ).button2(
                                context.getString(R.string.cancel),
                                { _ ->
                                    this.dismiss()
                                }
                            ).build())
                            this.show()
                        }
                        AutoRecordResultEvent(false).post()
                    }
                    else -> {
                        AutoRecordResultEvent(false).post()
                        ToastHelper2.showTipRes(R.string.tr_toolkit_share_exception_message)
                    }
                }
            }

            // A transport failure dismisses the loading dialog and shows the toast, but posts no
            // AutoRecordResultEvent.
            override fun onFailure(requestId: String, error: NBaseResponse) {
                LoadingDialogHelper.dismiss()
                ToastHelper2.showTipRes(R.string.tr_toolkit_share_exception_message)
            }
        })
    }

}
