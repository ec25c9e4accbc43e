/*
 * Formats typed input in an edit text as groups of three characters: the first two separators are
 * dots and any later one is a dash. beforeTextChanged records the old length and separator count,
 * and onTextChanged copies the new text into a shared buffer and flags a length change.
 * afterTextChanged then strips all dots and dashes, re-inserts the separators, writes the text
 * back and moves the cursor past any newly added symbols.
 */
package com.didi.payment.transfer.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.didi.payment.base.widget.CommonEditText;

public class CPFInputWatcher implements TextWatcher {
    int beforeSymbolCount = 0;
    int beforeTextLength = 0;
    private StringBuffer buffer = new StringBuffer();
    int cursorIndex = 0;
    private CommonEditText editText;
    boolean isChanged;
    int textLength = 0;

    public CPFInputWatcher(CommonEditText commonEditText) {
        this.editText = commonEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.beforeTextLength = charSequence.length();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length());
        }
        this.beforeSymbolCount = 0;
        for (int i = 0; i < charSequence.length(); i++) {
            if (charSequence.charAt(i) == '.' || charSequence.charAt(i) == '-') {
                this.beforeSymbolCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.textLength = charSequence.length();
        this.buffer.append(charSequence.toString());
        // Re-entry from the setText call in afterTextChanged finds isChanged already true and
        // clears it, so the nested afterTextChanged skips formatting and the watcher does not
        // loop.
        if (this.textLength == this.beforeTextLength || this.isChanged) {
            this.isChanged = false;
        } else {
            this.isChanged = true;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.isChanged) {
            int i = 0;
            while (i < this.buffer.length()) {
                if (this.buffer.charAt(i) == '.' || this.buffer.charAt(i) == '-') {
                    this.buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            // Separators go at positions 3, 7, 11 and so on, counted in the growing buffer. For
            // example, "12345678901" has 11 characters, so groupCount is 3: inserts at 3, 7 and 11
            // give "123.456.789-01", which is 14 characters long.
            int groupCount = this.buffer.length() / 3;
            int symbolCount = 0;
            for (int position = 0; position < this.buffer.length(); position++) {
                int group = 1;
                if (groupCount > 0) {
                    while (group <= groupCount) {
                        if (position == (group * 3) + (group - 1)) {
                            // The first two inserted separators are dots, and every one after them
                            // is a dash.
                            if (symbolCount < 2) {
                                this.buffer.insert(position, '.');
                            } else {
                                this.buffer.insert(position, '-');
                            }
                            symbolCount++;
                        }
                        group++;
                    }
                }
            }
            String formatted = this.buffer.toString();
            this.cursorIndex = this.editText.getSelectionEnd();
            int beforeSymbols = this.beforeSymbolCount;
            // Deleting characters can lower the separator count, and in that case the cursor index
            // is not shifted back here.
            if (symbolCount > beforeSymbols) {
                this.cursorIndex += symbolCount - beforeSymbols;
            }
            int min = Math.min(this.cursorIndex, formatted.length());
            this.cursorIndex = min;
            int max = Math.max(min, 0);
            this.cursorIndex = max;
            // After clamping to the formatted length and to zero, the cursor is also capped at 14,
            // which matches the length of a fully formatted 11-character entry.
            this.cursorIndex = Math.min(max, 14);
            this.editText.setText(formatted);
            Selection.setSelection(this.editText.getText(), this.cursorIndex);
            this.isChanged = false;
        }
    }
}
