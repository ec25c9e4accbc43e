/*
 * Builds the error message for the challenge flow as a MessageRequest of type ERROR carrying an
 * optional error type, a destroyable detail string, the message version and optional signed
 * content. serialize extends the parent JSON with error code, component, description, message type
 * and detail, producing two of those values at run time through the companion's decode routine.
 * clear wipes parent state, drops the error type and destroys the detail, so a later serialize
 * writes no code or description. The companion counters are shared by every instance and change on
 * most calls.
 */
package com.adyen.threeds2.internal.api.challenge.model

import android.media.AudioTrack
import android.os.Process

import atd.cipher.CipherState

import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType
import com.adyen.threeds2.internal.api.challenge.model.type.MessageType
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName
import com.adyen.threeds2.internal.result.MessageField
import com.adyen.threeds2.internal.result.models.TransactionIdentifiers
import com.adyen.threeds2.internal.util.DestroyableString

import org.json.JSONException
import org.json.JSONObject

/**
 * errorType is nullable and mutable so clear can drop it, while errorDetail stays the same object
 * and is destroyed in place.
 */
class ErrorMessageRequest(

    /**
     * Error code indicating a problem with a transaction.
     */
    private var errorType: ErrorType?,
    transactionIdentifiers: TransactionIdentifiers,
    private val errorDetail: DestroyableString,
    messageVersion: String,
    acsSignedContent: String? = null
) :
    MessageRequest(
        MessageType.ERROR,
        transactionIdentifiers,
        DestroyableString(messageVersion), if (acsSignedContent != null) DestroyableString(
            acsSignedContent
        ) else null
    ) {

    /**
     * These counters live on the companion, so all instances read and update the same values.
     */
    companion object {
        private var decodeCount = 0
        private var decodeStep = 1
        private var callCount = 1
        private var callStep = 0
        /**
         * Mixed with a constant by XOR or subtraction, and the result is XORed into every
         * character during decode.
         */
        private var decodeKey = 4517335380046838712L

        // Decodes an obfuscated string literal with the given seed and stores the result in out[0].
        private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
            // A null input leaves chars null, so the !! below throws NullPointerException.
            var chars: CharArray? = null
            if (encoded != null) {
                val step = decodeCount + 11
                decodeStep = step % 128
                step % 2
                chars = encoded.toCharArray()
            }
            val state = CipherState()
            state.seed = seed
            val source = chars!!
            val length = source.size
            val mixed = LongArray(length)
            state.index = 0
            // The first pass mixes each character with the shared state and relies on advance to
            // move state.index, stopping once that index reaches the input length.
            while (true) {
                val index = state.index
                if (index >= source.size) {
                    break
                }
                val step = decodeStep + 33
                decodeCount = step % 128
                // The parity of the shared counter picks which key expression is XORed in for this
                // character.
                if (step % 2 == 0) {
                    mixed[index] = SimCarrierIdName.mixChar(source[index], state, state) xor
                            (0x754218D93382158BL xor decodeKey)
                } else {
                    mixed[index] = SimCarrierIdName.mixChar(source[index], state, state) xor
                            (decodeKey - 8449343172051604875L)
                }
                ChallengeMessageRequest.advance(state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            var step = decodeStep + 69
            while (true) {
                decodeCount = step % 128
                step % 2
                val index = state.index
                if (index >= source.size) {
                    break
                }
                // The second pass keeps only the low 16 bits of each mixed Long as the output
                // character.
                decoded[index] = mixed[index].toInt().toChar()
                ChallengeMessageRequest.advance(state, state)
                step = decodeStep + 21
            }
            // The result goes into out[0] because the function returns nothing.
            out[0] = String(decoded)
        }
    }

    /**
     * The parent state is cleared first, then the error type is dropped and the detail destroyed.
     */
    override fun clear() {
        val step = callStep + 99
        callCount = step % 128
        step % 2
        super.clear()
        errorType = null
        errorDetail.destroy()
        val next = callCount + 39
        callStep = next % 128
        next % 2
    }

    @Throws(JSONException::class)
    public override fun serialize(): JSONObject {
        val jsonObject: JSONObject = super.serialize()

        val errorCodeKey: String = MessageField.ERROR_CODE.identifier
        val codeType = errorType
        val errorCode: String?
        if (codeType == null) {
            errorCode = null
        } else {
            val step = callStep + 75
            callCount = step % 128
            step % 2
            errorCode = codeType.errorCode
        }
        jsonObject.put(errorCodeKey, errorCode)

        val identifier: String = MessageField.ERROR_COMPONENT.identifier
        val result = Array<Any?>(1) { null }
        // For any pid below 4194304 the shift yields 0, so the seed is 61703.
        decode("\uEE70", 61703 - (Process.myPid() shr 22), result)
        jsonObject.put(identifier, (result[0] as String).intern())

        val descriptionKey: String = MessageField.ERROR_DESCRIPTION.identifier
        val descriptionType = errorType
        var description: String? = null
        if (descriptionType != null) {
            val step = callCount + 41
            callStep = step % 128
            if (step % 2 != 0) {
                descriptionType.errorDescription
                throw NullPointerException()
            }
            description = descriptionType.errorDescription
            val next = callCount + 69
            callStep = next % 128
            next % 2
        }
        jsonObject.put(descriptionKey, description)

        val identifier2: String = MessageField.ERROR_MESSAGE_TYPE.identifier
        // compareTo gives 1 when the maximum volume is above zero, making the seed 50497, or 0
        // when it equals zero, making it 50498.
        val seed2 = 50498 - (AudioTrack.getMaxVolume().compareTo(0.0f))
        val result2 = Array<Any?>(1) { null }
        decode("\uEE70\u2B20\u64D4\uA183", seed2, result2)
        jsonObject.put(identifier2, (result2[0] as String).intern())
        // The detail is read at serialize time, so serialize must run before clear destroys it.
        jsonObject.put(MessageField.ERROR_DETAIL.identifier, errorDetail.value)
        return jsonObject
    }

    /**
     * The result is the parity of the shared counter plus 65; for example callStep 1 gives 66,
     * which is even, so it returns true.
     */
    override fun requiresEncryption(): Boolean {
        val step = callStep + 65
        callCount = step % 128
        return step % 2 == 0
    }
}
