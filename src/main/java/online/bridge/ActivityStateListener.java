package online.bridge;

import android.app.Activity;
import android.content.Context;

import com.didiglobal.driver.online.NSetOnlineStatusResponse;

/**
 * A module that the service registry lists under this type: ActivityStateDelegate tells it when
 * the app attaches, and hands it the identity check that an answer to going online asks for, with
 * the screen on top to show it on.
 */
public interface ActivityStateListener {

    void onAttach(Context context);

    void onOnlineChange(NSetOnlineStatusResponse.VelleTraData velleTraData, Activity activity);
}
