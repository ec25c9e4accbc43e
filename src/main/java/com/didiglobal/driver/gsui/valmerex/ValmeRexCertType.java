/*
 * Plain enumeration of verification types with no fields or methods, so each constant carries only
 * its name and position.
 */
package com.didiglobal.driver.gsui.valmerex;

public enum ValmeRexCertType {

    FULL_KYC_VERIFY,

    CARD_VERIFY,

    FACE_REC_VERIFY,

    /**
     * CPF认证
     */
    CPF_VERIFY,

    MONEY_IN_INFO_VERIFY,

    /**
     * 旧设置密码页
     */
    OLD_PASSWORD,

    /**
     * 跳过二验
     */
    NO_VERIFY,

    /**
     * 支付密码
     */
    PASSWORD;
}
