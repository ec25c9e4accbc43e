package jalnevel

import android.content.Context
import com.didiglobal.R
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import stringlog.LogUtils
import java.io.IOException
import java.util.Locale
import app.locale.toLocaleCode

/**
 * Asks the string server, named by the "dynamic_strings_base_url" setting, for the strings of a
 * locale that changed after the version saved for it. Strings arrive on a background thread;
 * nothing is delivered when the request fails or brings no strings.
 */
class DefaultStringsLoader(context: Context, private val config: StringsLoader.HotfixConfig) : StringsLoader {

    private val baseUrl: String = context.getString(R.string.dynamic_strings_base_url)

    override fun load(locale: Locale, callback: StringsLoader.Callback2) {
        val url = (baseUrl.trimEnd('/') + "/" + config.resourcePath).toHttpUrl().newBuilder()
            .addQueryParameter("package", config.packageName)
            .addQueryParameter("lang", locale.toLocaleCode())
            .addQueryParameter("version", config.savedVersion)
            .addQueryParameter("app_version", config.fullVersion)
            .build()
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.log("strings request failed: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        LogUtils.log("strings request failed: HTTP ${it.code}")
                        return
                    }
                    val fix = Gson().fromJson(it.body!!.charStream(), StringFixResponse::class.java)
                    val strings = HashMap<String, CharSequence>()
                    fix?.copywriter?.forEach { entry -> strings[entry.key] = entry.value }
                    if (strings.isNotEmpty()) {
                        config.saveVersion(fix.curVersion)
                        callback.onLoaded(strings)
                    }
                }
            }
        })
    }

    private companion object {
        val client = OkHttpClient()
    }
}
