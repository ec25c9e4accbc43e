package com.didiglobal.teemo.intercepter

import android.net.Uri
import android.util.Log
import com.didiglobal.teemo.model.NetConfig
import com.didiglobal.teemo.model.NetConfigData
import com.didiglobal.teemo.model.PathConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import experiment.ExperimentManager

/**
 * Holds the network checks' configuration (a NetConfig as JSON): the text that Teemo's start hands
 * in, or the "config" parameter of the experiment that it names, read again as the experiment's
 * result changes. TeemoInterceptor asks it for the checks of each request.
 */
object NetWorkChecker {

    private const val DEFAULT_APOLLO = "global_driver_teemo_config"

    @Volatile
    private var apolloName: String? = null

    @Volatile
    private var config: String? = null

    @Volatile
    private var configs: List<NetConfigData> = emptyList()

    @JvmStatic
    fun initFromApollo() {
        initFromApollo(DEFAULT_APOLLO)
    }

    @JvmStatic
    fun initFromApollo(apolloName: String) {
        this.apolloName = apolloName
    }

    @JvmStatic
    fun initFromString(conf: String?) {
        apolloName = null
        load(conf)
    }

    /**
     * The checks of a request to the url: one for each config whose path ends the url's path,
     * tracked under that path; a Bff config's path is also its ability key.
     */
    @JvmStatic
    fun getCheckers(url: String?): MutableList<PathConfig> {
        val name = apolloName
        if (name != null) {
            val result = ExperimentManager.getToggle(name)
            load(if (result != null && result.isAllowed()) result.getParams().getString("config", "") else null)
        }
        val path = url?.let { Uri.parse(it).path }?.trim('/')
        val checkers = mutableListOf<PathConfig>()
        if (path.isNullOrEmpty()) {
            return checkers
        }
        for (config in configs) {
            val configPath = config.path?.trim('/')
            if (!configPath.isNullOrEmpty() && path.endsWith(configPath)) {
                checkers.add(PathConfig(config, if (config.type == TeemoManager.TYPE_BFF) configPath else null, path))
            }
        }
        return checkers
    }

    @Synchronized
    private fun load(conf: String?) {
        if (conf == config) {
            return
        }
        config = conf
        configs = try {
            (if (conf.isNullOrEmpty()) null else Gson().fromJson(conf, NetConfig::class.java))?.data ?: emptyList()
        } catch (e: JsonParseException) {
            Log.w("NetWorkChecker", "config error: ${e.message}")
            emptyList()
        }
    }
}
