/*
 * Opens container pages through the EventTracker2 interface. A null context falls back to the
 * application instance, and null params use plain open instead of openWithParams. trackSimple goes
 * through trackWithParams with null params, so both methods take the same path.
 */
package app.flutter4;

import android.content.Context;

import com.didi.flutter.nacho.Nacho;
import com.didichuxing.driver.sdk.DriverApplication;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import registry.AutoRegistered;
import pay.EventTracker2;

@AutoRegistered
public final class NachoRouter implements EventTracker2 {

    @Override
    public void trackWithParams(@Nullable Context context, @Nullable String path, @Nullable HashMap<String, Object> params) {
        if (params == null) {
            Nacho.router().open(context == null ? DriverApplication.getInstance() : context, path);
        } else {
            Nacho.router().openWithParams(context == null ? DriverApplication.getInstance() : context, path, params);
        }
    }

    @Override
    public void trackSimple(@Nullable Context context, @Nullable String path) {
        trackWithParams(context, path, null);
    }

}
