/*
 * Serializable holder for one button's name, which is null by default.
 */
package com.didi.payment.utilities.resp

import java.io.Serializable

class ButtonInfo(
    var name: String? = null
) : Serializable
