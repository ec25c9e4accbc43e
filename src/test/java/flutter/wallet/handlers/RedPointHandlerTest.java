package flutter.wallet.handlers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The wallet's red point shows until it has been asked for once: the first call answers true,
 * every later one false.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPointHandlerTest {

    @Test
    public void redPointShowsOnlyOnFirstAsk() {
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                replies.add(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
        RedPointHandler handler = new RedPointHandler();
        handler.handleMethodCall(new MethodCall("redPoint", null), result, () -> null, "wallet");
        handler.handleMethodCall(new MethodCall("redPoint", null), result, () -> null, "wallet");

        assertEquals(List.of(true, false), replies);
    }
}
