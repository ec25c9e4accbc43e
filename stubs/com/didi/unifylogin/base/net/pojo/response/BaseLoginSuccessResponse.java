// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer to a sign-in: the signed-in account
// (its ticket, user id, phone and country).
package com.didi.unifylogin.base.net.pojo.response;

public class BaseLoginSuccessResponse extends BaseResponse {
    public String ticket;
    public long uid;
    public String cell;
    public int countryId;
    /** What the service says of the account besides the above, handed back with later changes. */
    public String extraInfo;
}
