package com.didiglobal.teemo.intercepter

import experiment.ExperimentManager

/**
 * Holds the network checks' configuration: the text that Teemo's start hands in, or the
 * "config" parameter of the experiment that it names. The checks that read it (TeemoManager and
 * its models) are not in the build yet.
 */
object NetWorkChecker {

    private const val DEFAULT_APOLLO = "global_driver_teemo_config"

    @Volatile
    var config: String? = null
        private set

    @JvmStatic
    fun initFromApollo() {
        initFromApollo(DEFAULT_APOLLO)
    }

    @JvmStatic
    fun initFromApollo(apolloName: String) {
        val result = ExperimentManager.getToggle(apolloName)
        if (result != null && result.isAllowed()) {
            initFromString(result.getParams().getString("config", ""))
        }
    }

    @JvmStatic
    fun initFromString(conf: String?) {
        config = conf
    }
}
