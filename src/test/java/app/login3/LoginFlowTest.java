package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.ForgetCellFragment;
import com.didi.unifylogin.view.PreSetCellFragment;
import com.didi.unifylogin.view.PreSetPwdFragment;
import com.didi.unifylogin.view.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.loginflow.LoginActionQueue;
import app.loginview.LoadingView2;

/**
 * The login flow after a sign-in: the follow-up steps asked of the sign-in service, and the
 * screens of the steps, each opened by the presenter in the flow's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private FragmentActivity activity;
    private FlowView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentMessenger messenger = new FragmentMessenger(LoginScene.SCENE_LOGIN);
        messenger.setCell("13800001234");
        FragmentMessenger.setCurrent(messenger);
        view = new FlowView(activity, messenger);
    }

    @After
    public void tearDown() {
        FragmentMessenger.setCurrent(null);
        LoginActionQueue.setActions(Collections.<LoginState>emptyList());
    }

    @Test
    public void followUpStepsAskedOfAnUnreachableServiceEndTheFlow() throws Exception {
        BaseLoginSuccessResponse response = new BaseLoginSuccessResponse();
        response.ticket = "t";
        response.uid = 7;
        new BasePresenter<>(view, activity).handleLoginSuccess(response);

        assertEquals("loading", view.shown);
        for (int i = 0; i < 250 && view.result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(-1), view.result);
    }

    @Test
    public void setPasswordStepOpensItsScreenWithTheMaskedNumber() {
        Fragment screen = openStep(LoginState.STATE_PRE_SET_PWD);

        assertTrue(screen instanceof PreSetPwdFragment);
        String text = ((TextView) screen.requireView().findViewById(R.id.title)).getText().toString();
        assertTrue(text, text.contains("138****1234"));
        // The step after it has no screen here: the flow ends.
        screen.requireView().findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setCellStepOpensItsScreenAndGoesOnToTheNewPhone() {
        Fragment screen = openStep(LoginState.STATE_PRE_SET_CELL);

        assertTrue(screen instanceof PreSetCellFragment);
        String text = ((TextView) screen.requireView().findViewById(R.id.title)).getText().toString();
        assertTrue(text, text.contains("138****1234"));
        screen.requireView().findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgetCellStepOpensItsNotice() {
        Fragment screen = openStep(LoginState.STATE_FORGET_CELL);

        assertTrue(screen instanceof ForgetCellFragment);
        assertTrue(screen.isResumed());
    }

    private Fragment openStep(LoginState step) {
        LoginActionQueue.setActions(Arrays.asList(step));
        new BasePresenter<>(view, activity).retryState();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A screen of the flow as its presenter sees it, recording what it is told. */
    private static final class FlowView implements LoadingView2 {
        private final Activity activity;
        private final FragmentMessenger messenger;
        String shown;
        Integer result;

        FlowView(Activity activity, FragmentMessenger messenger) {
            this.activity = activity;
            this.messenger = messenger;
        }

        @Override
        public LoginState getCurrentState() {
            return null;
        }

        @Override
        public FragmentMessenger getMessenger() {
            return messenger;
        }

        @Override
        public void markStateChanged(boolean changed) {
        }

        @Override
        public boolean shouldRequestActions() {
            return true;
        }

        @Override
        public void finishWithResult(int resultCode) {
            result = resultCode;
        }

        @Override
        public Activity getHostActivity() {
            return activity;
        }

        @Override
        public void showLoading(String message) {
            shown = "loading";
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(int messageRes) {
        }

        @Override
        public void showErrorMessage(String message) {
        }
    }
}
