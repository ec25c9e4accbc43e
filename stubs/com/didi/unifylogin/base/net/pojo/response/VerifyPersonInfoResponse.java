// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer VerifyPersonInfoResponse of the sign-in service,
// which is not rebuilt: a check that passes signs the account in, so it answers as a sign-in does.
package com.didi.unifylogin.base.net.pojo.response;

public class VerifyPersonInfoResponse extends BaseLoginSuccessResponse {
}
