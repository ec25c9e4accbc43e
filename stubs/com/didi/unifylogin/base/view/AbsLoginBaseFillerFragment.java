// Stand-in for the sign-in SDK's (com.didi.unifylogin) base of the login screens that only show a
// notice and lead on; it is the plain login screen base, and hands its screen the settings that
// the flow keeps for the screen's step.
package com.didi.unifylogin.base.view;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;

import app.login3.LoginView;

public abstract class AbsLoginBaseFillerFragment<P extends LoginView> extends AbsLoginBaseFragment<P> {

    /** The settings of this screen's step, or null when the flow has none. */
    protected ActionResponse.Action getAction() {
        return messenger != null ? messenger.getAction(getLoginState()) : null;
    }
}
