// Stand-in for the sign-in SDK's (com.didi.unifylogin) base of the login screens that only show a
// notice and lead on; it is the plain login screen base.
package com.didi.unifylogin.base.view;

import app.login3.LoginView;

public abstract class AbsLoginBaseFillerFragment<P extends LoginView> extends AbsLoginBaseFragment<P> {
}
