// Stand-in for the sign-in SDK's (com.didi.unifylogin) request ResetPasswordParam, sent to the sign-in service,
// which is not rebuilt: the signed-in account's old and new password.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class ResetPasswordParam extends BaseParam {

    public String ticket;
    public String extraInfo;
    public String password;
    public String newPassword;
    public int encrypted;

    public ResetPasswordParam(Context context, int scene) {
        super(context, scene);
    }

    /** The signed-in account's ticket. */
    public ResetPasswordParam k(String ticket) {
        this.ticket = ticket;
        return this;
    }

    /** What the sign-in said of the account besides its ticket. */
    public ResetPasswordParam o(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /** The old password. */
    public ResetPasswordParam m(String password) {
        this.password = password;
        return this;
    }

    /** The new password. */
    public ResetPasswordParam l(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    /** 1 when both passwords are sent encrypted. */
    public ResetPasswordParam n(int encrypted) {
        this.encrypted = encrypted;
        return this;
    }
}
