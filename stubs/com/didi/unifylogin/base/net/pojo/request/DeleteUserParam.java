// Stand-in for the sign-in SDK's (com.didi.unifylogin) request DeleteUserParam, sent to the sign-in service,
// which is not rebuilt: the account's ticket, the verification code, the region, the reasons and
// the extra account information.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import java.util.List;

public class DeleteUserParam extends BaseParam {

    public String ticket;
    public String code;
    public String region;
    public String extraInfo;
    public List<String> reasons;

    public DeleteUserParam(Context context, int scene) {
        super(context, scene);
    }

    public DeleteUserParam setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public DeleteUserParam setCode(String code) {
        this.code = code;
        return this;
    }

    public DeleteUserParam setRegion(String region) {
        this.region = region;
        return this;
    }

    public DeleteUserParam setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public DeleteUserParam setReasons(List<String> reasons) {
        this.reasons = reasons;
        return this;
    }
}
