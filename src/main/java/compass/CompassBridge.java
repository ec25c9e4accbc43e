/*
 * Relays callbacks from the compass side to the CompassManager singleton. A request start becomes
 * event 0 with an empty Bundle, and a non-empty domain suffix is stored in lower case only while
 * CompassSwitch is on. Config, event and permission queries pass straight through.
 */
package compass;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import action.config.ActionConfig;
import compassapi.CompassCallback;
import compassmanager.CompassManager;
import compassutil.CompassLogger;
import compassutil.CompassSwitch;
import registry.AutoRegistered;

@AutoRegistered
public class CompassBridge implements CompassCallback {

    @Override
    public void onRequestBegin() {
        CompassLogger.info("Comp-Req-Interf receive compassRequestBegin from compass ");
        CompassManager.getInstance().dispatchEvent(0, new Bundle());
    }

    @Override
    public void onDomainSuffix(String s) {
        CompassLogger.debug("Comp-Req-Interf receive domain suffix from compass with " + s);
        // Null or empty suffixes are dropped before the switch is read, so any suffix stored
        // earlier stays in place.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // The switch is read from the Application held by AppHolder rather than from a passed
        // Context, so AppHolder must already have it set.
        boolean e = CompassSwitch.isEnabled(AppHolder.getInstance().getApplication());
        if (e) {
            CompassManager.getInstance().setDomainSuffix(s.toLowerCase());
        }
    }

    @Override
    public boolean isEnabled(Context context) {
        return CompassSwitch.isEnabled(context);
    }

    @Override
    public ActionConfig createActionConfig(Context context, String domainId, String actionId) {
        return CompassManager.getInstance().createActionConfig(context, domainId, actionId);
    }

    @Override
    public void handleEvent(Context context, String eventType) {
        CompassManager.getInstance().handleEvent(context, eventType);
    }

    @Override
    public boolean isActionAllowed(Context context, ActionConfig actionConfig) {
        return CompassManager.getInstance().isActionAllowed(context, actionConfig);
    }
}
