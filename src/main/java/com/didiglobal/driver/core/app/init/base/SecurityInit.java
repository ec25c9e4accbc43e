/*
 * On a background thread, initializes LogSink with a callback that supplies uid, phone and ticket
 * from UserSession. It then sets the car color, starts LogSink and finally initializes
 * OneSdkFacade.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didiglobal.driver.core.init.InitThread;
import com.didichuxing.driver.sdk.ApplicationHost;

import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

import session.LogSink;
import session.LogSinkCallback;

import app.startup3.InitJob;
import registry.AutoRegistered;

import app.safety.OneSdkFacade;

@AutoRegistered
public class SecurityInit extends InitJob {

    @Override
    public void init(ApplicationHost host) {
        // Each getter reads UserSession afresh on every call, rather than capturing values at
        // init.
        LogSink.init(host.getApplication(), new LogSinkCallback() {
            // The init result code is ignored.
            @Override
            public void onInit(int retCode) {
            }

            @Override
            public String getUid() {
                return UserSession.getInstance().getUserId();
            }

            @Override
            public String getPhone() {
                return UserSession.getInstance().getPhone();
            }

            @Override
            public String getTicket() {
                return UserSession.getInstance().getTicket();
            }
        });
        // Car color is read once, between init and start, and unlike the callback values it is not
        // read again.
        LogSink.setCarColor(UserInfoFacade.getInstance().getCarColor());
        LogSink.start();
        // OneSdkFacade is initialized only after LogSink.start has returned.
        OneSdkFacade.init(host.getApplication());
    }

    @Override
    public InitThread getThread() {
        return InitThread.BACKGROUND;
    }

    @Override
    public String getName() {
        return "Security";
    }

}
