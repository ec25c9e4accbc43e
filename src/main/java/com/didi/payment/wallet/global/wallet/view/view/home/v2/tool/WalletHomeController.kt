package com.didi.payment.wallet.global.wallet.view.view.home.v2.tool

import android.content.Context
import com.didi.payment.base.utils.WalletCommonParamsUtil
import experiment.ExperimentManager

/** Which wallet home this client shows, and the Brazil client's own ways. */
object WalletHomeController {

    private const val DEFAULT_VERSION = 4

    /**
     * The wallet home version (HomeVersionManager's key) for an entry of [entry] and, when [sa]
     * is 1, the super app's: the experiment's "version", or the fourth home.
     */
    @JvmStatic
    fun getWalletHomeVersion(entry: Int, sa: Int): Int {
        val result = ExperimentManager.getToggle(if (sa == 1) "wallet_home_version_sa" else "wallet_home_version", false)
        return if (result.allow()) result.getParams().getInt("version", DEFAULT_VERSION) else DEFAULT_VERSION
    }

    /** Runs [brazil] on the Brazil client, [other] elsewhere. */
    @JvmStatic
    fun executeForTerminalId(context: Context?, brazil: () -> Unit, other: () -> Unit) {
        if (WalletCommonParamsUtil.isBrazilClient()) brazil() else other()
    }
}
