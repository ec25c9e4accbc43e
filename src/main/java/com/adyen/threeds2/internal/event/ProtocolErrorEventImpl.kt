/*
 * Implements ProtocolErrorEvent as a holder whose three values are set at construction and handed
 * back unchanged by the getters. toString builds its text by calling decodeString three times,
 * each on a different slice of the shared companion character table. The three pieces are
 * interleaved with the transaction ID and the error message, and the joined string is then passed
 * to k_2.e. decodeString works in two passes over one counter: first it computes a Long for each
 * position, then it turns those Longs into characters.
 */
package com.adyen.threeds2.internal.event

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.util.IndexCounter

import com.adyen.threeds2.ErrorMessage
import com.adyen.threeds2.ProtocolErrorEvent
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

import kotlin.math.sign
import kotlin.text.k_2

/**
 * The constructor does no checking. A null sdkTransactionId is allowed and is returned as null by
 * the getter.
 */
class ProtocolErrorEventImpl(

    /**
     * Holds the SDK Transaction ID
     */
    private val sdkTransactionId: String?,

    /**
     * Holds the [ErrorMessage]
     */
    private val errorMessageValue: ErrorMessage,

    /**
     * Holds the additional details in case of an error
     */
    private val additionalDetailsValue: String

) : ProtocolErrorEvent {

    /**
     * Decodes [length] characters of the encoded table, starting at [offset], and stores the
     * resulting string in the first slot of [decodedLong].
     */
    private fun decodeString(charKey: Char, length: Int, offset: Int, decodedLong: Array<Any?>) {
        // Both loops depend on CancelledChallengeInput.advance moving counter.index forward, and
        // each loop resets the index to 0 before it starts.
        val counter: IndexCounter = IndexCounter()
        val decoded: LongArray = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            // Each value depends on the table character at offset plus i, the position i, the
            // companion key and charKey. So offset plus length must stay within encodedChars.
            decoded[counter.index] = GetInstallerPackageName.Companion.decodeChar(
                NoEntryChallengeInput.widen(encodedChars[offset + counter.index]),
                counter.index,
                key,
                charKey
            )
            CancelledChallengeInput.advance(counter, counter)
        }
        val chars: CharArray = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            // Each Long becomes an Int and then a Char, so only its low 16 bits reach the output.
            chars[counter.index] = decoded[counter.index].toInt().toChar()
            CancelledChallengeInput.advance(counter, counter)
        }
        // The caller reads the result from slot 0 and casts it to String.
        decodedLong[0] = chars.concatToString()
    }


    override fun getSDKTransactionID(): String? {
        /**
         * This method returns the SDK Transaction ID
         *
         * @return String: SDK Transaction ID
         */
        return sdkTransactionId
    }

    override fun getErrorMessage(): ErrorMessage {
        /**
         * This method returns the error message
         *
         * @return ErrorMessage: Error message
         */
        return errorMessageValue
    }

    override fun getAdditionalDetails(): String {
        /**
         * This method returns the additional details in case of an error.
         *
         * @return String: Additional details
         */
        return additionalDetailsValue
    }

    /**
     * The order is prefix, transaction ID, middle piece, error message, suffix. The additional
     * details are never included, and a null transaction ID is appended as the text null.
     */
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()

        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val prefixKey: Char = (elapsedRealtime.sign - 1).toChar()
        val packedPositionForChild: Long = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixLength: Int = packedPositionForChild.sign + 45
        val prefixOffset: Int = -1 - ExpandableListView.getPackedPositionChild(0L)
        val prefix: Array<Any?> = arrayOfNulls(1)
        decodeString(prefixKey, prefixLength, prefixOffset, prefix)
        // Each fragment's key, length and offset are all computed right before its decodeString
        // call.
        builder.append((prefix[0] as String).intern()).append(sdkTransactionId)

        val middleKey: Char = (KeyEvent.keyCodeFromString("") + 12009).toChar()
        val middleLength: Int = 27 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val middleOffset: Int = TextUtils.indexOf("", '0', 0, 0) + 45
        val middle: Array<Any?> = arrayOfNulls(1)
        decodeString(middleKey, middleLength, middleOffset, middle)
        builder.append((middle[0] as String).intern()).append(errorMessageValue)

        val suffixKey: Char = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
        val suffixLength: Int = zoomControlsTimeout.sign + 12
        val suffixOffset: Int = android.os.Process.getGidForName("") + 72
        val suffix: Array<Any?> = arrayOfNulls(1)
        decodeString(suffixKey, suffixLength, suffixOffset, suffix)
        builder.append((suffix[0] as String).intern())

        return k_2.e(builder.toString())
    }

    companion object {
        /**
         * Every instance and every decodeString call share this table and key. Because both are
         * var, any change to them alters every later toString result.
         */
        private var encodedChars: CharArray = charArrayOf()
        private var key = -133715922125717101L
    }
}
