package com.didi.payment.base.utils

import experiment.ExperimentManager

/**
 * The wallet's feature switches and their parameters, read from the app's experiments. A switch
 * that is off, or unknown, answers the caller's default.
 */
object WalletApolloUtil {

    /** The parameter [key] of [toggle] when it is on, else [default]. */
    @JvmStatic
    fun getParam(toggle: String, key: String, default: String?): String? {
        val result = ExperimentManager.getToggle(toggle, false)
        return if (result.allow()) result.getParams().getParam(key, default) else default
    }

    /** As getParam: a switch that is off gives no parameter, only the default. */
    @JvmStatic
    fun getParamByStatus(toggle: String, key: String, default: String?): String? = getParam(toggle, key, default)

    /** Whether the wallet home asks a passenger who is not signed in to sign in. */
    @JvmStatic
    fun getHomeThresholdAdjust(): Boolean = ExperimentManager.getToggle("wallet_home_threshold_adjust", false).allow()

    /** Whether the new survey dialog is shown past its usual count. */
    @JvmStatic
    fun getNewSurveyDialog(): Boolean = ExperimentManager.getToggle("wallet_new_survey_dialog", false).allow()

    /** Whether the marketing scenes use the ids of the simulation environment. */
    @JvmStatic
    fun getSimEnvSceneId(): Boolean = ExperimentManager.getToggle("wallet_sim_env_scene_id", false).allow()
}
