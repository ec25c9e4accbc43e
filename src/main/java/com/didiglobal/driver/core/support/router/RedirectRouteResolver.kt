/*
 * Decides whether a URL should be redirected to a native page. The first resolvePage call loads an
 * experiment's on/off switch and its router blacklist. For each URL, the unidriver_redirect query
 * value is taken as the target, checked against the blacklist, and passed through the token
 * transformer. The result is wrapped, together with the other query parameters, into a page. A
 * single lazily created instance holds the loaded config.
 */
package com.didiglobal.driver.core.support.router

import android.net.Uri
import android.text.TextUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.sdk.hummer.GHmNavPage
import experiment.ExperimentManager
import org.json.JSONArray
import org.json.JSONException
import pay.TokenTransformer
import app.services.ServiceLocator

class RedirectRouteResolver private constructor() {
    /**
     * Null means the config is not loaded yet. After the first load it stays non-null, so later
     * calls reuse the cached config until loadRedirectConfig is called again.
     */
    private var enabled: Boolean? = null
    private var blackList: HashSet<String>? = null

    fun resolvePage(url: String): GHmNavPage? {
        if (enabled == null) {
            loadRedirectConfig()
        }
        if (!enabled!!) {
            return null
        }
        var page: GHmNavPage? = null
        if (ViewTextUtils.isNotBlank(url)) {
            val request = Uri.parse(url)
            val router = request.getQueryParameter("unidriver_redirect")
            // Example: the query unidriver_redirect=R&id=5 gives router R. The method returns null
            // if R is blank or blacklisted; otherwise the page params become {id=5}.
            if (ViewTextUtils.isBlank(router) || blackList?.contains(router) == true) {
                return null
            }
            // 添加拼接参数
            val pageParams: MutableMap<String, Any>?
            val paramNames = request.queryParameterNames
            pageParams = if (paramNames != null && paramNames.isNotEmpty()) {
                val params = HashMap<String, Any>()
                paramNames.forEach {
                    if ("unidriver_redirect" != it) {
                        params.put(it, request.getQueryParameter(it))
                    }
                }
                params
            } else {
                null
            }
            val transformer = ServiceLocator.get(TokenTransformer::class.java).get()
            // A non-empty transformed value replaces the router. With no transformed value, the
            // router is used as it is only when the transformer reports it as not valid; otherwise
            // no page is returned.
            val callback = transformer.transform(router)
            if (TextUtils.isEmpty(callback)) {
                if (!transformer.isValid(router)) {
                    page = GHmNavPage(router, pageParams)
                }
            } else {
                page = GHmNavPage(callback, pageParams)
            }
        }
        return page
    }

    fun loadRedirectConfig() {
        val config = ExperimentManager.getExperiment("global_driver_jump_web_client_redirect").params
        // Only a redirectEnable value of exactly 1 turns redirection on.
        enabled = config.getInt("redirectEnable", 0) == 1
        val redirectList = HashSet<String>()
        val jsonString = config.getString("blackList", "")
        try {
            val jsonObject = JSONArray(jsonString)
            for (i in 0 until jsonObject.length()) {
                val item = jsonObject.getJSONObject(i)
                val router = item.getString("router")
                if (ViewTextUtils.isNotBlank(router)) {
                    redirectList.add(router)
                }
            }
        } catch (e: JSONException) {
            // ignore here
        }
        blackList = redirectList
    }

    companion object {
        val instance: RedirectRouteResolver = RouteResolverHolder.instance
    }

    private object RouteResolverHolder {
        internal val instance = RedirectRouteResolver()
    }
}
