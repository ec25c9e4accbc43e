// Stand-in for the sign-in SDK's (com.didi.unifylogin) request ResetEmailParam, sent to the
// sign-in service, which is not rebuilt: a new e-mail address for the signed-in account.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class ResetEmailParam extends BaseParam {

    public String newEmail;
    public String ticket;
    public String extraInfo;
    public String account;
    public int codeType;

    public ResetEmailParam(Context context, int scene) {
        super(context, scene);
    }

    /** The new address. */
    public ResetEmailParam n(String newEmail) {
        this.newEmail = newEmail;
        return this;
    }

    /** The signed-in account's ticket. */
    public ResetEmailParam k(String ticket) {
        this.ticket = ticket;
        return this;
    }

    /** What the sign-in said of the account besides its ticket. */
    public ResetEmailParam o(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /** The account whose address changes. */
    public ResetEmailParam l(String account) {
        this.account = account;
        return this;
    }

    /** The type of the code that proved it. */
    public ResetEmailParam m(int codeType) {
        this.codeType = codeType;
        return this;
    }
}
