package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import com.google.gson.JsonObject

/** The member [key] of a server card's data, as text, a number, a flag or an object; null if absent or of another kind. */
fun JsonObject?.getStringByKey(key: String): String? =
    this?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject?.getIntByKey(key: String): Int? =
    runCatching { this?.get(key)?.takeIf { it.isJsonPrimitive }?.asInt }.getOrNull()

fun JsonObject?.getBooleanByKey(key: String): Boolean? =
    this?.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean

fun JsonObject?.getJsonObjectByKey(key: String): JsonObject? =
    this?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
