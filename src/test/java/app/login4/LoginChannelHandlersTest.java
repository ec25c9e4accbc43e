package app.login4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.loginstore.AppContexts;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The sign-in channel's handlers, each with its call's arguments, against the sign-in service,
 * which cannot be reached here: each answers its caller once, as its failure path says.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginChannelHandlersTest {

    private Context context;
    private Reply reply;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FragmentMessenger messenger = new FragmentMessenger(LoginScene.SCENE_LOGIN);
        messenger.setCell("13800001234");
        FragmentMessenger.setCurrent(messenger);
        reply = new Reply();
    }

    @After
    public void tearDown() {
        FragmentMessenger.setCurrent(null);
    }

    @Test
    public void sendCodeKeepsTheCellAndAnswersThatTheCodeWasNotSent() throws Exception {
        FragmentMessenger.setCurrent(null);
        new SendCodeHandler(context, call("codeType", 1, "cell", "13900005678"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_change_cell_fail)), reply.await());
        assertEquals("13900005678", FragmentMessenger.getCurrent().getCell());
    }

    @Test
    public void setPasswordAnswersANetworkError() throws Exception {
        new SetPasswordHandler(context, call("new_password", "abcdefg1"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_unify_net_error)), reply.await());
    }

    @Test
    public void verifyCaptchaAnswersANetworkError() throws Exception {
        new VerifyCaptchaHandler(context, call("code", "1234"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_unify_net_error)), reply.await());
    }

    @Test
    public void verifyPersonInfoAnswersANetworkErrorAndSignsNobodyIn() throws Exception {
        String ticketBefore = AppContexts.getInstance().getToken();
        new VerifyPersonInfoHandler(context, call("uid", 7L, "verify_session_id", "s1",
                "data_len", 4, "verify_data", "abcd"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_unify_net_error)), reply.await());
        assertEquals(ticketBefore, AppContexts.getInstance().getToken());
    }

    @Test
    public void verifyPersonInfoTakesAUidThatFitsAnInt() throws Exception {
        new VerifyPersonInfoHandler(context, call("uid", 7, "verify_session_id", "s1",
                "data_len", 4, "verify_data", "abcd"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_unify_net_error)), reply.await());
    }

    @Test
    public void newUserAppealAnswersANetworkError() throws Exception {
        new NewUserAppealHandler(context, call("verify_session_id", "s1", "cell", "13800001234"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_unify_net_error)), reply.await());
    }

    @Test
    public void newUserAppealTakesAUidThatFitsAnInt() throws Exception {
        new NewUserAppealHandler(context, call("verify_session_id", "s1", "uid", 7, "cell", "13800001234"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_unify_net_error)), reply.await());
    }

    @Test
    public void changeCellAnswersThatTheChangeFailed() throws Exception {
        new ChangeCellHandler(context, call("cpf", "52998224725", "session_id", "s1",
                "new_cell", "13900005678", "new_code", "1234"), reply).handle();

        assertEquals(failure(context.getString(R.string.login_change_cell_fail)), reply.await());
    }

    private static MethodCall call(Object... keysAndValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new MethodCall("login", args);
    }

    private static Map<String, Object> failure(String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("errno", -1);
        result.put("error", message);
        return result;
    }

    /** The channel's result as the caller sees it: what was answered, and how often. */
    private static final class Reply implements MethodChannel.Result {
        volatile Object value;
        volatile int count;

        @Override
        public void success(Object result) {
            value = result;
            count++;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            throw new AssertionError("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            throw new AssertionError("notImplemented");
        }

        Object await() throws InterruptedException {
            for (int i = 0; i < 250 && count == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", count > 0);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, count);
            return value;
        }
    }
}
