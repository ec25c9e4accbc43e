package com.didi.global.fintech.cashier.ui.kts

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.gson.Gson

/** Dp in pixels of this context's screen, rounded. */
fun Context.dp2px(dp: Int): Int = dp2px(this, dp.toFloat())

@JvmName("viewDp2px")
fun View.dp2px(dp: Int): Int = dp2px(context, dp.toFloat())

@JvmName("viewDp2pxF")
fun View.dp2px(dp: Float): Int = dp2px(context, dp)

fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun dp2px(view: View, dp: Int): Int = dp2px(view.context, dp.toFloat())

fun dp2px(view: View, dp: Float): Int = dp2px(view.context, dp)

/** This value as JSON ("null" for null). */
fun Any?.toJson(): String = Gson().toJson(this)

fun Context.string(@StringRes id: Int): String = getString(id)
