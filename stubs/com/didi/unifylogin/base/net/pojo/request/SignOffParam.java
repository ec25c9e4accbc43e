// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SignOffParam, sent to the sign-in service,
// which is not rebuilt: the end of the signed-in account's session.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SignOffParam extends BaseParam {

    public String ticket;
    public String reason;

    public SignOffParam(Context context, int scene) {
        super(context, scene);
    }

    /** The signed-in account's ticket. */
    public SignOffParam l(String ticket) {
        this.ticket = ticket;
        return this;
    }

    /** What the sign-off is for, when the caller gives it. */
    public SignOffParam k(String reason) {
        this.reason = reason;
        return this;
    }
}
