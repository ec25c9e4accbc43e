package timeformat;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's InitProvider hands the application's context to the time formatter; it serves no data. */
@RunWith(RobolectricTestRunner.class)
public class InitProviderTest {

    @Test
    public void theProviderInitialisesTheFormatterAndServesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://com.didiglobal.driver.kotlinext.initprovider/any");

        assertNull(app.getContentResolver().query(uri, null, null, null, null));
        assertSame(app, TimeFormatter.context);
    }
}
