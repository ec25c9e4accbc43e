package app.flutter.nav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import activity.ActivityManager2;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job NavChannelPlugin, run on an engine's messenger, runs the Zeus
 * instructions that the Flutter side sends (ZeusApiHook).
 */
@RunWith(RobolectricTestRunner.class)
public class NavChannelPluginTest {

    private final DartExecutor executor = new DartExecutor();

    @Test
    public void flutterRunsAToastInstructionOnTheScreenOnTop() {
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        Map<String, Object> data = new HashMap<>();
        data.put("text", "Pick up at gate 2");
        Map<String, Object> toast = new HashMap<>();
        toast.put("id", "z7");
        toast.put("type", "toast");
        toast.put("data", data);
        Map<String, Object> args = new HashMap<>();
        args.put("zeus", Collections.singletonList(toast));
        args.put("source", "order_card");
        args.put("traceId", "t-1");

        assertEquals(Boolean.TRUE, ask("executeZeus", args));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pick up at gate 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyANonEmptyInstructionListIsLegal() {
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        Map<String, Object> args = new HashMap<>();
        args.put("zeus", new ArrayList<>());
        assertEquals(Boolean.FALSE, ask("isLegalZeus", args));
        Map<String, Object> route = new HashMap<>();
        route.put("type", "route");
        args.put("zeus", Collections.singletonList(route));
        assertEquals(Boolean.TRUE, ask("isLegalZeus", args));
    }

    @Test
    public void anInstructionWithoutTypeIsNotLegal() {
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        Map<String, Object> args = new HashMap<>();
        args.put("zeus", Collections.singletonList(Collections.singletonMap("id", "z8")));
        assertEquals(Boolean.FALSE, ask("isLegalZeus", args));
    }

    private Object ask(String method, Map<String, Object> args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.ZeusUniNative." + method, new StandardMessageCodec())
                .send(args, replies::add);
        assertEquals(1, replies.size());
        return ((Map<?, ?>) replies.get(0)).get("result");
    }
}
