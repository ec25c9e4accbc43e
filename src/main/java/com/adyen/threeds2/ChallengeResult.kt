/*
 * Models the outcome of a challenge as a closed set of four results, Cancelled, Completed, Error
 * and Timeout, each exposing transactionStatus. All of them except Completed also expose
 * additionalDetails. Completed returns its constructor string directly, while the other three by
 * default take their status text from a private companion routine a, which writes its result into
 * out[0]. Their getters and these routines update companion counters modulo 128 and choose
 * branches from a counter's parity, so a branch can depend on how many getter calls came before.
 */
package com.adyen.threeds2

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.util.TypedValue
import atd.a.ArrayList
import atd.a.AssistContent
import atd.a.getSavePassword
import atd.a.setMaxEms
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn

sealed interface ChallengeResult {

    /**
     * Carries a status string and a details string; the status defaults to text that a builds at
     * construction time.
     */
    class Cancelled(
        private val cancel: String = run {
            /**
             * complexToFraction of data 0 is 0 whatever the bases are, so the sign test below
             * gives a seed of 0.
             */
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val seed = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
            val out = arrayOfNulls<Any>(1)
            /**
             * The result is interned so that equal texts share one String instance; the cast
             * expects a to have stored a String in out[0].
             */
            a("", seed, out)
            (out[0] as String).intern()
        },
        private val CipherOutputStream: String
    ) : ChallengeResult {

        // Reads nextFloat and writes isCompatVectorFromResourcesEnabled, while additionalDetails
        // does the reverse, so each getter's parity follows the other's last call; this getter
        // returns cancel when its counter is even.
        val transactionStatus: String
            get() {
                val counter = nextFloat + 107
                isCompatVectorFromResourcesEnabled = counter % 128
                if ((if (counter % 2 == 0) 1 else 0) != 1) {
                    return cancel
                }
                throw NullPointerException()
            }

        val additionalDetails: String
            get() {
                // Starting from the initial isCompatVectorFromResourcesEnabled of 1, the counter
                // is 82, nextFloat becomes 82, and the even branch returns CipherOutputStream.
                val counter = isCompatVectorFromResourcesEnabled + 81
                nextFloat = counter % 128
                val details: String
                if ((if (counter % 2 != 0) 51 else 78) != 51) {
                    details = CipherOutputStream
                } else {
                    details = CipherOutputStream
                    val trap = 74 / 0
                }
                return details
            }

        // The counters and the long key live in the companion, so every Cancelled instance shares
        // them.
        companion object {
            private var `$10` = 0
            private var `$11` = 1
            private var nextFloat = 0
            private var isCompatVectorFromResourcesEnabled = 0
            private var dispatchDisplayHint = 0L

            /**
             * Runs the first time the companion is used, which is before the default cancel
             * argument calls a; c is external, so its native library has to be loaded here first.
             */
            init {
                System.loadLibrary("")
                nextFloat = 0
                isCompatVectorFromResourcesEnabled = 1
                dispatchDisplayHint = -8707616960996523483L
            }

            // Decodes an obfuscated string into out[0].
            private fun a(encoded: String?, seed: Int, out: Array<Any?>) {
                var counter = `$11` + 113
                `$10` = counter % 128
                var parity = counter % 2
                var chars: CharArray? = null
                if ((if (encoded != null) 1 else 0) == 1) {
                    chars = encoded?.toCharArray()
                    counter = `$10` + 77
                    `$11` = counter % 128
                    parity = counter % 2
                }
                val state = AssistContent()
                // AssistContent.CipherOutputStream builds the working char array from the input
                // chars, the seed and a key derived from dispatchDisplayHint; its first four slots
                // act as the repeating mask used below.
                val decoded = AssistContent.CipherOutputStream(dispatchDisplayHint xor 0x1e22cd2f140bc253L, chars, seed)
                // Starting the cursor at 4 skips the four mask slots.
                state.cancel = 4
                counter = `$10` + 57
                `$11` = counter % 128
                parity = counter % 2
                // The loop ends only when state.cancel reaches decoded.size; nothing in this
                // method advances it, so the loop relies on InitializeResultKt.a to move it
                // forward.
                while (true) {
                    val index = state.cancel
                    if ((if (index < decoded.size) 0 else 1) == 1) {
                        break
                    }
                    val position = index - 4
                    state.isCompatVectorFromResourcesEnabled = position
                    // Each char from index 4 onward is XORed with mask char index % 4 and passed
                    // with its offset to native c; for example, index 6 uses decoded[2] and
                    // position 2.
                    decoded[index] = c(
                        (decoded[index].code xor decoded[index % 4].code).toLong(),
                        position.toLong(),
                        dispatchDisplayHint
                    )
                    InitializeResultKt.a(state, state)
                }
                // Dropping the four mask slots leaves only the produced characters.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Native step of the string decoding.
            @JvmStatic
            external fun c(value: Long, position: Long, key: Long): Char
        }
    }

    /**
     * Holds a status string given by the caller and returns it unchanged, with no counters and no
     * call to a.
     */
    class Completed(
        private val dispatchDisplayHint: String
    ) : ChallengeResult {

        val transactionStatus: String get() = dispatchDisplayHint
    }

    class Error(
        private val CipherOutputStream: String = run {
            /**
             * getMinVolume returns 0.0f, so the sign term is 0 and the seed is 12101; a positive
             * value would give 12102.
             */
            val minVolume = AudioTrack.getMinVolume()
            val seed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12101
            val out = arrayOfNulls<Any>(1)
            a("", seed, out)
            (out[0] as String).intern()
        },
        private val isCompatVectorFromResourcesEnabled: String
    ) : ChallengeResult {

        // Reads cancel but writes nextFloat, so only additionalDetails, which updates cancel,
        // changes the branch taken here; with cancel at its initial 1 the counter is 60, which is
        // even, so the stored status is returned.
        val transactionStatus: String
            get() {
                val counter = cancel + 59
                nextFloat = counter % 128
                if ((if (counter % 2 != 0) 1 else 0) != 1) {
                    return CipherOutputStream
                }
                throw NullPointerException()
            }

        val additionalDetails: String
            get() {
                // Starting from cancel = 1, the counter is 88, nextFloat becomes 88 and followUp
                // is 203, so cancel becomes 75 and the odd followUp returns details; the next call
                // gives nextFloat 34, followUp 149 and cancel 21.
                val counter = cancel + 87
                val next = counter % 128
                nextFloat = next
                val parity = counter % 2
                val details = isCompatVectorFromResourcesEnabled
                val followUp = next + 115
                cancel = followUp % 128
                if ((if (followUp % 2 == 0) 0 else 1) != 0) {
                    return details
                }
                throw NullPointerException()
            }

        // These counters and the key are shared by every Error instance.
        companion object {
            private var `$10` = 0
            private var `$11` = 1
            private var cancel = 1
            private var dispatchDisplayHint = -8511622609668861213L
            private var nextFloat = 0

            // Decodes an obfuscated string into out[0].
            private fun a(encoded: String?, seed: Int, out: Array<Any?>) {
                var chars: CharArray? = null
                if ((if (encoded != null) 0 else 1) != 1) {
                    chars = encoded?.toCharArray()
                    val counter = `$10` + 75
                    `$11` = counter % 128
                    val parity = counter % 2
                }
                // state carries the seed and the loop cursor between this method and the helper
                // calls SimCarrierIdName.d and ChallengeMessageRequest.e.
                val state = getSavePassword()
                state.CipherOutputStream = seed
                // chars!! makes a null input throw here; the output has exactly as many characters
                // as the input.
                val length = chars!!.size
                val mixed = LongArray(length)
                state.isCompatVectorFromResourcesEnabled = 0
                // The cursor is never incremented in this method, so both passes rely on
                // ChallengeMessageRequest.e to advance state.isCompatVectorFromResourcesEnabled.
                while (true) {
                    val index = state.isCompatVectorFromResourcesEnabled
                    // When the cursor reaches chars.size, the second pass resets it and narrows
                    // each mixed value to its low 16 bits as a char.
                    if ((if (index < chars.size) 62 else 56) != 62) {
                        val decoded = CharArray(length)
                        state.isCompatVectorFromResourcesEnabled = 0
                        while (true) {
                            val position = state.isCompatVectorFromResourcesEnabled
                            if ((if (position < chars.size) 1 else 0) != 1) {
                                out[0] = String(decoded)
                                return
                            }
                            decoded[position] = mixed[position].toInt().toChar()
                            ChallengeMessageRequest.e(state, state)
                        }
                    }
                    // An odd $11 + 67 combines SimCarrierIdName.d's value with the mask by OR, and
                    // an even one combines it by XOR.
                    val counter = `$11` + 67
                    `$10` = counter % 128
                    if ((if (counter % 2 != 0) 72 else 24) != 24) {
                        mixed[index] = SimCarrierIdName.Companion.d(chars[index], state, state) or
                                (0x754218d93382158bL and dispatchDisplayHint)
                    } else {
                        mixed[index] = SimCarrierIdName.Companion.d(chars[index], state, state) xor
                                (0x754218d93382158bL xor dispatchDisplayHint)
                    }
                    ChallengeMessageRequest.e(state, state)
                }
            }
        }
    }

    class Timeout(
        private val isCompatVectorFromResourcesEnabled: String = run {
            val size = -android.os.Process.getGidForName("")
            /**
             * resolveOpacity returns its first argument when both arguments are equal, so this is
             * 0 + 33 and shift is 33.
             */
            val shift = (Drawable.resolveOpacity(0, 0) + 33).toByte()
            val out = arrayOfNulls<Any>(1)
            a(size, shift, "", out)
            (out[0] as String).intern()
        },
        private val nextFloat: String
    ) : ChallengeResult {

        // Both Timeout getters always return their field and only advance the counters; starting
        // from dispatchDisplayHint 0, this getter sets getDrawableState to 67 and then to 29.
        val transactionStatus: String
            get() {
                val hint = dispatchDisplayHint
                val counter = hint + 67
                getDrawableState = counter % 128
                val parity = counter % 2
                val status = isCompatVectorFromResourcesEnabled
                val followUp = hint + 29
                getDrawableState = followUp % 128
                val followUpParity = followUp % 2
                return status
            }

        val additionalDetails: String
            get() {
                // Starting from dispatchDisplayHint 0, getDrawableState becomes 117 and
                // dispatchDisplayHint becomes (117 + 77) % 128 = 66, which later transactionStatus
                // calls read.
                val counter = dispatchDisplayHint + 117
                val next = counter % 128
                getDrawableState = next
                val parity = counter % 2
                val details = nextFloat
                val followUp = next + 77
                dispatchDisplayHint = followUp % 128
                val followUpParity = followUp % 2
                return details
            }

        // The cancel char, passed through ArrayList.b, gives the grid width key.code that turns a
        // row and a column into an index into the table built from CipherOutputStream.
        companion object {
            private var `$10` = 0
            private var `$11` = 1
            private var cancel = '\uda0b'
            private var dispatchDisplayHint = 0
            private var getDrawableState = 1
            private var CipherOutputStream: CharArray? = charArrayOf('\uefc5')

            // Decodes an obfuscated string of the given length into out[0].
            private fun a(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
                var chars: CharArray? = null
                if (encoded != null) {
                    val counter = `$10` + 117
                    `$11` = counter % 128
                    val parity = counter % 2
                    chars = encoded.toCharArray()
                }
                // state holds the pair cursor and the row and column values that the helper calls
                // fill in.
                val state = setMaxEms()
                val source = CipherOutputStream
                val table: CharArray?
                if (source != null) {
                    val counter = `$11` + 27
                    `$10` = counter % 128
                    val size: Int
                    if ((if (counter % 2 != 0) 1 else 0) != 1) {
                        size = source.size
                        table = CharArray(size)
                    } else {
                        size = source.size
                        table = CharArray(size)
                    }
                    var index = 0
                    while ((if (index < size) 98 else 35) != 35) {
                        val step = `$11` + 13
                        `$10` = step % 128
                        if ((if (step % 2 != 0) 1 else 0) != 1) {
                            table[index] = ArrayList.b(source[index])
                            index++
                            continue
                        }
                        table[index] = ArrayList.b(source[index])
                        index = index ushr 0
                    }
                } else {
                    table = source
                }
                val key = ArrayList.b(cancel)
                val result = CharArray(length)
                val evenLength: Int
                // An odd length leaves the last char without a partner, so it is only shifted
                // down; a length of 5 fixes index 4 here and pairs indices 0–1 and 2–3.
                if (length % 2 != 0) {
                    evenLength = length - 1
                    result[evenLength] = (chars!![evenLength].code - shift).toChar()
                } else {
                    evenLength = length
                }
                if (evenLength > 1) {
                    state.cancel = 0
                    val counter = `$11` + 53
                    `$10` = counter % 128
                    val parity = counter % 2
                    while (true) {
                        var index = state.cancel
                        // The loop ends once the cursor state.cancel reaches evenLength.
                        if ((if (index < evenLength) 82 else 63) == 63) {
                            break
                        }
                        val first = chars!![index]
                        state.isCompatVectorFromResourcesEnabled = first
                        val second = chars[index + 1]
                        state.dispatchDisplayHint = second
                        // A pair of identical chars has each char shifted back by shift, with no
                        // table lookup.
                        if ((if (first == second) 1 else 75) != 1) {
                            // Otherwise, the result of i compared with state.getDrawableState
                            // picks one of three lookups; every table index is row × key.code +
                            // column.
                            val row = GetInstallerPackageName.Companion.i(
                                state, state, key, state, state, key, state, state, key, state, state, key, state
                            )
                            val drawableState = state.getDrawableState
                            if (row == drawableState) {
                                val firstIndex = PasspointFqdn.Companion.f(
                                    state, state, key, key, state, state, key, key, state, key, state
                                )
                                val secondIndex = state.nextFloat * key.code + state.getDrawableState
                                val target = state.cancel
                                result[target] = table!![firstIndex]
                                result[target + 1] = table[secondIndex]
                            } else {
                                val firstRow = state.CipherOutputStream
                                val secondRow = state.nextFloat
                                // Different values of CipherOutputStream and nextFloat read the
                                // two rows at each other's columns, and equal values fall to the
                                // wrap case.
                                if ((if (firstRow == secondRow) 22 else 60) != 22) {
                                    val secondIndex = secondRow * key.code + state.ArrayList
                                    val target = state.cancel
                                    result[target] = table!![firstRow * key.code + drawableState]
                                    result[target + 1] = table[secondIndex]
                                } else {
                                    // Each column moves back by one with wraparound; with key.code
                                    // 5, column 0 becomes (0 + 5 − 1) % 5 = 4.
                                    val firstColumn = (state.ArrayList + key.code - 1) % key.code
                                    state.ArrayList = firstColumn
                                    val secondColumn = (drawableState + key.code - 1) % key.code
                                    state.getDrawableState = secondColumn
                                    val target = state.cancel
                                    result[target] = table!![firstRow * key.code + firstColumn]
                                    result[target + 1] = table[secondRow * key.code + secondColumn]
                                }
                            }
                        } else {
                            result[index] = (first.code - shift).toChar()
                            // This increments only the local index; the pair cursor moves by the
                            // += 2 below.
                            index++
                            result[index] = (second.code - shift).toChar()
                        }
                        state.cancel += 2
                    }
                }
                var index = 0
                while (index < length) {
                    // $10 is not written inside this loop, so every pass takes the same branch:
                    // the even branch XORs every twelfth char and the odd branch XORs every char.
                    val counter = `$10` + 53
                    `$11` = counter % 128
                    if (counter % 2 == 0) {
                        result[index] = (result[index].code xor 0x5578).toChar()
                        index += 12
                        continue
                    }
                    result[index] = (result[index].code xor 0x359a).toChar()
                    index++
                }
                out[0] = String(result)
            }
        }
    }
}
