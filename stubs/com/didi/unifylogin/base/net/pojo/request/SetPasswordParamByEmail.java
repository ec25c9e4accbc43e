// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SetPasswordParamByEmail, sent to the sign-in service,
// which is not rebuilt: a password for the account of an e-mail address, proved by the code sent there.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SetPasswordParamByEmail extends BaseParam {

    public String password;
    public String email;
    public String code;

    public SetPasswordParamByEmail(Context context, int scene) {
        super(context, scene);
    }

    /** The new password. */
    public SetPasswordParamByEmail m(String password) {
        this.password = password;
        return this;
    }

    /** The account's e-mail address. */
    public SetPasswordParamByEmail k(String email) {
        this.email = email;
        return this;
    }

    /** The code sent to the address. */
    public SetPasswordParamByEmail l(String code) {
        this.code = code;
        return this;
    }
}
