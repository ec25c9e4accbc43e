package location;

import com.didi.map.sdk.proto.driver_gl.UserLocationRes;

/**
 * Listener for located-user results, with onStarted signalled separately.
 */
public interface LocationListener2 {
   void onLocation(UserLocationRes locationRes, String testInfo);

   void onStarted();
}
