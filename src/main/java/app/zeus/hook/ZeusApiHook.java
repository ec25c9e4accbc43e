/*
 * Runs a list of Zeus models against a context, tracking each model before dispatching it through
 * ActionFactory. Returns true when at least one dispatch reports handling. A null context or list
 * is logged, and an exception is reported as a diagnostic; both cases return false.
 */
package app.zeus.hook;

import android.content.Context;

import app.core.log.DriverLogger;
import app.zeus.tracking.ZeusTracker;

import com.didiglobal.driver.sdk.zeus.action.ActionFactory;
import com.didiglobal.driver.sdk.zeus.model.ZeusModel;

import java.util.List;

class ZeusApiHook {

    public static boolean runModels(Context context, String pageTag, String actionKey, List<ZeusModel> models) {
        if (null != context && null != models) {
            try {
                boolean hasActionInvoked = false;
                // Every model is tracked and dispatched even after an earlier one is handled;
                // there is no early exit.
                for (ZeusModel model : models) {
                    ZeusTracker.trackDataEvent(pageTag, actionKey, model);
                    if (!ActionFactory.dispatch(context, model)) {
                        continue;
                    }
                    hasActionInvoked = true;
                }
                return hasActionInvoked;
            } catch (Exception ex) {
                DriverLogger.getInstance().reportDiagnose("api hook exception " + ex.toString());
            }
        } else {
            DriverLogger.getInstance().logWithDefaultTag("api hook context = " + context + " models = " + models);
        }
        return false;
    }
}
