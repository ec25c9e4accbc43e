// Stand-in for the sign-in SDK's (com.didi.unifylogin) remote interface of the sign-in service,
// which the app's LoginApiProxy makes through its remote service factory. The sign-in service is
// not rebuilt; its calls are those of LoginNetService.
package com.didi.unifylogin.base.net;

public interface LoginApi extends LoginNetService {
}
