/*
 * Callbacks for a login attempt: plain success, full result with response, and failure.
 */
package com.didiglobal.driver.core.sdk.login;

import com.didiglobal.service_api.model.NLoginResponse;

public interface LoginCallback {
    // 登陆成功
    void onSuccess();

    void onLoginResult(int errno, String errmsg, NLoginResponse response);

    void onFailure(int code, String message);
}
