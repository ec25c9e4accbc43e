package com.didi.payment.diff_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.onehybrid.FusionEngine;
import com.didi.payment.wallet.global.wallet.WalletDiffUI;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.registry2.ServiceRegistry;
import okio.ByteString;
import walletconfig.PassPointConverter;
import walletevent.InnerMessageEvent;
import walletevent.TextEvent;

/**
 * The wallet's variant route (/diff/index, as WalletDiffUI starts it) registers the driver's
 * services, its push listener and the web module once; a common message of type 270 then reaches
 * the wallet as events, one of another type does not.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverDiffTest {

    private final List<String> inner = new ArrayList<>();

    @Subscribe
    public void onInner(InnerMessageEvent event) {
        inner.add(event.message);
    }

    private static void push(int type, String msg) {
        byte[] payload = new CommonMsgReq(type, msg).toByteArray();
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeCommonMsgReq.getValue()).payload(ByteString.of(payload)).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVariantRouteRegistersTheDriverServicesAndPushOnce() {
        Context context = RuntimeEnvironment.getApplication();
        WalletDiffUI.init();
        WalletDiffUI.init();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ServiceRegistry.INSTANCE.getInitialized());
        PassPointConverter tip = (PassPointConverter) ServiceRegistry.INSTANCE.getOrEmpty("diff_wallet_transfer_amount_tip");
        assertEquals(context.getString(com.didiglobal.R.string.driver_pay_payment_per_transaction), tip.getWarningMsg(context));
        assertFalse(tip.isEnableClick());
        assertTrue(ServiceRegistry.INSTANCE.getOrEmpty("diff_wallet_track") instanceof DriverTrackEvent);
        assertTrue(ServiceRegistry.INSTANCE.getOrEmpty("diff_wallet_none") instanceof ServiceRegistry.EmptyResult);
        assertTrue(FusionEngine.getExportedModules().containsKey("WalletCommonModule"));

        EventBus.getDefault().register(this);
        try {
            push(271, "{\"inner_message\":\"skip\",\"text\":\"skip\"}");
            assertTrue(inner.isEmpty());
            push(270, "{\"inner_message\":\"card ready\",\"text\":\"Top-up done\"}");
            assertEquals(List.of("card ready"), inner);
            assertEquals("Top-up done", EventBus.getDefault().getStickyEvent(TextEvent.class).text);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
