// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer SetEmailResponse of the sign-in
// service, which is not rebuilt: the account's e-mail address as the service took it.
package com.didi.unifylogin.base.net.pojo.response;

public class SetEmailResponse extends BaseResponse {
    public String email;
}
