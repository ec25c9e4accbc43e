/*
 * Spaces a number in an EditText into groups as the user types and keeps the cursor in place.
 * beforeTextChanged counts the old spaces, onTextChanged copies the new text into a buffer and
 * decides whether to reformat, and afterTextChanged strips the spaces, inserts separators for
 * formatType and writes the result back. That setText re-enters this watcher, and the shared
 * textChanged flag makes the nested round only restore the cursor.
 */
package card.validation

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

class CardNumberFormatter(private val editText: EditText?, private val formatType: Int, private val maxLength: Int) :
    TextWatcher {
    private var lengthBefore = 0
    private var lengthAfter = 0
    /**
     * Toggled in onTextChanged so that a real edit sets it and the nested callback from this
     * watcher's own setText clears it, which stops endless reformatting.
     */
    private var textChanged = false
    /**
     * Cursor offset worked out in afterTextChanged and kept between calls, so the nested round can
     * apply it again.
     */
    private var cursorPos = 0
    /**
     * Spaces in the text before this edit, used to shift the cursor when formatting adds a
     * separator.
     */
    private var lastInputSpaceLength = 0

    private val lastText = StringBuffer()
    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
        Log.e(
            "cn-card",
            String.format("beforeTextChanged length= %d start= %d count = %d after = %d", s.length, start, before, after)
        )
        lengthBefore = s.length
        if (lastText.length > 0) {
            lastText.delete(0, lastText.length)
        }
        lastInputSpaceLength = 0
        for (i in 0 until s.length) {
            if (s[i] == ' ') {
                lastInputSpaceLength++
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        Log.e(
            "cn-card",
            String.format("onTextChanged length= %d start= %d before = %d count = %d", s.length, start, before, count)
        )
        lengthAfter = s.length
        // The buffer was emptied in beforeTextChanged, so it now holds only the full new text.
        lastText.append(s.toString())
        if ((lengthAfter != lengthBefore || count > 0) && !textChanged) {
            textChanged = true
            Log.e("cn-card", "onTextChanged isChanged = true")
        } else {
            textChanged = false
            Log.e("cn-card", "onTextChanged isChanged = false")
        }
    }

    override fun afterTextChanged(s: Editable) {
        Log.e("cn-card", String.format("afterTextChanged length= %d ", s.length))
        if (textChanged) {
            Log.e("cn-card", "afterTextChanged isChanged = true")
            var i = 0
            while (i < lastText.length) {
                if (lastText[i] == ' ') {
                    lastText.deleteCharAt(i)
                    continue
                }
                i++
            }
            var currentInputSpaceLength = 0
            i = 0
            // Separators: 3-4-4 groups for type 1, otherwise 6-8-4 groups
            while (i < lastText.length) {
                // For type 1 a space goes in at index 3 and then, after that shift, at index 8, so
                // 13812345678 becomes 138 1234 5678. Other types split at 6 and 15. A space goes
                // in only while characters remain after it, so no trailing space appears.
                for (j in 1..2) {
                    if (formatType == 1) {
                        if (j == 1) {
                            if (i == j * 3) {
                                lastText.insert(i, ' ')
                                currentInputSpaceLength++
                            }
                        } else {
                            if (i == j * 4) {
                                lastText.insert(i, ' ')
                                currentInputSpaceLength++
                            }
                        }
                    } else if (j == 1) {
                        if (i == 6) {
                            lastText.insert(i, ' ')
                            currentInputSpaceLength++
                        }
                    } else {
                        if (i == 15) {
                            lastText.insert(i, ' ')
                            currentInputSpaceLength++
                        }
                    }
                }
                i++
            }
            val resultStr = lastText.toString()
            cursorPos = editText!!.selectionEnd
            val mOffset = cursorPos
            // Only a gain in spaces moves the cursor. Typing the 4th digit of 1384 leaves the
            // cursor at 4, and the new space moves it to 5, after 138 4. Deletions keep the
            // offset.
            if (currentInputSpaceLength > lastInputSpaceLength) {
                cursorPos = mOffset + (currentInputSpaceLength - lastInputSpaceLength)
            }
            cursorPos = cursorPos.coerceAtMost(resultStr.length).coerceAtLeast(0).coerceAtMost(maxLength)
            // Re-enters the watcher while textChanged is still true, so the nested onTextChanged
            // clears it and the nested afterTextChanged only sets the selection.
            editText!!.setText(resultStr)
            val etext = editText!!.text
            Selection.setSelection(etext, cursorPos)
            textChanged = false
        } else {
            Log.e("cn-card", "afterTextChanged isChanged = false")
            var totalLength = editText!!.text?.length
            if (null == totalLength) {
                totalLength = 0
            }
            cursorPos = cursorPos.coerceAtMost(totalLength).coerceAtLeast(0)
            val etext = editText!!.text
            Selection.setSelection(etext, cursorPos)
        }
    }

}
