package com.didi.payment.auth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.router.RouterFacade;

import com.didi.drouter.router.Result;
import com.didi.payment.auth.net.model.OperateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The authorization action route (FinAuthActionHandler), started through the route table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinAuthActionHandlerTest {

    @Test
    public void otherActionEndsAtOnceWithAFailureResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        RouterFacade.build("GuaranaOneTravel://one/ddw_pay_authorization_action?action=revoke")
                .start(activity, r -> result[0] = r);

        OperateResult operate = (OperateResult) result[0].getSerializable("operate_result");
        assertEquals(OperateResult.STATE_FAILURE, operate.getState());
    }
}
