package com.didi.payment.paymethod.sign.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.didi.payment.paymethod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.router.RouterFacade;

/**
 * The sign container route opens the Alipay detail page with the channel's title; its unbind
 * button asks for confirmation in a drawer first.
 */
@RunWith(RobolectricTestRunner.class)
public class SignContainerActivityTest {

    @Test
    public void theAlipayDetailShowsTheChannelAndAsksBeforeUnbinding() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/channel_sign_container")
                .putExtra("scene", "page_alipay_detail")
                .putExtra("param_title", "Alipay")
                .putExtra("param_content", "Bound since 2024")
                .start(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SignContainerActivity.class.getName(), next.getComponent().getClassName());

        SignContainerActivity page = Robolectric.buildActivity(SignContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alipay", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.btn_unsign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
