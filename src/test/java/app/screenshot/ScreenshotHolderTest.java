package app.screenshot;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotHolderTest {

    @Test
    public void captureReturnsTheShotOfTheProviderSetOnTheHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ScreenshotHolder.getInstance().setProvider(captured -> captured == activity ? shot : null);
        try {
            assertSame(shot, ScreenshotHolder.getInstance().captureScreen(activity));
        } finally {
            // The holder is process-wide; leave it without a provider as it starts.
            ScreenshotHolder.getInstance().setProvider(null);
        }
    }
}
