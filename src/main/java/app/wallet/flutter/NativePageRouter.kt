/*
 * Routes navigation requests from Flutter to native screens, web views, deep links or the router,
 * choosing the target by the shape of the url string. openRoute is the one public entry. It runs a
 * fixed sequence of substring and prefix tests, and the first match wins. History items go to
 * openHistoryItem and dididriver links go to startDeepLink. openHistoryItem reads its choices from
 * the untyped params map, where an absent key turns into the text "null", and it either passes an
 * order id to OrderRepository.requestEndOrder or builds an income-details url by wallet variant
 * and region. No state is kept between calls.
 */
package app.wallet.flutter

import com.didiglobal.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.log.DriverLogger
import app.driver.proxy.ActionCallback
import app.driver.proxy.CountryInfo
import app.router.RouterFacade
import app.ui.util.ToastUtil
import launcher.SafeToolLauncher
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didiglobal.driver.core.support.util.WebUtils
import order.serving2.OrderRepository
import java.util.HashMap

class NativePageRouter {
    companion object {
        private fun openHistoryItem(context: Context?, params: HashMap<String, Any?>?) {
            // A missing map or key yields the text "null" here, which never equals the history
            // page marker, so such calls take the else branch below.
            val fromPage = params?.get("from_page").toString()
            // Only text equal to "true", ignoring case, gives true; a missing key gives "null" and
            // so false.
            val isGoing = "${params?.get("runningOrder")}".toBoolean()
            if (fromPage == "flutter_order_history") {
                val orderId = params?.get("orderId").toString()
                if (isGoing) {
                    val intent = Intent().putExtra("params_oid", orderId)
                    // The order id travels in the params_oid intent extra; success is only logged
                    // and failure does nothing.
                    OrderRepository.requestEndOrder(intent, true, object :
                        ActionCallback {
                        override fun onSuccess() {
                            DriverLogger.getInstance()
                                .debugMessageWithTag(
                                    "Flutter.OpenNativePage",
                                    "historyItemPage    item  goServingView success"
                                )
                        }

                        override fun onFailure() {

                        }
                    })
                } else {
                    // A missing web_url reaches the web view as the literal url "null".
                    val webUrl = params?.get("web_url").toString()
                    WebUtils.openWebView(context, "", webUrl, false)
                }
            } else {
                var webUrl = ""
                val oid = params?.get("oid").toString()
                // Throws NumberFormatException when orderStatus is absent or not a whole number,
                // e.g. "null" or "5.0"; an Integer 5 becomes "5" and parses.
                val orderStatus = "${params?.get("orderStatus")}".toInt()
                DriverLogger.getInstance().debugMessageWithTag(
                    "Flutter.OpenNativePage",
                    "historyItemPage  order status = $orderStatus"
                )
                // Status 5 opens fee details in a web view; any other status, e.g. 3, sends oid to
                // requestEndOrder instead.
                if (orderStatus in 5..5) {
                    if (orderStatus == 5) {
                        val driverWalletAb = params?.get("driverWalletAb").toString()
                        // A driverWalletAb of "new" uses the caller's feeDetailUrl as is; any
                        // other value builds the url from web_params according to the region.
                        if (driverWalletAb == "new") {
                            webUrl = params?.get("feeDetailUrl").toString()
                        } else {
                            DriverLogger.getInstance().debugMessageWithTag(
                                "history_list",
                                "webParams= ${params?.get("web_params") ?: " params is null"}"
                            )
                            val webParams = params?.get("web_params").toString()
                            // Australia always gets its single page with web_params appended, and
                            // isPriceSeparate is not consulted.
                            if (RegionChecker.isRegion("australia")) {
                                webUrl =
                                    "https://page.wallet.example/global/driver-wallet-apac/income_details/income_details.html?$webParams"
                            } else {
                                // ROOT holds the older income-details page and webUrl the v2 page
                                // for the same region; isPriceSeparate picks between them.
                                val ROOT: String
                                if (RegionChecker.isRegion("brazil")) {
                                    ROOT =
                                        "https://page.payments.example/pay_intl_driver/income_details/income_details.html?$webParams"
                                    webUrl =
                                        "https://page.payments.example/pay_intl_driver/income_details_v2/income_details_v2.html?$webParams"
                                } else {
                                    ROOT =
                                        "https://page.wallet.example/global/driver-wallet/income_details/income_details.html?$webParams"
                                    webUrl =
                                        "https://page.wallet.example/global/driver-wallet/income_details_v2/income_details_v2.html?$webParams"
                                }
                                // Only a boxed Int 1 compares equal, so a Long 1, a Double 1.0 or
                                // the string "1" all count as not separate and select ROOT.
                                val isPriceSeparate = params?.get("isPriceSeparate") == 1
                                if (!isPriceSeparate) {
                                    webUrl = ROOT
                                }
                            }
                        }
                        WebUtils.openWebView(context, "", webUrl, false)
                        DriverLogger.getInstance().debugMessageWithTag(
                            "Flutter.OpenNativePage",
                            "feeDetailUrl = $webUrl"
                        )
                    }
                } else {
                    val intent = Intent().putExtra("params_oid", oid)
                    // Same request as the running-order case, but keyed by oid rather than
                    // orderId.
                    OrderRepository.requestEndOrder(intent, true, object :
                        ActionCallback {
                        override fun onSuccess() {
                            DriverLogger.getInstance()
                                .debugMessageWithTag(
                                    "Flutter.OpenNativePage",
                                    "historyItemPage    item  goServingView success"
                                )
                        }

                        override fun onFailure() {

                        }
                    })
                }
            }
        }

        /**
         * Requires a non-null url, since the !! below throws on null. Checks run in order, so a
         * url containing both historyItemPage and webView goes to openHistoryItem.
         */
        fun openRoute(context: Context?, url: String?, params: HashMap<String, Any?>?) {
            url!!
            if (url.contains("historyItemPage")) {
                openHistoryItem(context, params)
            } else if (url.contains("webView")) {
                // The cast throws when web_url is missing or not a String, while a missing or
                // non-String param just becomes null.
                val webUrl = params?.get("web_url") as String
                val param = params?.get("param") as? String
                // The built text is discarded; only the country code lookup runs.
                "method url=" + CountryInfo.getInstance().countryCode
                WebUtils.openWebView(
                    context,
                    "",
                    "$webUrl",
                    param,
                    false
                )
            } else if (url.contains("jalbeNia")) {
                // Any url containing this marker opens the future opportunity route with a source
                // extra of 1; params and context are not used.
                RouterFacade.getRouter("unidriver://future/opportunity")
                    .putExtra("jump_future_opportunity_from", 1)
                    .start()
            } else if (url.startsWith("unidriver://velveBex".lowercase())) {
                SafeToolLauncher.launch(
                    context ?: RouterFacade.getApplication(),
                    url,
                    null
                )
            } else if (url.startsWith("dididriver://")) {
                startDeepLink(context, url)
            } else if (url.startsWith("flutter://&path=/wallet_home_page")) {
                val parsedParams = RouterFacade.getRouter(url)
                // Only String values are copied as extras, e.g. {"a":"x","b":3} forwards only a.
                params?.forEach { (key, value) ->
                    (value as? String)?.let {
                        parsedParams.putExtra(key, it)
                    }
                }
                parsedParams.start(context)
            } else {
                // Every url that no earlier test matched is handed to the router unchanged.
                RouterFacade.getRouter(url).start(context)
            }
        }

        /**
         * Without a context no intent can start, so the failure toast is shown instead.
         */
        private fun startDeepLink(context: Context?, deepLinkUrl: String) {
            if (context == null) {
                ToastUtil.showWarningRes(R.string.driver_wallet_link_jump_failed)
                return
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Limiting the intent to this app's package means the link resolves only to this
                // app's own activities.
                intent.setPackage(
                    DriverApplication.getInstance().getApplication().getPackageName()
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setData(Uri.parse(deepLinkUrl))
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.showWarningRes(R.string.driver_wallet_link_jump_failed)
            }
        }

    }
}
