package com.didi.payment.wallet_ui.keyboard;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The kit's number keyboard: keys 1 to 9, 0 and delete (and a decimal point for a field bound
 * with a type other than 3, digits only) that type into the bound field in place of the system
 * keyboard. The key is put in at the field's cursor, and the cursor moves after it unless the
 * field's owner sets the cursor itself.
 */
public class WalletNumKeyboard extends LinearLayout {

    /** Bind type of a field that takes digits only. */
    public static final int TYPE_NUM_ONLY = 3;

    private EditText editText;
    private int bindType = TYPE_NUM_ONLY;
    private boolean setSelectedMyself;
    private final Button pointKey;

    public WalletNumKeyboard(Context context) {
        this(context, null);
    }

    public WalletNumKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", "Del"}};
        Button point = null;
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(v -> press(key));
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                if (".".equals(key)) {
                    point = button;
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        pointKey = point;
        pointKey.setVisibility(INVISIBLE);
    }

    /** The keyboard types into the field; the system keyboard no longer shows for it. */
    public void bindNumOnlyKeyboard(EditText editText) {
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        bindType = TYPE_NUM_ONLY;
        pointKey.setVisibility(INVISIBLE);
    }

    /** Binds the field with the key set of the type (3: digits only; any other adds the point). */
    public void changeBindType(EditText editText, int type) {
        bindNumOnlyKeyboard(editText);
        bindType = type;
        pointKey.setVisibility(type == TYPE_NUM_ONLY ? INVISIBLE : VISIBLE);
    }

    public boolean isSetSelectedMyself() {
        return setSelectedMyself;
    }

    /** With true, the field's owner places the cursor after each key itself. */
    public void setSetSelectedMyself(boolean setSelectedMyself) {
        this.setSelectedMyself = setSelectedMyself;
    }

    private void press(String key) {
        if (editText == null || ".".equals(key) && bindType == TYPE_NUM_ONLY) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        int cursor;
        if ("Del".equals(key)) {
            if (start == end && start == 0) {
                return;
            }
            int from = start == end ? start - 1 : start;
            text.delete(from, end);
            cursor = from;
        } else {
            text.replace(start, end, key);
            cursor = start + key.length();
        }
        if (!setSelectedMyself) {
            editText.setSelection(Math.min(cursor, editText.getText().length()));
        }
    }
}
