package com.didiglobal.pay.valmerex.base;

/**
 * Each constant names one step of the payment password flow, as its note says.
 */
public enum ValmeRexState {
    STATE_GATEKEEPER, /*支付安全 网关接口*/
    STATE_SET_PWD, /* 设置密码*/
    STATE_REPEAT_PWD, /* 重复密码*/
    STATE_VERIFY_OLD_PWD, /* 修改支付密码 - 校验密码*/
    STATE_SET_NEW_PWD, /* 修改支付密码 - 设置密码*/
    STATE_FORGOT_PWD, /* 忘记密码*/
    STATE_VERIFY_PWD, /*验密*/
}
