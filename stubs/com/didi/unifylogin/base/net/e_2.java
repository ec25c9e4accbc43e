// Stand-in for the sign-in SDK's (com.didi.unifylogin) network callback type, which the app's
// login settings hold and hand on.
package com.didi.unifylogin.base.net;

public interface e_2 {
}
