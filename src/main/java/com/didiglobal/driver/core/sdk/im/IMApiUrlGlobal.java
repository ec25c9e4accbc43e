package com.didiglobal.driver.core.sdk.im;

import androidx.annotation.Keep;

import com.didi.beatles.im.api.url.IMBaseUrlAdmin;

import app.driver.proxy.UserInfoFacade;

import registry.AutoRegistered;

@AutoRegistered
@Keep
public class IMApiUrlGlobal extends IMBaseUrlAdmin {
    /**
     * Returns the driver id from the user info facade as the profile host value.
     */
    @Override
    public String getProfileHost() {
        return UserInfoFacade.getInstance().getDriverId();
    }

    /**
     * Ignores env and returns the account creation time from the user info facade.
     */
    @Override
    public String getCommonHost(int env) {
        return UserInfoFacade.getInstance().getCreateTime();
    }
}
