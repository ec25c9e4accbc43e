package com.didi.gsui.main.singlemap.orderserving.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.protobuf.model.PaymentMethodChangedModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The payment-change card counts down its front_time and then asks to be dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentChangedFloatViewTest {
    private int dismissed;

    @Test
    public void aSecondNoticeAfterTheFirstRanOutGetsItsOwnCountdown() {
        PaymentChangedFloatView card = new PaymentChangedFloatView(RuntimeEnvironment.getApplication());
        PaymentChangedFloatView.ActionListener listener = new PaymentChangedFloatView.ActionListener() {
            @Override
            public void onActionClick() {
            }

            @Override
            public void onDismiss() {
                dismissed++;
            }
        };

        card.setViewData(notice(2), null, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, dismissed);

        card.setViewData(notice(5), null, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, dismissed);
    }

    private static PaymentMethodChangedModel notice(int seconds) {
        PaymentMethodChangedModel model = new PaymentMethodChangedModel();
        model.title = "Cash";
        model.subtitle = "The passenger pays in cash";
        model.front_time = seconds;
        return model;
    }
}
