/*
 * Builds the set of host regexes for the wallet RPC interceptor. The set holds two built-in
 * patterns plus any extra patterns supplied by an experiment toggle.
 */
package com.didi.payment.diff_driver

import experiment.ExperimentManager

/**
 * <pre>
 *     司机钱包的Apollo开关
 *     </pre>
 */
/**
 * <b>门面：Apollo开关相关</b>
 */
object WalletApollo  {
    private const val ibt_wallet_rpc_interceptor_host_regex_toggle = "ibt_wallet_rpc_interceptor_host_regex_toggle"

    private val buildInHosts = arrayListOf(
        "wallet(-[A-Za-z0-9]+)?\\.didiglobal\\.com",
        "pay(-[A-Za-z0-9]+)?\\.didiglobal\\.com"
    )

    /**
     * Built-in host regexes, plus the comma-separated "host_regexes" of the toggle when it is on.
     */
    fun getWalletRpcInterceptorHosts(): Set<String> {
        val holder = ExperimentManager.getToggle(ibt_wallet_rpc_interceptor_host_regex_toggle, false)
        val regexSet = mutableSetOf<String>().apply {
            addAll(buildInHosts)
            if (holder.allow()) {
                val host_regexes = holder.getExperiment().getParam("host_regexes", "")
                // A blank or missing param leaves only the built-in hosts.
                if (host_regexes.isNullOrBlank()) {
                    return@apply
                }
                runCatching {
                    // Pieces are not trimmed, so "a, b" adds "a" and " b". The set drops repeats
                    // of built-in patterns.
                    addAll(host_regexes.split(","))
                }
            }
        }
        return regexSet
    }
}
