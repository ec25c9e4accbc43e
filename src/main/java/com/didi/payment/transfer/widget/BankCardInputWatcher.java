/*
 * Formats bank card input in an edit text as groups of four characters separated by spaces.
 * beforeTextChanged records the old length and space count, and onTextChanged copies the new text
 * into a shared buffer and flags a real edit. afterTextChanged then strips the spaces, puts them
 * back after every four characters, writes the text back and moves the cursor past any added
 * spaces.
 */
package com.didi.payment.transfer.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.didi.payment.base.widget.CommonEditText;

public class BankCardInputWatcher implements TextWatcher {
    int beforeSpaceCount = 0;
    int beforeTextLength = 0;
    private StringBuffer buffer = new StringBuffer();
    int cursorIndex = 0;
    private CommonEditText editText;
    boolean isChanged;
    int textLength = 0;

    public BankCardInputWatcher(CommonEditText commonEditText) {
        this.editText = commonEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.beforeTextLength = charSequence.length();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length());
        }
        this.beforeSpaceCount = 0;
        for (int i = 0; i < charSequence.length(); i++) {
            if (charSequence.charAt(i) == ' ') {
                this.beforeSpaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.textLength = charSequence.length();
        this.buffer.append(charSequence.toString());
        // The setText in afterTextChanged fires this watcher again while isChanged is still true,
        // so the nested call clears the flag and the nested afterTextChanged does nothing; an edit
        // that keeps the length the same is also left unformatted.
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
                if (this.buffer.charAt(i) == ' ') {
                    this.buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            // groupCount comes from the digit count before any space is inserted, and spaces go at
            // positions 4, 9, 14 and so on. For example, "12345678" gives 2 groups: a space is
            // inserted at 4 and the loop stops at length 9, giving "1234 5678" with no trailing
            // space.
            int groupCount = this.buffer.length() / 4;
            int spaceCount = 0;
            for (int position = 0; position < this.buffer.length(); position++) {
                if (groupCount > 0) {
                    for (int group = 1; group <= groupCount; group++) {
                        if (position == (group * 4) + (group - 1)) {
                            this.buffer.insert(position, ' ');
                            spaceCount++;
                        }
                    }
                }
            }
            String formatted = this.buffer.toString();
            this.cursorIndex = this.editText.getSelectionEnd();
            int beforeSpaces = this.beforeSpaceCount;
            // The cursor moves right only by the number of new spaces. It is then clamped to the
            // formatted length and never placed beyond index 17.
            if (spaceCount > beforeSpaces) {
                this.cursorIndex += spaceCount - beforeSpaces;
            }
            int min = Math.min(this.cursorIndex, formatted.length());
            this.cursorIndex = min;
            int max = Math.max(min, 0);
            this.cursorIndex = max;
            this.cursorIndex = Math.min(max, 17);
            this.editText.setText(formatted);
            Selection.setSelection(this.editText.getText(), this.cursorIndex);
            this.isChanged = false;
        }
    }
}
