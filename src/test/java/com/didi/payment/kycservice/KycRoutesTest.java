package com.didi.payment.kycservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didi.payment.kycservice.interceptor.SignUpInterceptor;
import com.didi.payment.kycservice.kyc.SignUpActivity;
import com.didi.payment.kycservice.utils.KycStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouterFacade;

/** The KYC routes of the route table, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KycRoutesTest {

    /** The sign-up page that the common sign-up route opened, with the route's extras. */
    private static Intent signUpPage(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void signUpEntryIsSentToTheCommonSignUpRouteWithItsParameters() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("taxis99onetravel://one/register?source=3").putExtra("scene", "result").start(activity);

        Intent page = signUpPage(activity);
        assertEquals("3", page.getStringExtra("source"));
        assertEquals("result", page.getStringExtra("scene"));
        // The PIX sign-up entry passes the same interceptor to the same route.
        RouterFacade.build("taxis99onetravel://one/pix_register?source=2").putExtra("scene", "result").start(activity);
        assertEquals("2", signUpPage(activity).getStringExtra("source"));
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

        assertEquals("9", signUpPage(activity).getStringExtra("blockId"));
    }

    @Test
    public void keyRegisterRouteOpensTheKeyTypeChoice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.getRouter("globalonetravel://one/pix_key_register").start(activity);

        assertEquals("chooseKeyType", signUpPage(activity).getStringExtra("scene"));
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
}
