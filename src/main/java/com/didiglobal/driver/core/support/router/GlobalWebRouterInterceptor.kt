/*
 * Intercepts routes before navigation, and each path ends in one call to onRedirect or onContinue.
 * A URI that the redirect resolver maps to a page is redirected there with the page's parameters.
 * An http or https URI ending in .js is redirected to the hummer redirect route, with the URL
 * stored under "router". Any other http or https URI has a web-view bundle added to its extras
 * before continuing. Other schemes continue unchanged.
 */
package com.didiglobal.driver.core.support.router

import android.os.Bundle
import android.os.Parcelable
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didiglobal.driver.core.support.util.WebUtils
import t8.BundleConverter

class GlobalWebRouterInterceptor : IRouterInterceptor {

    companion object {
        /**
         * These are extras that the interceptor reads as web-view options, plus the key holding
         * the built URI. They are kept out of the query string that is built from the remaining
         * extras.
         */
        private val reservedKeys = arrayOf(
            "_global_router_param_title",
            "_global_router_param_right_menu",
            "_global_router_param_right_menu_link",
            "_global_router_param_params",
            "_global_router_param_is_result",
            "_global_router_param_is_add_extra_params",
            "_global_router_param_has_title_bar",
            "_global_router_param_has_back",
            "_global_router_param_target",
            "DRouter_request_build_uri"
        )
    }

    /**
     * Joins each remaining extra as key=value with & between pairs, in key-set order, using each
     * value's toString without URL encoding. For extras {a=1, b=null,
     * _global_router_param_title=T} the result is "a=1".
     */
    private fun buildParams(bundle: Bundle): String {
        var params: String = ""
        for (key in bundle.keySet()) {
            if (key in reservedKeys) {
                continue
            }
            if (key.isNullOrBlank() || bundle.get(key) == null) {
                continue
            }
            if (params.isEmpty()) {
                params += "$key=${bundle.get(key)}"
            } else {
                params += "&$key=${bundle.get(key)}"
            }
        }
        return params
    }

    override fun handle(request: Request) {
        val page = RedirectRouteResolver.instance.resolvePage(request.uri.toString())
        if (page != null) {
            val params = BundleConverter.toBundle(page.params)
            request.interceptor.onRedirect(page.router, params)
            return
        }

        val scheme = request.uri.scheme
        if (scheme == "http" || scheme == "https") {
            val url = request.uri.toString()
            if (url.lowercase().endsWith(".js")) {
                val param = request.extra
                param.putString("router",url)

                request.interceptor.onRedirect("hummer://redirect", param)
           return
            }
        }

        if (scheme == "http" || scheme == "https") {
            val bundle = request.extra
            val title = bundle.getString("_global_router_param_title") ?: ""
            val rightMenuTitle = bundle.getString("_global_router_param_right_menu") ?: ""
            val rightMenuLink = bundle.getString("_global_router_param_right_menu_link") ?: ""
            val isResult = bundle.getBoolean("_global_router_param_is_result", false)
            // When the caller sets no flag, extra params, the title bar and the back button
            // default to on, and result mode defaults to off.
            val isAddToken = bundle.getBoolean("_global_router_param_is_add_extra_params", true)
            val hasTitleBar = bundle.getBoolean("_global_router_param_has_title_bar", true)
            val hasBack = bundle.getBoolean("_global_router_param_has_back", true)
            val target: Parcelable? = bundle.getParcelable("_global_router_param_target")
            // An explicit params string takes priority, and a string is built from the other
            // extras only when it is absent.
            val params = bundle.getString("_global_router_param_params") ?: buildParams(bundle)
            val webViewBundle = WebUtils.createWebBundle(
                title,
                params,
                rightMenuTitle, rightMenuLink,
                isAddToken,
                target,
                hasTitleBar,
                hasBack,
                isResult
            )
            webViewBundle.putString("webview_url", request.uri.toString())
            request.putExtras(webViewBundle)
        }
        request.interceptor.onContinue()
    }

}
