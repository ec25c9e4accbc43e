package com.didiglobal.driver.core.sdk.im;

import androidx.annotation.Keep;

import com.didi.beatles.im.api.url.IMBaseUrlAdmin;

import app.driver.proxy.UserInfoFacade;

import registry.AutoRegistered;

@AutoRegistered
@Keep
public class IMApiUrlGlobal extends IMBaseUrlAdmin {
    /**
     * Returns the message url, which the user info facade gives under getDriverId.
     */
    @Override
    public String getProfileHost() {
        return UserInfoFacade.getInstance().getDriverId();
    }

    /**
     * Ignores env and returns the lion url, which the user info facade gives under getCreateTime.
     */
    @Override
    public String getCommonHost(int env) {
        return UserInfoFacade.getInstance().getCreateTime();
    }
}
