package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.didichuxing.driver.sdk.BaseRawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.startup3.InitJobManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the Bluetooth channel: Bluetooth is accessible to the
 * Dart side only while its permissions are granted and it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAccessCheckerTest {

    public static class Page extends BaseRawActivity {
    }

    @Before
    public void runTheFirstActivityJobs() {
        // The start jobs that wait for the first page include MMKV's, whose native store this host
        // lacks: run them here, not inside the page.
        try {
            InitJobManager.getInstance().isEnabled();
            InitJobManager.getInstance().onFirstActivity();
        } catch (UnsatisfiedLinkError expected) {
        }
    }

    private static Object accessible(DartExecutor executor) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.BluetoothUniNative.accessible",
                StandardMessageCodec.INSTANCE).send(new HashMap<>(), reply::set);
        return ((Map<?, ?>) reply.get()).get("result");
    }

    @Test
    public void accessibleOnlyWithPermissionsAndBluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        Robolectric.buildActivity(Page.class).create().get();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        assertEquals(false, accessible(executor));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        assertEquals(true, accessible(executor));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(false, accessible(executor));
    }
}
