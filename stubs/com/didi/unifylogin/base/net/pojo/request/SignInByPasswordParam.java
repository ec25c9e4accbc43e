// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SignInByPasswordParam, sent to the sign-in service,
// which is not rebuilt: the account and password of the flow that runs now, read when the request
// is made, with the code, the sign-in type, the flag and the device token that the caller sets.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;

public class SignInByPasswordParam extends BaseParam {

    public String account;
    public String password;
    public String code;
    public String loginType;
    public int flag;
    public String token;

    public SignInByPasswordParam(Context context, int scene) {
        super(context, scene);
        FragmentMessenger messenger = FragmentMessenger.getCurrent();
        if (messenger != null) {
            account = messenger.getAccount();
            password = messenger.getPassword();
        }
    }

    public SignInByPasswordParam l(String code) {
        this.code = code;
        return this;
    }

    public SignInByPasswordParam o(String loginType) {
        this.loginType = loginType;
        return this;
    }

    public SignInByPasswordParam m(int flag) {
        this.flag = flag;
        return this;
    }

    public SignInByPasswordParam q(String token) {
        this.token = token;
        return this;
    }
}
