// Stand-in for the sign-in SDK's (com.didi.unifylogin) next button of its login screens: a plain
// button.
package com.didi.unifylogin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginNextButton extends Button {

    public LoginNextButton(Context context) {
        super(context);
    }

    public LoginNextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
