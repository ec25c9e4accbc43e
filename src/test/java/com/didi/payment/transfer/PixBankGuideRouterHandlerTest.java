package com.didi.payment.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.transfer.channels.TransChannelResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouterFacade;

/** The bank guide route sends the driver on to the transfer-to-bank page with the link's tips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PixBankGuideRouterHandlerTest {

    @Test
    public void bankGuideRouteOpensTheTransferToBankPageWithItsTips() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/ddw_pix_bank_guide?title=T&user_kyc_status=2").start(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.didi.payment.transfer.accounts.TransAccountRecordActivity", next.getComponent().getClassName());
        TransChannelResp.DisableTips tips = (TransChannelResp.DisableTips) next.getSerializableExtra("intent_param_key_disable_tips");
        assertEquals("T", tips.title);
        assertEquals("2", tips.kycStatus);
    }
}
