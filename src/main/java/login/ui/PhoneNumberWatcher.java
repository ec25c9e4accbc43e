/*
 * Formats a phone field as the user types. Digits are normalized, cut to 11, and shown as 3.3.3-2
 * with '.' and '-' separators. The submit button is enabled only for a valid number, and the
 * cursor is then repositioned. The callbacks share lastText and a selfChanging toggle, so the
 * watcher's own setText does not trigger another reformat.
 */
package login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import textutil.MaskUtil;

public class PhoneNumberWatcher implements TextWatcher {

    /**
     * Set in beforeTextChanged and read by the other two callbacks, so they rely on the framework
     * calling it first.
     */
    private String lastText;
    /**
     * Flipped on each onTextChanged. A user edit turns it true so afterTextChanged reformats; the
     * setText there fires the callbacks again and turns it false, so that nested pass is skipped.
     */
    private boolean selfChanging;
    private EditText phoneInput;
    private Button submitButton;
    private TextView errorView;

    public PhoneNumberWatcher(EditText phoneInput, Button button, TextView errorView){
        this.phoneInput = phoneInput;
        this.submitButton = button;
        this.errorView  = errorView;
    }

    private String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        phone = PhoneUtil.normalize(phone);
        if (phone.length() > 11) {
            phone = phone.substring(0, 11);
        }
        StringBuilder builder = new StringBuilder(phone);
        // For example, "13812345678" becomes "138.12345678", then "138.123.45678", then
        // "138.123.456-78", which is 14 characters.
        insertSeparator(builder, 3, '.');
        insertSeparator(builder, 7, '.');
        insertSeparator(builder, 11, '-');
        return builder.toString();
    }

    private void insertSeparator(StringBuilder builder, int i, char separator) {
        // Text ending exactly at the position gets the separator appended, e.g. "138" becomes
        // "138."; the second check then finds the separator in place and inserts nothing more.
        if (builder.length() == i) {
            builder.insert(i, separator);
        }
        if (builder.length() > i && builder.charAt(i) != separator) {
            builder.insert(i, separator);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (selfChanging) {
            boolean isAdd = editable.length() >= lastText.length();

            String phone = PhoneUtil.normalize(editable.toString());
            boolean disable = (!MaskUtil.isValid(phone));

            if (disable) {
                submitButton.setEnabled(false);

            } else {
                submitButton.setEnabled(true);
            }

            String editableText = editable.toString();
            String format = formatPhone(editableText);
            int selectionEnd = phoneInput.getSelectionEnd();
            int length;
            if (isAdd) {
                // When typing, the cursor moves by however much the formatting lengthened the
                // text. For example, typing "138" with the cursor at 3 gives "138." with the
                // cursor at 4.
                length = Math.max(0, selectionEnd + format.length() - phoneInput.getText().length());
            } else {
                length = Math.max(0, selectionEnd);
            }
            length = Math.min(format.length(), length);
            phoneInput.setText(format);
            phoneInput.setSelection(length);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        lastText = charSequence.toString();
        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length = phoneInput.getText().length();
        if (length > 14) {
            phoneInput.getText().delete(14, length);
        } else if (length < lastText.length()) {
            // When the text shrank and the previous text ended in '.' or '-', the last remaining
            // character is deleted as well.
            char charAt = lastText.charAt(lastText.length() - 1);
            if (length > 0 && (charAt == '.' || charAt == '-')) {
                phoneInput.getText().delete(length - 1, length);
            }
        }
        if (selfChanging) {
            selfChanging = false;
        } else {
            selfChanging = true;
        }
    }
}
