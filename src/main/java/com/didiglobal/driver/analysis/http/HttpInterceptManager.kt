/*
 * Logs the driver out when a request to a configured path fails with errno "101" while a user is
 * logged in. The path fragments come from the "global_driver_optimization_type" experiment and are
 * read once, when the companion object is first initialized. The logout itself is posted through
 * HandlerUtils.
 */
package com.didiglobal.driver.analysis.http

import android.os.Bundle
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.DriverApplication
import app.core.log.DriverLogger
import app.driver.proxy.LoginFacade
import experiment.ExperimentManager
import com.didiglobal.driver.R

/**
 * 拦截httpCode 为101的短链，弹出【踢出】弹窗提示
 */
class HttpInterceptManager {

    companion object {

        private const val ERROR_MSG_101 = "101"
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpInterceptManager()
        }

        /**
         * Stays empty when the toggle is missing or disabled, and then no path matches, so
         * handleHttpError never logs out.
         */
        private var loginExpiredAbilities: List<String> = ArrayList();

        init {
            loadLoginExpiredAbilities()
        }

        private fun loadLoginExpiredAbilities() {
            val result = ExperimentManager.getToggle("global_driver_optimization_type", false)
            if (result != null && result.isEnabled()) {
                val paramsJson = result.getExperiment()
                val abilities = paramsJson.getString("login_expired_abilities", "")
                // Comma-separated, so "a,b" yields ["a","b"]; the entries are not trimmed.
                loginExpiredAbilities = abilities.split(",")
            }
        }

        private fun kickOffInvalidTicket() {
            DriverLogger.getInstance().reportDiagnose("KickOff-invalid ticket")
            val extra = Bundle()
            extra.putString("login_out_text", DriverApplication.getInstance().resources.getString(R.string.login_out_invalid_ticket))
            extra.putString("login_out_reason", "kickOffbyShortLink")
            LoginFacade.getInstance().logout(extra)
        }
    }

    /**
     * Matches by substring: with ["order"], the path "/api/order/list" matches.
     */
    private fun isLoginExpiredPath(path: String): Boolean {
        for (ability in loginExpiredAbilities) {
            if (path.contains(ability)) {
                return true
            }
        }
        return false
    }

    fun handleHttpError(path: String, errno: String) {
        try {
            // errno is compared as a string, so only exactly "101" triggers the logout.
            if (isLoginExpiredPath(path) && ERROR_MSG_101 == errno && LoginFacade.getInstance().isLogin()) {
                DriverLogger.getInstance().reportDiagnose("http request ticket valid, force kick out")
                HandlerUtils.post {
                    kickOffInvalidTicket()
                }
            }
        } catch (e: Exception) {
            DriverLogger.getInstance().logWithDefaultTag(e.toString())
        }
    }
}
