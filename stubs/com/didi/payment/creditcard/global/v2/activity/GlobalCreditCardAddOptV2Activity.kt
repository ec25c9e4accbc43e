/*
 * Plain stand-in for the card SDK's add-card page (outside code, not served by any registry): the
 * page that DidiCreditCardFactory's GlobalCreditCardApi opens by this name. Card entry and binding
 * are the SDK's and are not rebuilt, so the page shows nothing and closes as cancelled; the add-card
 * dialogs use it as the page that their questionnaire closes.
 */
package com.didi.payment.creditcard.global.v2.activity

import com.didi.sdk.global.paypal.activity.GlobalBaseActivity

open class GlobalCreditCardAddOptV2Activity : GlobalBaseActivity()
