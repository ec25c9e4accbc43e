/*
 * Maps the generic ActivityRouter contract onto this app's screens. createIntentWithArgs targets
 * the splash screen, and createIntent and getRawClass target the home page. The main and tertiary
 * slots return two Flutter activities, and the secondary slot returns the home page.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import registry.AutoRegistered;
import com.didiglobal.biz_flutter.finishorder.FinishOrderFlutterActivity;
import com.didiglobal.biz_flutter.brarinor.BrariNorFlutterActivity;
import com.didiglobal.driver.core.gsui.main.SplashActivity;
import com.didiglobal.driver.main.HomePageActivity;

@AutoRegistered
public class DriverActivityRouter implements pay.ActivityRouter {
    @Override
    public Intent createIntentWithArgs(Context context) {
        // No extras are added; the intent only names the splash activity.
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context, HomePageActivity.class);
    }

    @Override
    public Class getRawClass() {
        return HomePageActivity.class;
    }

    @Override
    @Nullable
    public Class<? extends Activity> getMainActivity() {
        return BrariNorFlutterActivity.class;
    }

    @Override
    @Nullable
    public Class<? extends Activity> getSecondaryActivity() {
        return HomePageActivity.class;
    }

    @Override
    @Nullable
    public Class<? extends Activity> getTertiaryActivity() {
        return FinishOrderFlutterActivity.class;
    }
}
