package com.didi.payment.kycservice.kyc

import com.didi.payment.base.ui.FinBaseActivity

/**
 * The PIX sign-up page, which the common sign-up route (/kyc_common, [SignUpHandler]) opens with
 * the route's extras (its "scene" one of [SignUpPageScene]). No file of this program holds the
 * sign-up flow's views or requests, so the page stands as a plain page.
 */
class SignUpActivity : FinBaseActivity()
