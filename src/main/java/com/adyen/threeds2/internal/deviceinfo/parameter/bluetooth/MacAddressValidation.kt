/*
 * Checks whether a string matches a regular expression that is decoded from 18 ints on every call.
 * The decoding uses a file-private copy of the same 18-key, 16-round block routine used in
 * IsEnabled. Because roundKeys and decrypt are private to this file, they do not clash with the
 * companion members of the same names.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth

import android.graphics.Color
import atd.cipher.BlockState
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities
import com.adyen.threeds2.internal.util.DestroyableString

/**
 * This array must hold 18 keys: the 16 round keys plus the two finishing keys that decrypt
 * indexes.
 */
private val roundKeys = intArrayOf(
    1645947873, -1481361232, 657451513, -1548826170, -1412244561, 954244900,
    -744691569, -684229847, -1208424841, 299684455, -51078439, 1592189687, -1162010204, 1993804558, -1817924872,
    1239024529, -928087167, -343320315
)

// Decodes an obfuscated string constant, four chars per block.
private fun decrypt(encrypted: IntArray, length: Int): String {
    val state = BlockState()
    val block = CharArray(4)
    val output = CharArray(encrypted.size * 2)
    val keys = IntArray(roundKeys.size) { AlwaysFinishActivities.unmaskKey(roundKeys[it]) }
    state.index = 0
    // The loop ends only once advanceBlock moves state.index to encrypted.size or beyond; an
    // odd-sized input would fail on the index + 1 read.
    while (state.index < encrypted.size) {
        val index = state.index
        block[0] = (encrypted[index] shr 16).toChar()
        block[1] = encrypted[index].toChar()
        block[2] = (encrypted[index + 1] shr 16).toChar()
        block[3] = encrypted[index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockState.permuteKeys(keys)
        for (round in 0 until 16) {
            state.left = state.left xor keys[round]
            val mixed = OsName.feistelRound(state, BlockState.substitute(state.left), state, state)
            state.left = state.right
            state.right = mixed
        }
        val previousLeft = state.left
        val previousRight = state.right
        state.left = previousRight
        state.right = previousLeft
        val right = previousLeft xor keys[16]
        state.right = right
        val left = keys[17] xor previousRight
        state.left = left
        block[0] = (left ushr 16).toChar()
        block[1] = left.toChar()
        block[2] = (right ushr 16).toChar()
        block[3] = right.toChar()
        BlockState.permuteKeys(keys)
        val outIndex = state.index
        output[outIndex * 2] = block[0]
        output[outIndex * 2 + 1] = block[1]
        output[outIndex * 2 + 2] = block[2]
        output[outIndex * 2 + 3] = block[3]
        DestroyableString.advanceBlock(state, state)
    }
    return String(output, 0, length)
}

/**
 * The pattern is decoded and compiled again on every call, and matches requires the whole string
 * to fit it, not just a substring.
 */
fun String.isMacAddress(): Boolean =
    Regex(
        decrypt(
            intArrayOf(
                1327406361, -1818044286, -259081963, -1919554178, -1823056650, 1382592233, 1135561578, 2048019049,
                -627168136, 2065467609, -212527920, 244260794, -1117991768, 437132924, 454676015, -1970433604,
                -1555074587, 1730261809
            ),
            34 - Color.alpha(0)
        ).intern()
    ).matches(this)
