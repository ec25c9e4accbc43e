/*
 * Base for startup jobs: subclasses give a name and an init body, and the defaults are not
 * delayed, main thread, application create and main process only, each overridable per job through
 * InitJobItem's config.
 */
package app.startup3;

import com.didiglobal.driver.core.init.InitThread;
import com.didiglobal.driver.core.init.InitTime;

import com.didichuxing.driver.sdk.ApplicationHost;

import org.json.JSONException;

public abstract class InitJob {

    public abstract String getName();

    public abstract void init(ApplicationHost sdk) throws JSONException;

    public boolean isDelayed() {
        return false;
    }

    public InitThread getThread() {
        return InitThread.MAIN;
    }

    public InitTime getTime() {
        return InitTime.ON_APPLICATION_CREATE;
    }

    public boolean isMultiProcess() {
        return false;
    }
}
