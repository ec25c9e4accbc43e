/*
 * Routes the wallet's scan deep links either to a separate automatic-scan page or to the shared
 * scanner, and records scan analytics. handle() reads the request extras into companion-level
 * fields and then picks one of two paths. On one path it forwards to the automatic-scan route and
 * stops. On the other it builds the PIX and PIX-receive manual-input items, launches GlobalScan
 * with them and logs a page-show event. Because the companion fields are shared across instances,
 * the tracking helpers report whatever the most recent handle() call stored, so handle() must run
 * first for them to describe the current scan.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.route

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.DrawableRes
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.commonsdk.utils.OmegaComParams
import com.didi.payment.wallet.global.model.resp.ScanConfig
import com.didi.payment.wallet.global.model.resp.WalletConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeController
import com.didiglobal.scan.GlobalScan
import com.didiglobal.scan.data.ManualInputInfoItem
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate

@Router(path = "(/ddw_scan_auto)|(/home_qr_scan)", scheme = ".*", host = "one")
class HomeScanHandler : IRouterHandler {
    companion object {
        var scanSource: String? = null
        var versionStatus: Int = 0
        var resourceId: String? = null
        var entryStamp = System.currentTimeMillis()
        var entry: String = "ScanORCode"
        var walletHomeVersion: String = "0"

        /**
         * A new map is built on every call, so callers can add their own keys without affecting
         * other events. The resource_id key is left out entirely, not sent as null, when
         * resourceId is null.
         */
        private fun getScanPubAttr() : MutableMap<String, Any?> {
            val pubAttr = mutableMapOf<String, Any?>()
            pubAttr["city_id"] = WalletCommonParamsUtil.getCommonParam("city_id")
            pubAttr["pub_page"] = "wallet_home_scan"
            pubAttr["country_code"] = WalletCommonParamsUtil.getCountry()
            pubAttr["entry_timestamp"] = entryStamp
            pubAttr["version_status"] = versionStatus
            pubAttr["pub_from_page"] = ""
            pubAttr["scan_source"] = scanSource
            pubAttr["wallet_home_version"] = walletHomeVersion
            pubAttr["code_type"] = "pixcode"
            if (resourceId != null) {
                pubAttr["resource_id"] = resourceId
            }
            return pubAttr
        }

        /**
         * Adds the button id, and "camera" or "photo" for the image source, to the shared
         * attributes before sending the click event.
         */
        fun trackScanPageClick(button: Int, camera: Boolean) {
            val pubAttr = getScanPubAttr()
            pubAttr["button_name"] = button
            pubAttr["photo_source"] = if (camera) "camera" else "photo"
            FinOmegaSDK.trackEvent("fin_scanpage_ck", pubAttr)
        }

        fun trackScanSuccess() {
            FinOmegaSDK.trackEvent("ibt_didipay_pix_scan_success_sw", getScanPubAttr())
        }
    }

    /**
     * The router URL is always stored, with null turned into "". The enabled flag and the picture
     * are set only inside the lambdas given to executeForTerminalId. In the first lambda a null or
     * empty URL leaves the item disabled.
     */
    private fun addItem(context: Context, itemList: MutableList<ManualInputInfoItem>, routerUrl: String?, @DrawableRes picRes: Int, type: ScanSchemeDispatcherDelegate.ActionType) {
        val infoItem = ManualInputInfoItem()
        infoItem.setType(type.getType())
        WalletHomeController.executeForTerminalId(context, {
            infoItem.setEnabled(!TextUtils.isEmpty(routerUrl))
            infoItem.setPicRes(picRes)
        }, {
            infoItem.setEnabled(false)
        })
        infoItem.setRouterUrl(routerUrl ?: "")
        itemList.add(infoItem)
    }

    override fun handle(request: Request, result: Result) {
        //获取wallet home版本号
        walletHomeVersion = request.getString("wallet_home_version") ?: "0"
        // scanSource falls back to "0", while resourceId stays null when missing so later null
        // checks can skip the resource_id parameter.
        scanSource = request.getString("scanSource") ?: "0"
        resourceId = request.getString("resourceId")
        val isJump = WalletCommonParamsUtil.isPassengerBrazilClient()
        var scanConfig: ScanConfig? = null

        // Brazil passenger clients always use the remote ScanConfig. Other clients with a
        // ddw_scan_auto path return early. Other clients without that path keep scanConfig null
        // and fall through to the KYC branch.
        if (isJump) {
            scanConfig = WalletConfig.getScanConfig()
        }else {
            val path = request.uri.path
            if (path != null && path.contains("ddw_scan_auto")) {
                // For example, scanSource "3" and resourceId "r1" give
                // "...pix_scan_auto?version_status=1&scan_source=3&source_page=scan_qrcode&intertion_source=4&resource_id=r1".
                var url = "99OneTravel://one/pix_scan_auto?version_status=1&scan_source=" +
                        "$scanSource&source_page=scan_qrcode&intertion_source=4"

                val rId = resourceId
                if (rId != null) {
                    url += ("&resource_id=$rId")
                }

                RouterFacade.build(url)
                    .putExtra("wallet_home_version", walletHomeVersion)
                    .start(request.context)
                // Returning here skips the item building, the scanner launch, the entryStamp reset
                // and the fin_scanpage_sw event.
                return
            }
        }

        val actionItems = mutableListOf<ManualInputInfoItem>()

        var scanUrl: String? = null

        var receiveUrl: String? = null

        if (scanConfig == null) {
            val kycStatus = request.getInt("kycStatus")
            // kycStatus 6 wraps the manual-scan URL inside a freeze-alert route. Any other value
            // opens registration and sets the global KYC_RESOURCE_ID as a side effect. receiveUrl
            // stays null on both routes.
            scanUrl = if (kycStatus == 6) {
                val url = "GuaranaOneTravel://one/pix_scan_manual"
                "taxis99OneTravel://one/ddw_sku_freeze_alert?url=${Uri.decode(url)}&skuId=1"
            }else {
                OmegaComParams.KYC_RESOURCE_ID = "188"
                "99pay://one/pix_register?source=2"
            }

            versionStatus = 3
        }else {
            scanUrl = scanConfig.pixManualUrl

            if (scanUrl != null) {
                // Keeps the unmodified URL so the full_kyc_channel check below tests the
                // configured URL, not the one with added parameters.
                val manualUrl: String = scanUrl
                // The "?" check chooses between starting the query and extending it. resource_id
                // is added below only when present.
                scanUrl = if (scanUrl.contains("?")) {
                    "$scanUrl&intertion_source=4&source_page=manual_input_qrcode&entry=$entry"
                } else {
                    "$scanUrl?intertion_source=4&source_page=manual_input_qrcode&entry=$entry"
                }

                //非full_kyc_channel页面时追加resourceId
                if (resourceId != null && !manualUrl.contains("one/full_kyc_channel")) {
                    // When resourceId is non-null and the manual URL is not the full_kyc_channel
                    // page, resource_id is appended once to the query.
                    scanUrl += ("&resource_id=$resourceId")
                }
            }

            receiveUrl = scanConfig.pixReceiveUrl

            versionStatus = 2
        }
        // Items are added in a fixed order, PIX first and PIX-receive second.
        addItem(request.context, actionItems, scanUrl, 2131234657, ScanSchemeDispatcherDelegate.ActionType.PIX)
        addItem(request.context, actionItems, receiveUrl, 2131234659, ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE)

        GlobalScan.launch(GlobalScan.ScanFrom.WALLET, request.context, 0, actionItems)

        // entryStamp is reset only after launch returns. Events sent before this point reuse
        // the previous timestamp, or the class-load time on the first scan.
        entryStamp = System.currentTimeMillis()
        // The show event is built after versionStatus and entryStamp are updated, so it carries
        // this scan's values.
        FinOmegaSDK.trackEvent("fin_scanpage_sw", getScanPubAttr())
    }
}
