/*
 * Formats a CPF field as the user types, putting dots and a dash between digit groups.
 * beforeTextChanged records the old symbol count, onTextChanged copies the new text into the
 * shared buffer and flags a change in length, and afterTextChanged strips and reinserts the
 * symbols, writes the text back and moves the cursor. The setText call re-enters the watcher while
 * isChanged is still true, so onTextChanged clears the flag and the nested afterTextChanged does
 * nothing.
 */
package com.didi.payment.kycservice.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class CPFInputWatcher implements TextWatcher {

    private EditText editText;
    int beforeTextLength = 0;
    int textLength = 0;
    int cursorIndex = 0;
    boolean isChanged;
    private StringBuffer buffer;
    int beforeSymbolCount = 0;

    public CPFInputWatcher(EditText editText){
        buffer = new StringBuffer();
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextLength = s.length();
        // The buffer is reused across edits, so it is emptied here before onTextChanged appends
        // the new text.
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        beforeSymbolCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '.' || s.charAt(i) == '-') {
                beforeSymbolCount += 1;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textLength = s.length();
        buffer.append(s.toString());
        if (textLength != beforeTextLength && !isChanged) {
            isChanged = true;
        } else {
            isChanged = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanged) {
            int i = 0;
            while (i < buffer.length()) {
                if (buffer.charAt(i) == '.' || buffer.charAt(i) == '-') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            // Positions 3, 7 and 11 allow for symbols already inserted. The 11 digits 12345678901
            // become 123.456.789-01, while 9 digits stop at 123.456.789, because position 11 is
            // then past the end.
            int symbolCount = buffer.length() / 3;
            int count = 0;
            for (i = 0; i < buffer.length(); i++) {
                if (symbolCount > 0) {
                    for (int j = 1; j <= symbolCount; j++) {
                        if (i == 3 * j + (j - 1)) {
                            if (count < 2) {
                                buffer.insert(i, '.');
                            } else {
                                buffer.insert(i, '-');
                            }
                           count++;
                        }
                    }
                }
            }
            String temp = buffer.toString();
            cursorIndex = editText.getSelectionEnd();
            //如果当前输入的字符包含标识符，则需要调整光标的位置
            if (count > beforeSymbolCount) {
                cursorIndex = cursorIndex + (count - beforeSymbolCount);
            }
            // Keeps the cursor inside the new text and at most 14, the length of a fully formatted
            // 11-digit CPF.
            cursorIndex = Math.min(cursorIndex, temp.length());
            cursorIndex = Math.max(cursorIndex, 0);
            cursorIndex = Math.min(cursorIndex, 14);
            editText.setText(temp);
            Selection.setSelection(editText.getText(), cursorIndex);
            isChanged = false;
        }
    }
}
