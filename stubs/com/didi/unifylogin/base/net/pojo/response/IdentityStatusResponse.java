// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer IdentityStatusResponse of the sign-in service,
// which is not rebuilt: the account's identity certification, 0 when it is certified.
package com.didi.unifylogin.base.net.pojo.response;

public class IdentityStatusResponse extends BaseResponse {
    public int status;
}
