/*
 * Writes log messages at info, warning or error level through android.util.Log, under a tag made
 * of a computed prefix followed by the caller's tag. The prefix comes from decodeChars, which maps
 * entries of the private chars table through mixChar using the private key and a seed.
 */
package com.adyen.threeds2.internal.util

import android.graphics.Color
import android.text.AndroidCharacter
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.decode.DecodeCursor
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

object PublicLogger {
    init {
        android.os.Process.myTid()
        AndroidCharacter.getMirror('0')
        ViewConfiguration.getKeyRepeatDelay()
    }

    fun i(tag: String, msg: String) = log(Log.INFO, tag, msg)
    fun w(tag: String, msg: String) = log(Log.WARN, tag, msg)
    fun e(tag: String, msg: String) = log(Log.ERROR, tag, msg)

    // Messages longer than 3950 characters are written as several log lines.
    private fun log(level: Int, tag: String, msg: String) {
        val prefix = decodeChars(
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            6 - View.getDefaultSize(0, 0),
            Color.red(0)
        ).intern() + tag
        var remaining = msg
        // For an 8000-character message, a 3950-character line is written and 4050 characters
        // remain; another 3950 are written, and the last 100 go to the final call. Each remainder
        // is trimmed of spaces and control characters at both ends, so counts can shrink.
        while (remaining.length > 3950) {
            Log.println(level, prefix, remaining.substring(0, 3950))
            remaining = remaining.substring(3950).trim { it <= ' ' }
        }
        Log.println(level, prefix, remaining)
    }
}

/**
 * Computes one Long per position first, then narrows each to a Char in a second pass. Offset plus
 * length must stay within chars, and both loops end only if advance moves cursor.index forward.
 */
private fun decodeChars(seed: Char, length: Int, offset: Int): String {
    val cursor = DecodeCursor()
    val buffer = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        buffer[cursor.index] = GetInstallerPackageName.Companion.mixChar(
            NoEntryChallengeInput.toCharCode(chars[offset + cursor.index]),
            cursor.index,
            key,
            seed
        )
        CancelledChallengeInput.advance(cursor, cursor)
    }
    val result = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        result[cursor.index] = buffer[cursor.index].toInt().toChar()
        CancelledChallengeInput.advance(cursor, cursor)
    }
    return String(result)
}

private var key: Long = -7195115134577801015L
private var chars: CharArray = charArrayOf('\uAA29', '\u08FA', '\uEF2E', '\u4DB8', '\u207E', '\u86E3')
