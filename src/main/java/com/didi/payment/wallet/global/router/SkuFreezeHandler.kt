/*
 * Decides what a sku freeze alert route does. A numeric sku that is not ruled out by the cached
 * freeze ids either shows a drawer dialog built from service data or, when a url is given,
 * forwards to that url with the sku id. Every other case forwards to the url with the request
 * extras. The dialog path shows a loading dialog while the service runs and tracks one show event
 * plus a click event per button.
 */
package com.didi.payment.wallet.global.router

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.service.ISkuFreezeService
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.wallet.global.model.resp.WalletAccountStatus
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog

/**
 * ddw_sku_freeze_alert sku弹框相关
 */
@Router(scheme = ".*", host = "one", path = "/ddw_sku_freeze_alert")
class SkuFreezeHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // goto页面
        val goToPageUrl =
            request.uri.getQueryParameter("url")
        // 判断skuFreezeIds 有没有这个  没有走正常跳转
        val skuId: String? = request.uri.getQueryParameter("skuId")
        val bundle = request.extra
        val skuFreezeInfoList = WalletAccountStatus.skuFreezeIdsCache
        // A non-null cache that lacks the sku skips all freeze handling; for example, with cache
        // [12, 30], skuId "7" forwards, while "12" continues. A null cache falls through to the
        // checks below.
        if (skuFreezeInfoList != null && !skuFreezeInfoList.contains(
                skuId?.toIntOrNull()
            )
        ) {
            RouterFacade.getRouter(goToPageUrl)
                .putExtras(bundle)
                .start(request.context)
            return
        }
        // Only an all-digit skuId reaches the toInt calls below; anything else falls to the plain
        // forward at the end.
        if (skuId != null && TextUtils.isDigitsOnly(skuId)) {
            // 不是跳转页面，直接走接口弹窗
            if (goToPageUrl == null) {
                val service =
                    RouterFacade.getService(ISkuFreezeService::class.java).getService() as ISkuFreezeService
                var loading: WalletLoadingDialog? = null
                // The dialogs need an Activity, so a non-Activity request context is replaced by
                // the top activity from UiUtils. When neither exists, no loading or dialog is
                // shown, though the service is still called.
                val topContext: Context? = if (request.context is Activity) {
                    request.context
                } else {
                    UiUtils.getValidTopActivity()
                }
                if (topContext != null) {
                    loading = WalletLoadingDialog.createTop(topContext)
                }
                loading?.show()
                // Shared by both click listeners; each writes its own button text into button_name
                // before tracking, so the value is overwritten on every click.
                val map = mutableMapOf<String, Any>()
                map["skuid"] = skuId
                service.getFreezeInfo(skuId.toInt()) { resp ->
                    var walletDialog: WalletDialog? = null
                    loading?.dismiss()
                    if (topContext != null) {
                        val builder = WalletDrawerContent.Builder()
                        builder.setHorizontalAction(true)
                            .setTitle(resp.getTitle() ?: "")
                            .setContent(
                                resp.getDesc() ?: ""
                            )
                            .setSecondBtnText(resp.getConfirmBtn() ?: "")
                            .setFirstBtnText(resp.getCancelBtn() ?: "")
                            .setSecondClickListener { // second clicked
                                // With an empty confirm link, the second button only tracks the
                                // click and closes the dialog.
                                if (!TextUtils.isEmpty(resp.getConfirmLink())) {
                                    RouterFacade.getRouter(resp.getConfirmLink())
                                        .start(request.context)
                                }
                                map["button_name"] = builder.getSecondBtnText()
                                FinOmegaSDK.trackEvent("fin_sku_freeze_popup_ck", map)
                                walletDialog?.dismiss()
                            }.setFirstClickListener {
                                map["button_name"] = builder.getFirstBtnText()
                                FinOmegaSDK.trackEvent("fin_sku_freeze_popup_ck", map)
                                walletDialog?.dismiss()
                            }
                        walletDialog = WalletDialog.configDrawer(topContext, builder, false, false)
                        FinOmegaSDK.trackEvent("fin_sku_freeze_popup_sw",
                            "skuid",
                            skuId)
                        walletDialog?.show()
                    }
                }
            } else {
                // The url path adds skuId as an Int extra on top of the original extras.
                RouterFacade.getRouter(goToPageUrl)
                    .putExtras(bundle)
                    .putExtra("skuId", skuId.toInt())
                    .start(request.context)
                return
            }
        } else {
            RouterFacade.getRouter(goToPageUrl)
                .putExtras(bundle)
                .start(request.context)
            return
        }
    }
}
