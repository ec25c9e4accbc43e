// Stand-in for the sign-in SDK's (com.didi.unifylogin) request VerifyInfoParam, sent to the sign-in service,
// which is not rebuilt: the identity that a signed-in account is checked against.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class VerifyInfoParam extends BaseParam {

    public String ticket;
    public String name;
    public String cardNumber;
    public String idNumber;

    public VerifyInfoParam(Context context, int scene) {
        super(context, scene);
    }

    public VerifyInfoParam setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public VerifyInfoParam setName(String name) {
        this.name = name;
        return this;
    }

    public VerifyInfoParam setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public VerifyInfoParam setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }
}
