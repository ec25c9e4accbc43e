package com.didi.payment.kycservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didi.payment.base.service.IKycService;
import com.didi.payment.kycservice.interceptor.SignUpInterceptor;
import com.didi.payment.kycservice.utils.KycStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.router.RouterFacade;

/** The KYC routes of the route table, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KycRoutesTest {

    private static boolean routed(String uri) {
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DRouter")) {
            if (item.msg.equals("no route for " + uri)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signUpEntryIsSentToTheCommonSignUpRouteWithItsParameters() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        RouterFacade.build("taxis99onetravel://one/register?source=3").putExtra("scene", "result")
                .start(activity, r -> result[0] = r);

        assertEquals("taxis99onetravel://one/kyc_common", result[0].getRequest().getUri().toString());
        assertEquals("3", result[0].getRequest().getString("source"));
        assertEquals("result", result[0].getRequest().getString("scene"));
    }

    @Test
    public void localKycCheckAnswersAfterTheCallWithTheKnownStatus() {
        KycStore.setLatourKycStatus(2);
        String[] answer = new String[1];

        SignUpInterceptor.checkKycDone(RouterFacade.build("x://one/kyc_common"), "5", (request, json) -> {
            answer[0] = json;
            return kotlin.Unit.INSTANCE;
        });

        assertEquals(null, answer[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"source\":\"5\",\"kycStatus\":2}", answer[0]);
    }

    @Test
    public void addressRouteOpensTheFullKycSignUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/ddw_kyc_address?blockId=9").start(activity);

        assertTrue(routed("wallet99://one/kyc_common"));
    }

    @Test
    public void keyRegisterRouteOpensTheKeyTypeChoice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/pix_key_register").start(activity);

        assertTrue(routed("wallet99://one/kyc_common"));
    }

    @Test
    public void keyManagerRouteIsStoppedAndTheNewManagerOpened() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        RouterFacade.build("globalonetravel://one/pix_key_manager").start(activity, r -> result[0] = r);

        assertEquals(Result.INTERRUPT, result[0].getStatusCode());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.didi.payment.pix.manager.PixManagerListActivity", next.getComponent().getClassName());
    }

    @Test
    public void kycServiceOpensTheSignUpThroughTheCommonRoute() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IKycService service = RouterFacade.getService(IKycService.class).get();

        service.go2SignUpActivity(activity, "3", true);

        assertTrue(routed("wallet99://one/kyc_common"));
    }
}
