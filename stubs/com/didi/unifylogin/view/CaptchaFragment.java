// Stand-in for the sign-in SDK's (com.didi.unifylogin) captcha page, which is not rebuilt: the flow
// has no page for its step (STATE_CAPTCHA ends the flow), so its flag that the last captcha was
// passed stays false.
package com.didi.unifylogin.view;

public class CaptchaFragment {

    /** Whether the last captcha was passed. */
    public static boolean T1;
}
