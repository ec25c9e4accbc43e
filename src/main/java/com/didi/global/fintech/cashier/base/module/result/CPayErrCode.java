/*
 * Integer payment result codes: 1 is success and failures are negative, grouped in bands, the
 * -10000s for verification and risk steps by hundreds and the -20000s for network, unknown and
 * timeout outcomes; only INSTANCE exists since the constructor is private.
 */
package com.didi.global.fintech.cashier.base.module.result;

import org.jetbrains.annotations.NotNull;

public final class CPayErrCode {

    public final static int CODE_PAY_SUCCESS = 1;

    // VERIFY-3DS:
    public final static int CODE_3DS_FAIL = -10000;
    public final static int CODE_3DS_V2_USER_CANCEL = -10001;
    /**
     * The v2 codes split a user cancel (-10001) from a failure (-10002), while -10000 is the
     * general 3DS failure.
     */
    public final static int CODE_3DS_V2_FAIL = -10002;

    // RISK:RANDOMVERIFY
    private final static int CODE_RANDOM_VERIFY_FAIL = -10100;

    // RISK:UPDATE CARD
    private final static int CODE_UPDATE_CARD_USER_CANCEL = -10200;
    /**
     * Private, so code outside this class cannot refer to it by name.
     */
    private final static int CODE_UPDATE_CARD_FAIL = -10201;

    // VERIFY-SECURE:
    private final static int CODE_PASSWORD_USER_CANCEL = -10300;
    public final static int CODE_PASSWORD_FAIL = -10301;

    public final static int CODE_MAX_WAIT_TIME_OUT = -20003;
    public final static int PLATFORM_CASHIER_PADDING_TIMEOUT = -20004; // 等待超时仍未拿到最终支付结果

    // CONFIRM PAY
    private final static int CODE_CONFIRM_PAY_USER_CANCEL = -10400;
    private final static int CODE_CONFIRM_PAY_FAIL = -10401;

    // 打开外链失败
    private final static int CODE_OPEN_URL_FAIL = -10500;

    // pix
    private final static int CODE_PIX_USER_CANCEL = -10601;
    /**
     * Here fail is -10600 and cancel -10601, the reverse of the update-card pair, so compare
     * against the constants, not the last digit.
     */
    private final static int CODE_PIX_FAIL = -10600;

    // Verify
    public final static int CODE_VERIFY_FAIL = -10800;
    /**
     * The CN variants below take the next two numbers, -10802 for cancel and -10803 for failure.
     */
    public final static int CODE_VERIFY_CANCEL = -10801;

    // CN verify
    public final static int CODE_VERIFY_CN_CANCEL = -10802;
    public final static int CODE_VERIFY_CN_FAIL = -10803;

    // NET:
    public final static int CODE_NET_ERR = -20001;

    // UNKNOWN:
    public final static int CODE_API_UNKNOWN = -20000;


    @NotNull
    public static final CPayErrCode INSTANCE = new CPayErrCode();

    private CPayErrCode() {
    }
}
