// Stand-in for the sign-in SDK's (com.didi.unifylogin) title bar of its login screens: a plain bar
// over the screen's content.
package com.didi.unifylogin.utils.customview;

import android.content.Context;
import android.widget.LinearLayout;

public class AbsLoginTitleBar extends LinearLayout {

    public AbsLoginTitleBar(Context context) {
        super(context);
    }
}
