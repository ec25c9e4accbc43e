/*
 * Turns a top-show message string into IMTopShowData through one Gson, built in init with
 * TypeResultDeserializer registered for that type. parseTopShowData hands the string to that Gson,
 * which calls the deserializer; any exception thrown while parsing is logged and becomes a null
 * result.
 */
package com.didi.beatles.im.utils

import com.didi.beatles.im.api.entity.IMTopShowBodyOne
import com.didi.beatles.im.api.entity.IMTopShowData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object IMTopShowUtil {

    private var gson: Gson? = null;

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(IMTopShowData::class.java, TypeResultDeserializer())
        gsonBuilder.disableHtmlEscaping()
        gson = gsonBuilder.create()
    }

    fun parseTopShowData(msgInfo: String?): IMTopShowData? {
        try {
            return gson?.fromJson(msgInfo, IMTopShowData::class.java)
        } catch (e: Exception) {
            IMLog.error("IMTopShowUtil", "[topShowToJson] fail : ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    class TypeResultDeserializer: JsonDeserializer<IMTopShowData> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): IMTopShowData? {
            val jsonObject = json?.asJsonObject
            // A missing key gives null, which parseTopShowData returns as is. A JSON value that is
            // not an object makes asJsonObject throw, and that exception is caught there.
            if (jsonObject == null || !jsonObject.has("style") || !jsonObject.has("body")) {
                return null
            }
            val body = jsonObject.get("body");
            val style = jsonObject.get("style").asInt

            val topShowData = IMTopShowData()
            topShowData.style = style
            // Only style 1 gets a parsed body. Style 2, for example, returns data with its style
            // set and its body left unset.
            if (style == 1) {
                topShowData.body = Gson().fromJson(body, IMTopShowBodyOne::class.java)
            }
            return topShowData
        }

    }

}
