// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SetPasswordParam, sent to the sign-in service,
// which is not rebuilt: a password for the signed-in account.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SetPasswordParam extends BaseParam {

    public String ticket;
    public String cell;
    public String password;
    public int encrypted;

    public SetPasswordParam(Context context, int scene) {
        super(context, scene);
    }

    /** The signed-in account's ticket. */
    public SetPasswordParam setToken(String ticket) {
        this.ticket = ticket;
        return this;
    }

    /** The account's phone number. */
    public SetPasswordParam setCell(String cell) {
        this.cell = cell;
        return this;
    }

    /** The new password. */
    public SetPasswordParam setPassword(String password) {
        this.password = password;
        return this;
    }

    /** 1 when the password is sent encrypted. */
    public SetPasswordParam setEncryptFlag(int encrypted) {
        this.encrypted = encrypted;
        return this;
    }
}
