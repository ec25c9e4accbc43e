package com.didi.payment.creditcard.global.v2.activity

import com.didi.sdk.global.paypal.activity.GlobalBaseActivity

/**
 * The add-card page (GlobalCreditCardApi opens it by this name). Its content is not among these
 * sources; the add-card dialogs use it as the page that their questionnaire closes.
 */
open class GlobalCreditCardAddOptV2Activity : GlobalBaseActivity()
