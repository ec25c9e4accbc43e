package recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import recorddata.PermissionState;

/** The trip recording channels: Dart's calls reach the recording api, and answers or errors come back as maps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordChannelHandlerTest {

    private static final String PREFIX = "com.didi.flutter.uni_api.RecordUniNative.";

    static class Api implements RecordApi {
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean isAllowManualRecord() {
            return true;
        }

        @Override
        public PermissionState getPermissionState() {
            Map<String, Object> map = new HashMap<>();
            map.put("isGrantedRecord", false);
            map.put("isGrantedMemory", true);
            return PermissionState.fromMap(map);
        }

        @Override
        public void grantRecordPermission() {
        }

        @Override
        public void backToHome() {
            throw new IllegalStateException("no home");
        }

        @Override
        public void getAllRecordOrder(ListCallbackSender callback) {
            callback.onEvent(Arrays.asList("o1", "o2"));
        }

        @Override
        public List<Long> getOrderStateForRecordEnabled() {
            return Collections.singletonList(4L);
        }

        @Override
        public void startRecord(FlagCallbackSender callback) {
        }

        @Override
        public void stopRecord(BooleanCallbackSender callback) {
        }

        @Override
        public boolean isRecording() {
            return false;
        }

        @Override
        public boolean shouldShowRecordPermissionRationale() {
            return false;
        }

        @Override
        public void registerRecordListener(String key, StringCallbackSender callback) {
            calls.add("register " + key);
        }

        @Override
        public void unregisterRecordListener(String key) {
            calls.add("unregister " + key);
        }
    }

    private static Object ask(BinaryMessenger dart, String method, Object message) {
        Object[] answer = new Object[1];
        new BasicMessageChannel<>(dart, PREFIX + method, new StandardMessageCodec()).send(message, reply -> answer[0] = reply);
        return answer[0];
    }

    @Test
    public void dartCallsReachTheRecordingApiAndGetMaps() {
        DartExecutor executor = new DartExecutor();
        Api api = new Api();
        RecordChannelHandler.registerRecordChannels(executor, api);
        BinaryMessenger dart = executor.dartSide();

        Map<?, ?> permission = (Map<?, ?>) ((Map<?, ?>) ask(dart, "getPermissionState", null)).get("result");
        assertEquals(false, permission.get("isGrantedRecord"));
        assertEquals(true, permission.get("isGrantedMemory"));
        assertEquals(Collections.singletonList(4L), ((Map<?, ?>) ask(dart, "getOrderStateForRecordEnabled", null)).get("result"));

        Map<String, Object> tag = new HashMap<>();
        tag.put("tag", "order-9");
        ask(dart, "registerRecordListener", tag);
        assertEquals(Collections.singletonList("register order-9"), api.calls);

        Map<?, ?> failed = (Map<?, ?>) ((Map<?, ?>) ask(dart, "backToHome", new HashMap<>())).get("error");
        assertEquals("IllegalStateException", failed.get("code"));
    }

    @Test
    public void withoutAnApiTheChannelsAreCleared() {
        DartExecutor executor = new DartExecutor();
        RecordChannelHandler.registerRecordChannels(executor, new Api());
        RecordChannelHandler.registerRecordChannels(executor, null);

        assertNull(ask(executor.dartSide(), "isRecording", null));
    }
}
