package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map settings keep a remembered navigation app only while it is installed: a remembered
 * app that is not there is forgotten on the next read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsProviderTest {

    @Test
    public void rememberedNavAppIsKeptOnlyWhileInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionSettings settings = SettingsProvider.getInstance(app);

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(app.getPackageManager()).installPackage(maps);
        settings.setDriveTitle(maps.packageName);
        settings.setVoiceEnabled(true);
        assertTrue(settings.isMuted());

        settings.setDriveTitle("com.waze");
        assertFalse(settings.isMuted());
        assertFalse(settings.isMuted());
    }
}
