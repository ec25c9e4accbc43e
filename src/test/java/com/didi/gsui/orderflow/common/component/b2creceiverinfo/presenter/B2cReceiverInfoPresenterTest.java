package com.didi.gsui.orderflow.common.component.b2creceiverinfo.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import receiverinfo.ReceiverInfoView;

/** The delivery receiver card of a page opened while no order is current. */
@RunWith(RobolectricTestRunner.class)
public class B2cReceiverInfoPresenterTest {

    @Test
    public void aPageWithoutACurrentOrderOpensAndTakesClicksAndStatusChanges() {
        Context context = RuntimeEnvironment.getApplication();
        B2cReceiverInfoPresenter presenter = new B2cReceiverInfoPresenter(context);
        presenter.setView((ReceiverInfoView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ReceiverInfoView.class}, (proxy, method, args) -> null));

        presenter.onCreate(new Bundle());
        presenter.callReceiver();
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent("action_order_status_changed"));
        presenter.onDestroy();
    }
}
