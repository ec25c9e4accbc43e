// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer SignInByFaceResponse of the sign-in
// service, which is not rebuilt: a sign-in's answer, or the face session to pass first.
package com.didi.unifylogin.base.net.pojo.response;

public class SignInByFaceResponse extends BaseLoginSuccessResponse {
    public String sessionId;
    public String accessToken;
}
