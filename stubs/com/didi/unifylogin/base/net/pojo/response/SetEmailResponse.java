// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer SetEmailResponse of the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.response;

public class SetEmailResponse extends BaseResponse {
}
