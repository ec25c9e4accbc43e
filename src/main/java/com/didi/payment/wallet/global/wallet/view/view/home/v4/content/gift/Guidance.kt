/*
 * Gson-mapped, Serializable pair of an optional CountDown and an optional PayEvleDex group value.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.base.view.PayEvleDex
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Guidance(
    @SerializedName("countDown")
    val countDown: CountDown?,
    @SerializedName("group")
    val group: PayEvleDex?
) : Serializable
