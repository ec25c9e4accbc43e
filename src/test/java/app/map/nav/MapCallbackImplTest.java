package app.map.nav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.didi.map.nav.setting.NavSettingActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.manager.SchemeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's navigation-settings link, handled on the start page, reaches the registry's map
 * overlay behind MapProxy, which opens the navigation settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class MapCallbackImplTest {

    @Test
    public void theNavigationSettingsLinkOpensTheSettingsPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).get();

        SchemeRouter.getInstance().processSchemeUri(start, Uri.parse("unidriver://setting/navigation"), false);

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NavSettingActivity.class.getName(), next.getComponent().getClassName());
        org.junit.Assert.assertNotNull(start.getPackageManager().resolveActivity(next, 0));
    }
}
