/*
 * Serializable record of a popup's id, show count, shown flag, first-show time and period; only
 * firstShowTime lacks a default.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2

import java.io.Serializable

class PopUpCacheModel(var showTimes: Int = 0, var popUpId: Int? = 0,
                      var hasShown: Boolean? = false,
                      var firstShowTime: String,
                      var popUpPeriod: Int? = 0) : Serializable
