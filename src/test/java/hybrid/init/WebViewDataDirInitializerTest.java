package hybrid.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.didichuxing.driver.sdk.ApplicationHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.services.ServiceLocator;
import app.startup3.InitJob;

/** The registry's start job gives the app's other processes their own web view folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewDataDirInitializerTest {

    private static Field suffix() throws Exception {
        Field field = Class.forName("android.webkit.WebViewFactory").getDeclaredField("sDataDirectorySuffix");
        field.setAccessible(true);
        return field;
    }

    @After
    public void resetSuffix() throws Exception {
        suffix().set(null, null);
    }

    private static void runIn(boolean mainProcess) throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if ("WebViewDataDir".equals(job.getName()) && job.isMultiProcess()) {
                job.init(new ApplicationHost() {
                    @Override
                    public boolean isMainProcess() {
                        return mainProcess;
                    }

                    @Override
                    public boolean isDebuggable() {
                        return false;
                    }

                    @Override
                    public Application getApplication() {
                        return RuntimeEnvironment.getApplication();
                    }
                });
            }
        }
    }

    @Test
    public void anotherProcessGetsItsOwnFolderAndTheMainProcessKeepsTheShared() throws Exception {
        runIn(true);
        assertNull(suffix().get(null));

        runIn(false);
        assertEquals(Application.getProcessName(), suffix().get(null));
    }
}
