// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer SignInByCodeResponse of the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.response;

public class SignInByCodeResponse extends BaseLoginSuccessResponse {
}
