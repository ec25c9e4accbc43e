// Stand-in for the sign-in SDK's (com.didi.unifylogin) environment choice: the app signs in against RELEASE.
package com.didi.unifylogin.base.net;

public enum LoginEnvironment {
    RELEASE
}
