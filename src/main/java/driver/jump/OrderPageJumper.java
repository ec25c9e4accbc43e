/*
 * Picks which activity an order-related intent opens and starts it from the application context.
 * openPage prepares a host activity: it sets the host's title flag and, when asked, posts a reload
 * event and sends a local refresh broadcast.
 */
package driver.jump;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo;
import com.didichuxing.driver.app.SceneInfo2;
import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;
import app.proxy.ActivityNavigator;
import app.toggle2.ServingToggleManager;
import app.tracking2.ActionConstants;

import host.PageHost;

import registry.AutoRegistered;

import pay.EventTrackerProxy;

import java.util.HashMap;

@AutoRegistered
public class OrderPageJumper implements ActivityNavigator {

    @Override
    public void onActivityResult(final int scene, Intent intent) {
        try {
            // NEW_TASK is needed because the start comes from the application context, and
            // setPackage keeps the intent within this app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(DriverApplication.getInstance().getPackageName());
            // Scene 5 or higher opens the detail action with params_scene 1. Lower scenes open the
            // serving action, with ORDER_SERVING stored under SCENE_INFO.
            if (scene >= 5) {
                if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
                    // With the toggle on, an intent from the H5 trip list is never started. Only a
                    // tracking event with its oid and source "1" is sent.
                    if (intent.getBooleanExtra("isFromH5TripList", false)) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("oid", intent.getStringExtra("params_oid"));
                        params.put("source", "1");
                        EventTrackerProxy.getInstance().trackWithParams(DriverApplication.getInstance().getApplication(),
                                "/trip_cancelled_page", params);
                        return;
                    }
                } else {
                    intent.putExtra("params_scene", 1);
                    intent.setAction("didi.intent.action.go.to.detail");
                }
                intent.putExtra("params_scene", 1);
                intent.setAction("didi.intent.action.go.to.detail");
            } else {
                Bundle bundle = intent.getExtras();
                bundle.putSerializable("SCENE_INFO", SceneInfo.Scene.ORDER_SERVING);
                intent.putExtras(bundle);
                intent.setAction("didi.intent.action.order.serving");
            }

            DriverLogger.getInstance().logWithDefaultTag("Start to Jump: " + scene);
            DriverApplication.getInstance().getApplication().startActivity(intent);
        } catch (Throwable t) {
            DriverLogger.getInstance().reportDiagnose("Failed to jump to any page");
        }
    }


    @Override
    public void openPage(FragmentActivity activity, boolean show, boolean isDb) {
        // A non-host activity is left alone, and for a host isDb becomes its title visibility.
        if (activity != null && activity instanceof PageHost) {
            ((PageHost) activity).setShowTitle(isDb);
        }
        if (show) {
            SceneInfo2.ReloadEvent event = new SceneInfo2.ReloadEvent();
            BaseApplication.getViewModel().navigateTo(event, null);

            Intent broadIntent = new Intent(ActionConstants.REFRESH_ACTION);
            LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(broadIntent);
        }
    }


}
