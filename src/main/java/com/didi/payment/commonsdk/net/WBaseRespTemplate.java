/*
 * Response that counts as valid only when errno is zero and its typed payload passes valid().
 */
package com.didi.payment.commonsdk.net;

/**
 * 需要校验的响应基类
 */

public class WBaseRespTemplate<T extends IValidator> extends WBaseResp {

    public T data;

    @Override
    public boolean isValid() {
        return errno == 0 && data != null && data.valid();
    }
}
