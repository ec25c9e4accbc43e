/*
 * Assembles one device-data JSON object from collected parameter results and warnings, and hands
 * it out until it is destroyed. The constructor groups the results through buildParameters, then
 * adds the data version and, when there are any warnings, the warning IDs from buildWarningIds.
 * Every key is produced at runtime by decodeString. The finished object lives in deviceDataJson:
 * getDeviceData returns it only for the DataVersion this instance was built with, and destroy
 * wipes it. The companion counters are shared by all instances, and several calls change them.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import stringcipher.state.CipherState

import com.adyen.threeds2.Warning
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName
import com.adyen.threeds2.internal.util.destroy as destroyJson

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Throws JSONException if any put fails while the object is being assembled, so a partly built
 * instance is never returned.
 */
class DeviceInformation @Throws(JSONException::class) constructor(
    warnings: List<Warning>,
    results: Map<String, DeviceParameterResult>,
    private val dataVersion: DataVersion
) {

    /**
     * Stays null until init assigns it and becomes null again after destroy, and getDeviceData
     * reports IllegalState in both cases.
     */
    private var deviceDataJson: JSONObject? = null

    init {
        val build = buildParameters(results)
        // decodeString hands back its result in element 0 of a one-slot array, so the key is read
        // from that slot and cast to String.
        val versionKey = arrayOfNulls<Any>(1)
        decodeString("\u32b6\u200b", 4782 - ImageFormat.getBitsPerPixel(0), versionKey)
        build.put((versionKey[0] as String).intern(), dataVersion.version)
        val buildWarningIds = buildWarningIds(warnings)
        // The warnings entry is added only when at least one warning exists, so an empty list
        // leaves the key out entirely.
        if (buildWarningIds.length() > 0) {
            val complexToFloat = TypedValue.complexToFloat(0)
            // Maps the converted value to 1, 0 or -1 by its sign, and that sign then shifts the
            // seed given to the decoder.
            val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val warningsKey = arrayOfNulls<Any>(1)
            decodeString("\u32a1\uaa6a", 39119 - sign, warningsKey)
            build.put((warningsKey[0] as String).intern(), buildWarningIds)
        }
        // After its values have been copied into JSON, a map passed in is emptied, so the caller's
        // map is empty once construction finishes.
        if (results is MutableMap<*, *>) {
            results.clear()
        }
        // Assigned last, so the field only ever holds a fully built object.
        deviceDataJson = build
    }

    companion object {
        // Counters that steer the branches of the string decoder
        private var decodeCounter = 0
        private var decodeCounterNext = 1

        // Counters that steer the remaining branches of this class
        private var flowCounter = 0
        private var flowCounterNext = 1

        /**
         * Mixed into every decoded character; the companion init sets it through initDecodeKey
         * before any key is decoded.
         */
        private var decodeKey = 0L

        init {
            initDecodeKey()
            Color.rgb(0, 0, 0)
            ViewConfiguration.getJumpTapTimeout()
            ViewConfiguration.getWindowTouchSlop()
            Color.rgb(0, 0, 0)
            val step = flowCounter + 125
            flowCounterNext = step % 128
            if (step % 2 == 0) {
                88 / 0
            }
        }

        @JvmStatic
        internal fun initDecodeKey() {
            // Restores the fixed starting key, and decodeString gives different output if this
            // value changes.
            decodeKey = 1811578038734235513L
        }

        // Decodes an encoded key literal and stores the result in out[0]
        private fun decodeString(encoded: String, seed: Int, out: Array<Any?>) {
            // Works in two passes over the same CipherState. First each character is deciphered
            // and XORed with a value derived from decodeKey, with the branch chosen by the parity
            // of the counter step. Then every long is narrowed to a char.
            val chars = encoded.toCharArray()
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop body never changes state.index, so it depends on advanceCipher to move the
            // index forward; otherwise the loop would not end.
            while (state.index < chars.size) {
                val index = state.index
                val step = decodeCounterNext + 49
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    decoded[index] = SimCarrierIdName.decipherChar(chars[index], state, state) xor
                        (decodeKey - 8449343172051604875L)
                } else {
                    val d = SimCarrierIdName.decipherChar(chars[index], state, state)
                    decoded[index] = decodeKey xor 0x754218d93382158bL xor d
                }
                ChallengeMessageRequest.advanceCipher(state, state)
                val next = decodeCounter + 81
                decodeCounterNext = next % 128
            }
            val result = CharArray(length)
            // Reset so the second pass starts at the first element. Converting each long through
            // Int to Char keeps only its low 16 bits.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val step = decodeCounter + 35
                decodeCounterNext = step % 128
                result[index] = decoded[index].toInt().toChar()
                ChallengeMessageRequest.advanceCipher(state, state)
            }
            out[0] = String(result)
        }

        /**
         * Splits results into failures, stored as their reason code, and successes, then nests
         * each non-empty group under its own decoded key. An empty map yields an empty object.
         */
        private fun buildParameters(results: Map<String, DeviceParameterResult>): JSONObject {
            val jSONObject = JSONObject()
            val successes = JSONObject()
            for ((key, toWarn) in results) {
                when (toWarn) {
                    is DeviceParameterResult.Failure -> {
                        jSONObject.put(key, toWarn.reason.code)
                    }
                    is DeviceParameterResult.Success.StringsListValue -> {
                        // A string list becomes a JSON array of its elements. This branch sits
                        // above the general Success case, which would otherwise match first any
                        // result that is also a Success.
                        val JsonArr = JSONArray(toWarn.value)
                        successes.put(key, JsonArr)
                    }
                    is DeviceParameterResult.Success -> {
                        successes.put(key, toWarn.toString())
                    }
                    else -> {}
                }
            }

            val JSONResult = JSONObject()
            // A group with no entries is left out, so the result may lack either key or both.
            if (successes.length() != 0) {
                val successKey = arrayOfNulls<Any>(1)
                decodeString("\u32b6\udfcf", 60792 - KeyEvent.getModifierMetaStateMask().toByte(), successKey)
                JSONResult.put((successKey[0] as String).intern(), successes)
            }
            if (jSONObject.length() != 0) {
                val step = flowCounter + 37
                flowCounterNext = step % 128
                val failureKey = arrayOfNulls<Any>(1)
                if (step % 2 == 0) {
                    decodeString("\u32b6\u8cdd\u4e42\u09ce", 48768 % TextUtils.indexOf("", '2'), failureKey)
                } else {
                    decodeString("\u32b6\u8cdd\u4e42\u09ce", TextUtils.indexOf("", '0') + 48768, failureKey)
                }
                JSONResult.put((failureKey[0] as String).intern(), jSONObject)
                val next = flowCounterNext + 97
                flowCounter = next % 128
            }
            return JSONResult
        }

        /**
         * Turns each warning into its ID in list order; duplicates are kept, and an empty list
         * gives an empty array.
         */
        private fun buildWarningIds(warnings: List<Warning>): JSONArray {
            val JSONArr = JSONArray()
            val iterator = warnings.iterator()
            val step = flowCounterNext + 115
            flowCounter = step % 128
            while (iterator.hasNext()) {
                val next = flowCounterNext + 81
                flowCounter = next % 128
                JSONArr.put(iterator.next().getID())
            }
            return JSONArr
        }
    }

    /**
     * Wipes the stored JSON through the destroy extension and then clears the field, so later
     * getDeviceData calls report IllegalState. If the field is already null, only the field is
     * reset.
     */
    fun destroy() {
        val step = flowCounter + 117
        var counter = step % 128
        flowCounterNext = counter
        val jsonObject = deviceDataJson
        if (step % 2 == 0) {
            79 / 0
        }
        if (jsonObject == null) {
            counter += 27
            flowCounter = counter % 128
            deviceDataJson = null
            return
        }
        counter += 93
        flowCounter = counter % 128
        if (counter % 2 != 0) {
            jsonObject.destroyJson()
            throw NullPointerException()
        }
        jsonObject.destroyJson()
        deviceDataJson = null
    }

    /**
     * The stored JSON is returned only when the requested version matches the one given at
     * construction. A matching version after destroy gives IllegalState, and any other version
     * takes the unsupported path.
     */
    fun getDeviceData(version: DataVersion): DeviceDataResult {
        if (version == dataVersion) {
            val json = deviceDataJson
            if (json != null) {
                return DeviceDataResult.Success(json)
            }
            val illegalState = DeviceDataResult.IllegalState
            val step = flowCounterNext + 43
            flowCounter = step % 128
            return illegalState
        }
        val step = flowCounterNext + 101
        flowCounter = step % 128
        if (step % 2 == 0) {
            val unsupported = DeviceDataResult.UnsupportedDataVersion
            val next = flowCounter + 33
            flowCounterNext = next % 128
            if (next % 2 != 0) {
                return unsupported
            }
            69 / 0
            return unsupported
        }
        throw NullPointerException()
    }
}
