/*
 * Connects the VelleTra dialogs to activity-state callbacks: attaching initializes the SDK, and
 * each online-status change shows the confirmation dialog for the given data and activity.
 */
package app.velletra;

import android.app.Activity;
import android.content.Context;

import com.didiglobal.driver.online.NSetOnlineStatusResponse;

import online.bridge.ActivityStateListener;

import registry.AutoRegistered;

@AutoRegistered
public class VelleTraModule implements ActivityStateListener {
    @Override
    public void onAttach(Context context) {
        VelleTraDialogs.init(context);
    }

    @Override
    public void onOnlineChange(NSetOnlineStatusResponse.VelleTraData velleTraData, Activity activity) {
        VelleTraDialogs.showVelleTraDialog(velleTraData,activity);
    }
}
