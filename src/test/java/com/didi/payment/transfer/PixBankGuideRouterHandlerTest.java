package com.didi.payment.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.service.ITransferService;
import com.didi.payment.transfer.accounts.TransAccountRecordActivity;
import com.didi.payment.transfer.channels.TransChannelResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.router.RouterFacade;

/** The bank guide route sends the driver on to the transfer-to-bank page, which shows the link's tips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PixBankGuideRouterHandlerTest {

    @Test
    public void bankGuideRouteOpensTheTransferToBankPageWithItsTips() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/ddw_pix_bank_guide?title=T&content=Use%20PIX&confirm_button=Go"
                + "&confirm_button_link=one%3A%2F%2Fone%2Fpix_contact&cancel_button=Later&user_kyc_status=2").start(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(TransAccountRecordActivity.class.getName(), next.getComponent().getClassName());
        TransChannelResp.DisableTips tips = (TransChannelResp.DisableTips) next.getSerializableExtra("intent_param_key_disable_tips");
        assertEquals("2", tips.kycStatus);

        TransAccountRecordActivity page = Robolectric.buildActivity(TransAccountRecordActivity.class, next).setup().get();
        assertEquals("T", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("Use PIX", ((TextView) page.findViewById(R.id.content)).getText().toString());
        assertEquals("Later", ((TextView) page.findViewById(R.id.negative_btn)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(R.id.positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.didi.payment.kycservice.kyc.ContactPermissionActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The transfer module's service knows its pages and shows their loading.
        ITransferService service = RouterFacade.getService(ITransferService.class).get();
        assertTrue(service.isModuleContext(page));
        assertFalse(service.isModuleContext(activity));
        service.showLoading(page);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        service.hideLoading(page);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(R.id.negative_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
