// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer GetEmailInfoResponse of the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.response;

public class GetEmailInfoResponse extends BaseResponse {
    public String email;
    /** 1 when the address is verified. */
    public int emailStatus;
    /** When the address was verified, in seconds. */
    public long activationTime;
}
