package com.didi.payment.wallet.global.exts;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.didi.drouter.router.RouterCallback;
import com.didi.payment.base.router.IWalletDRouterCallBack;

import org.junit.Test;

import app.services.ServiceLocator;

/** The wallet's route callback from the service registry. */
public class WalletDRouterCallBackTest {

    @Test
    public void registryGivesAFreshActivityResultCallbackPerRoute() {
        IWalletDRouterCallBack service = ServiceLocator.getService(IWalletDRouterCallBack.class).get();
        RouterCallback first = service.getRouterCallback();
        assertTrue(first instanceof RouterCallback.ActivityCallback);
        assertNotSame(first, service.getRouterCallback());
    }
}
