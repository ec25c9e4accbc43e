// Stand-in for the sign-in SDK's (com.didi.unifylogin) request for the steps that follow a
// sign-in, made with the new ticket.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class LoginActionParam extends BaseParam {

    public String ticket;
    public long uid;
    public boolean countryLangEnabled;
    public String countryLang;

    public LoginActionParam(Context context, int scene) {
        super(context, scene);
    }

    public LoginActionParam setToken(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public LoginActionParam setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public LoginActionParam setCountryLangEnabled(boolean enabled) {
        this.countryLangEnabled = enabled;
        return this;
    }

    public LoginActionParam setCountryLang(String countryLang) {
        this.countryLang = countryLang;
        return this;
    }
}
