package com.didi.safetoolkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A safety toolkit input row: the field (its hint the layout's android:hint) and, when the screen
 * uses it, a function icon at its end.
 */
public class SfTextInputLayout extends LinearLayout {

    private final EditText editText;
    private final View funIcon;

    public SfTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sf_text_input_layout, this, true);
        editText = findViewById(R.id.sf_input_edit);
        funIcon = findViewById(R.id.sf_input_fun_icon);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public View getFunIcon() {
        return funIcon;
    }

    public void setUseFun(boolean useFun) {
        funIcon.setVisibility(useFun ? VISIBLE : GONE);
    }

    public void setTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
