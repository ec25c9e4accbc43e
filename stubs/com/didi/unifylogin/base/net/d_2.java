// Stand-in for the sign-in SDK's (com.didi.unifylogin) API client type, which the app's login
// settings hold and hand on.
package com.didi.unifylogin.base.net;

public interface d_2 {
}
