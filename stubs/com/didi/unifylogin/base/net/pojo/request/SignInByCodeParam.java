// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SignInByCodeParam, sent to the sign-in service,
// which is not rebuilt: the e-mail of the flow that runs now, read when the request is made, with
// the phone, code, session and ticket that its caller sets.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;

public class SignInByCodeParam extends BaseParam {

    public String email;
    public String cell;
    public String code;
    public String sessionId;
    public String token;

    public SignInByCodeParam(Context context, int scene) {
        super(context, scene);
        FragmentMessenger messenger = FragmentMessenger.getCurrent();
        if (messenger != null) {
            email = messenger.getEmail();
        }
    }

    public SignInByCodeParam setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public SignInByCodeParam setCode(String code) {
        this.code = code;
        return this;
    }

    public SignInByCodeParam setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public SignInByCodeParam setToken(String token) {
        this.token = token;
        return this;
    }
}
