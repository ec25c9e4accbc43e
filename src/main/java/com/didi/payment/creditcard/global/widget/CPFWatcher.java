/*
 * Reformats an EditText's contents as the user edits into the 000.000.000-00 pattern: separators
 * are stripped, digits capped at 11, then dots and a dash reinserted and the text and cursor
 * written back. beforeTextChanged records the prior text, onTextChanged trims overflow and extra
 * backspace and flips a flag, and afterTextChanged reformats only while that flag is set, so the
 * callback caused by its own setText is skipped.
 */
package com.didi.payment.creditcard.global.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats input as a CPF: 000.000.000-00
 */
public class CPFWatcher implements TextWatcher {

    private static final int MAX_LENGTH = 14;
    private static final char CHAR_DOT = '.';
    private static final char CHAR_LINE = '-';
    private static final int INSERT_INDEX_1 = 3;
    private static final int INSERT_INDEX_2 = 7;
    private static final int INSERT_INDEX_3 = 11;

    private EditText mEditText;
    /**
     * Flipped on each onTextChanged call; true for user edits, false during the callback triggered
     * by the watcher's own setText.
     */
    private boolean isChanged;
    private String mPreContent;

    public CPFWatcher(EditText editText) {
        mEditText = editText;
    }

    private String formatCPF(String cpf) {
        if (cpf == null) {
            return "";
        }
        cpf = cpf.replace(" ", "").replace(String.valueOf(CHAR_DOT), "").replace(String.valueOf(CHAR_LINE), "");
        // Keeps at most 11 digits, all the 14-character pattern holds.
        cpf = cpf.length() > 11 ? cpf.substring(0, 11) : cpf;
        StringBuilder builder = new StringBuilder(cpf);
        insertSymbol(builder, INSERT_INDEX_1, CHAR_DOT);
        insertSymbol(builder, INSERT_INDEX_2, CHAR_DOT);
        insertSymbol(builder, INSERT_INDEX_3, CHAR_LINE);
        return builder.toString();
    }

    private void insertSymbol(StringBuilder builder, int index, char c) {
        // Adds a separator when the text ends exactly at its slot, e.g. "123" becomes "123."; the
        // next check then finds it in place and skips.
        if (builder.length() == index) {
            builder.insert(index, c);
        }
        if (builder.length() > index && builder.charAt(index) != c) {
            builder.insert(index, c);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mPreContent = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currLength = mEditText.getText().length();
        if (currLength > MAX_LENGTH) {
            mEditText.getText().delete(MAX_LENGTH, currLength);
        } else if (currLength < mPreContent.length()){
            String value = mPreContent;
            // Backspacing a trailing separator also removes the digit before it, e.g. "123."
            // becomes "12"; otherwise formatting would re-add the dot at once.
            char currentChar = value.charAt(value.length() - 1);
            if (currLength > 0 && (currentChar == CHAR_DOT || currentChar == CHAR_LINE)) {
                mEditText.getText().delete(currLength - 1, currLength);
            }
        }
        if (isChanged) {
            isChanged = false;
            return;
        }
        isChanged = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanged) {
            boolean isDeleted = s.length() < mPreContent.length() ? true : false;
            String value = formatCPF(s.toString());
            int selectionEnd = mEditText.getSelectionEnd();
            // On insertion the cursor shifts by the separators formatting adds: "123" with cursor
            // 3 becomes "123.", so 3 + 4 - 3 = 4.
            selectionEnd = Math.max(0, isDeleted ? selectionEnd : selectionEnd + value.length() - mEditText.getText().length());
            selectionEnd = Math.min(value.length(), selectionEnd);
            mEditText.setText(value);
            mEditText.setSelection(selectionEnd);
        }
    }
}
