/*
 * Applies a dynamic hotfix as a safe-mode strategy and reports strategy 2 as executed. With
 * priority 3 it sorts after the cache and data strategies. It does not stop the chain, so the
 * controller never calls its onFinish.
 */
package safemode.strategy;

import android.content.Context;
import android.util.Log;

import com.didi.dynamic.manager.DynamicManager;

import launch.AppLaunchState;
import app.safemode2.SafeModeTracker;

public class HotFixStrategy extends SafeModeStrategy {
    @Override
    void attach(Context context){
        Log.e("SafeModeDebug","execute HotFixStrategy");
        super.attach(context);

    }

    @Override
    public void run() {
        // Taken together, the two tests pass for every launch state except 1; in state 1 nothing
        // is applied and nothing is reported.
        if (AppLaunchState.getInstance().getState() == 0 || AppLaunchState.getInstance().getState() != 1)
        {
            DynamicManager.getInstance(context).applyHotfix();
            SafeModeTracker.reportStrategyExecuted(2, true, true);
        }
    }

    @Override
    void onFinish(){
        super.onFinish();
    }

    @Override
    int priority(){
        return 3;
    }
    //Hot-fix runs last

    @Override
    boolean stopsChain(){
        return false;
    }
    //Executing a hotfix strategy still requires executing the next strategy
}
