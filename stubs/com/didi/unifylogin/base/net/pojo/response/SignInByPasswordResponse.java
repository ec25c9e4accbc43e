// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer SignInByPasswordResponse of the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.response;

public class SignInByPasswordResponse extends BaseLoginSuccessResponse {
}
