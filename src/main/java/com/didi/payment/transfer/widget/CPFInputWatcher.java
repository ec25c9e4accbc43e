package com.didi.payment.transfer.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.didi.payment.base.widget.CommonEditText;

/**
 * Formats a CPF as groups of three digits, with dots after the first two groups and a dash after
 * the third.
 */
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Counts the dots and dashes before the change, to compare with the number of symbols
        // inserted afterwards.
        this.beforeTextLength = charSequence.length();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length());
        }
        this.beforeSymbolCount = 0;
        for (int i4 = 0; i4 < charSequence.length(); i4++) {
            if (charSequence.charAt(i4) == '.' || charSequence.charAt(i4) == '-') {
                this.beforeSymbolCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.textLength = charSequence.length();
        this.buffer.append(charSequence.toString());
        // Stops the reentrant pass started by setText below, and ignores changes that keep the
        // same length.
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
            // Strips every dot and dash so that positions are counted on digits only.
            while (i < this.buffer.length()) {
                if (this.buffer.charAt(i) == '.' || this.buffer.charAt(i) == '-') {
                    this.buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int length = this.buffer.length() / 3;
            int i2 = 0;
            for (int i3 = 0; i3 < this.buffer.length(); i3++) {
                int i4 = 1;
                if (length > 0) {
                    while (i4 <= length) {
                        // Symbols go at indexes 3, 7 and 11. The first two are dots and any later
                        // one is a dash. For example, "12345678901" becomes "123.456.789-01".
                        if (i3 == (i4 * 3) + (i4 - 1)) {
                            if (i2 < 2) {
                                this.buffer.insert(i3, '.');
                            } else {
                                this.buffer.insert(i3, '-');
                            }
                            i2++;
                        }
                        i4++;
                    }
                }
            }
            String stringBuffer = this.buffer.toString();
            this.cursorIndex = this.editText.getSelectionEnd();
            int i5 = this.beforeSymbolCount;
            if (i2 > i5) {
                this.cursorIndex += i2 - i5;
            }
            int min = Math.min(this.cursorIndex, stringBuffer.length());
            this.cursorIndex = min;
            int max = Math.max(min, 0);
            this.cursorIndex = max;
            // 14 is the length of a fully formatted CPF, so the cursor never goes past it.
            this.cursorIndex = Math.min(max, 14);
            this.editText.setText(stringBuffer);
            Editable text = this.editText.getText();
            Selection.setSelection(text, this.cursorIndex);
            this.isChanged = false;
        }
    }
}
