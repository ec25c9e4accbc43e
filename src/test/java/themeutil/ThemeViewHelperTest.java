package themeutil;

import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

/**
 * A view given its day and night looks is bound to the dark-mode manager, which must not keep the
 * view alive once nothing else holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeViewHelperTest {

    @Test
    public void aBoundViewIsCollectedOnceNothingElseHoldsIt() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        ThemeViewHelper.setBackgroundColors(view, android.R.color.white, android.R.color.black);
        WeakReference<View> ref = new WeakReference<>(view);
        view = null;

        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(ref.get());
    }
}
