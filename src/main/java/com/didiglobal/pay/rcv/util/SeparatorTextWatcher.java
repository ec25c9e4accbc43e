/*
 * Reformats an EditText's text as the user types. Each '.' and '-' is removed, then separators are
 * put back after each group of three characters: dots for the first two and dashes after that.
 * beforeTextChanged records the old length and separator count, onTextChanged copies the new text
 * and decides whether to reformat, and afterTextChanged rewrites the field and moves the cursor.
 * The rewrite goes back through this watcher via setText, and the selfChange flag stops that
 * nested pass from reformatting again.
 */
package com.didiglobal.pay.rcv.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class SeparatorTextWatcher implements TextWatcher {
    /**
     * True only while a user edit that changed the length is pending; the nested pass from setText
     * sees it true and turns it off.
     */
    boolean selfChange;
    int beforeLength = 0, afterLength = 0;
    int cursorPos = 0;//当前光标位置
    int separatorCount = 0;//文本中分隔符的数量，即 . 和 - 的数量
    private EditText editText;
    private StringBuffer buffer = new StringBuffer();

    public SeparatorTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        separatorCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '.' || s.charAt(i) == '-') {
                separatorCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        afterLength = s.length();
        buffer.append(s.toString());
        // An edit that keeps the length, such as replacing one character, clears selfChange and
        // skips reformatting.
        if (afterLength != beforeLength) {
            if (!selfChange) {
                selfChange = true;
            } else {
                selfChange = false;
            }
        } else {
            selfChange = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!selfChange) {
            return;
        }
        //先将所有的分隔符删除
        for (int i = 0; i < buffer.length(); ) {
            if (buffer.charAt(i) == '.' || buffer.charAt(i) == '-') {
                buffer.deleteCharAt(i);
            } else {
                i++;
            }
        }


        //计算需要多少处需要插入的分隔符
        int sepCount = buffer.length() / 3;
        int realSepCount = 0;//表示已经插入的分隔符的数量
        // Separators go at indices 3, 7, 11 and so on of the growing buffer; for example
        // 12345678901 gives sepCount 3 and becomes 123.456.789-01, while 123456789 becomes
        // 123.456.789 because the loop ends before index 11.
        for (int i = 0; i < buffer.length(); i++) {
            if (sepCount > 0) {
                for (int j = 1; j <= sepCount; j++) {
                    if (i == j * 3 + (j - 1)) {
                        if (realSepCount < 2) {
                            buffer.insert(i, '.');
                        } else {
                            buffer.insert(i, '-');
                        }
                        realSepCount++;
                    }
                }
            }
        }

        String w = buffer.toString();
        cursorPos = editText.getSelectionEnd();//获得被编辑后的光标位置

        if (realSepCount > separatorCount) {//确保光标往后移了几个位置，而不是一个
            cursorPos = cursorPos + (realSepCount - separatorCount);
        }

        cursorPos = Math.min(cursorPos, w.length());//防止越界
        cursorPos = Math.max(cursorPos, 0);
        // The cursor is never placed past index 14, the formatted length of an 11-character input.
        cursorPos = Math.min(cursorPos, 14);
        editText.setText(w);
        Editable ea = editText.getText();
        Selection.setSelection(ea, cursorPos);

        selfChange = false;
    }
}
