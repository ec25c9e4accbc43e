// Stand-in for the sign-in SDK's (com.didi.unifylogin) client of the sign-in service, which the
// host hands to the app's LoginHolder. The sign-in service is not rebuilt; its calls are those of
// LoginNetService.
package com.didi.unifylogin.base.net;

public interface LoginClient extends LoginNetService {
}
