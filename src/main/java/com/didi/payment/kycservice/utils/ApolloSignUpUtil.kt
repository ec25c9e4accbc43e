package com.didi.payment.kycservice.utils

import experiment.ExperimentManager

/** The sign-up's switch, read from the app's experiments; off when the experiment is unknown. */
object ApolloSignUpUtil {

    /** Whether this driver takes part in the sign-up experiment. */
    @JvmStatic
    fun getApolloExp(): Boolean = ExperimentManager.getToggle("wallet_kyc_sign_up_exp", false).allow()
}
