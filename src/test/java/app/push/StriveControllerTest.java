package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import app.driver.proxy.VoiceFacade;
import app.flutter4.FlutterInit;

import com.didichuxing.driver.sdk.ApplicationHost;

import economy.bargain.GrabOrderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The grab controller (the registry's StriveControl), started by the Flutter start job: its session
 * holds back going offline while a grab waits for its answer, and the driver is told why.
 */
@RunWith(RobolectricTestRunner.class)
public class StriveControllerTest {

    @Test
    public void theStartJobsGrabSessionHoldsBackGoingOfflineWhileAGrabWaits() {
        Application app = RuntimeEnvironment.getApplication();
        new FlutterInit().init(new ApplicationHost() {
            @Override
            public boolean isMainProcess() {
                return true;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public Application getApplication() {
                return app;
            }
        });
        GrabOrderManager.INSTANCE.setStatus(1);
        try {
            VoiceFacade.getInstance().reset();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            GrabOrderManager.INSTANCE.setStatus(0);
        }
        Toast tip = ShadowToast.getLatestToast();
        assertNotNull(tip);
        assertEquals(app.getString(com.didiglobal.driver.R.string.trip_picker_waiting_trip_tip),
                ((TextView) tip.getView()
                        .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString());
    }
}
