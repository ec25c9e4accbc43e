package textinput;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps a button enabled only while the field it watches holds text.
 */
public class ButtonEnableTextWatcher implements TextWatcher {

    private final View button;

    public ButtonEnableTextWatcher(View button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(!TextUtils.isEmpty(s));
    }
}
