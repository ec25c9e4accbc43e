// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer IdentityStatusResponse of the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.response;

public class IdentityStatusResponse extends BaseResponse {
}
