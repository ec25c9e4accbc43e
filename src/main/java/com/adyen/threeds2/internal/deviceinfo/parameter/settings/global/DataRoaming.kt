/*
 * Reads one global device setting and reports it as a boolean result. The setting's key is not a
 * literal: `getDeviceParameterResult` first rebuilds it with `decryptString`, then looks it up
 * through `Settings` and converts the text with `toBooleanOrNull`. The companion init builds
 * `IDENTIFIER` with the same decoder. That decoder reads `charTable`, so `initCharTable` must run
 * before it. The step counters live in the companion, so every instance and call shares them.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import atd.decoding.DecodeState
import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

/**
 * `settings` defaults to a `GlobalSettings` built from `application`; passing another `Settings`
 * changes where the lookup reads from.
 */
internal class DataRoaming(
  application: Application,
  private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

  override fun getDeviceParameterResult(): DeviceParameterResult {
    val key = arrayOfNulls<Any>(1)
    decryptString("", false, intArrayOf(), key)
    // The decoded key is interned before the lookup. A null from `settings` skips the conversion
    // and ends in the failure result.
    val value = settings.get((key[0] as String).intern())
    if (value != null) {
      flag = (flagB + 63) % 128
      // A null here means the stored text gave no boolean, which also falls through to the
      // failure.
      val bool = value.toBooleanOrNull()
      if (bool != null) {
        flag = (flagB + 21) % 128
        return DeviceParameterResult.Success.BooleanValue(bool)
      }
    }
    // The one `NULL_OR_BLANK` failure covers both a missing value and one that did not convert.
    val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    val step = flag + 55
    flagB = step % 128
    if (step % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return failure
  }

  companion object {
    /**
     * Every assignment to these counters takes a non-negative sum modulo 128, so after any update
     * they hold 0 to 127.
     */
    private var stepIndex: Int = 0
    private var stepCursor: Int = 1
    private var flag: Int = 1
    /**
     * Stays null until `initCharTable` runs. When it is non-null, `decryptString` maps each char
     * through `Response.Builder.mapChar` before copying.
     */
    private var charTable: CharArray? = null
    private var flagB: Int = 0

    @JvmField
    val IDENTIFIER: String

    init {
      // Must come before `decryptString`, which copies its chars out of `charTable`.
      initCharTable()
      val result = arrayOfNulls<Any>(1)
      decryptString("", false, intArrayOf(), result)
      IDENTIFIER = (result[0] as String).intern()
      val step = flag + 63
      flagB = step % 128
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
    }

    private fun initCharTable() {
      charTable = CharArray(0)
    }

    /** Decodes an encoded string from the char table and stores it in dst[0]. */
    private fun decryptString(
      str: String?,
      reverse: Boolean,
      tableInfo: IntArray,
      dst: Array<Any?>
    ) {
      stepCursor = (stepIndex + 95) % 128
      var input: ByteArray? = null
      if (str != null) {
        input = (str as java.lang.String).getBytes("")
        stepIndex = (stepCursor + 37) % 128
      }
      val counter = DecodeState()
      val tableStart = tableInfo[0]
      val tableSize = tableInfo[1]
      val charShift = tableInfo[2]
      val rotation = tableInfo[3]
      var table = charTable
      if (table != null) {
        stepCursor = (stepIndex + 121) % 128
        val mapped = CharArray(table.size)
        for (i in table.indices) {
          mapped[i] = Response.Builder.mapChar(table[i])
        }
        table = mapped
      }
      var outArr = CharArray(tableSize)
      // Takes `tableSize` chars starting at `tableStart`, so `tableStart + tableSize` must not
      // exceed the table's length.
      System.arraycopy(table, tableStart, outArr, 0, tableSize)
      if (input != null) {
        val tmpArr = CharArray(tableSize)
        counter.cursor = 0
        var prev = '\u0000'
        while (counter.cursor < tableSize) {
          val index = counter.cursor
          if (input[index].toInt() != 1) {
            tmpArr[index] = AuthenticationRequestParametersImpl.decodeChar(outArr[index], prev)
          } else {
            val step = stepIndex + 91
            stepCursor = step % 128
            tmpArr[index] = TextAutoCaps.Companion.mapCharKey(outArr[index], prev)
            if (step % 2 == 0) {
              throw ArithmeticException("/ by zero")
            }
          }
          prev = tmpArr[counter.cursor]
          CompletionEventImpl.advance(counter, counter)
        }
        outArr = tmpArr
      }
      // Rotates left by `rotation`, which must not exceed `tableSize`. For example, "abcde" with
      // rotation 2 gives `leftPartSize` 3: "ab" moves to the end and "cde" to the front, producing
      // "cdeab".
      if (rotation > 0) {
        val chunk = CharArray(tableSize)
        System.arraycopy(outArr, 0, chunk, 0, tableSize)
        val leftPartSize = tableSize - rotation
        System.arraycopy(chunk, 0, outArr, leftPartSize, rotation)
        System.arraycopy(chunk, rotation, outArr, 0, leftPartSize)
      }
      // Position i takes char `tableSize - 1 - i`, so "abc" becomes "cba".
      if (reverse) {
        val reversed = CharArray(tableSize)
        counter.cursor = 0
        stepIndex = (stepCursor + 5) % 128
        while (counter.cursor < tableSize) {
          val index = counter.cursor
          reversed[index] = outArr[tableSize - index - 1]
          counter.cursor = index + 1
        }
        outArr = reversed
      }
      if (charShift > 0) {
        val step = stepIndex + 55
        stepCursor = step % 128
        counter.cursor = if (step % 2 == 0) 1 else 0
        while (counter.cursor < tableSize) {
          stepCursor = (stepIndex + 11) % 128
          val index = counter.cursor
          // Subtracts the shift stored in `tableInfo[2]` (the same value as `charShift`), so 'd'
          // with shift 3 becomes 'a'.
          outArr[index] = outArr[index] - tableInfo[2]
          counter.cursor = index + 1
        }
      }
      // The caller reads `dst[0]` and casts it to `String`.
      dst[0] = String(outArr)
    }
  }
}
