/*
 * Runs a command with its JSON data against the current top activity through ZeusApiHookLauncher
 * and returns that result; with no top activity, nothing runs and false is returned.
 */
package push.zeus;

import android.app.Activity;

import activity.ActivityManager2;
import app.zeus.hook.ZeusApiHookLauncher;
import com.google.gson.JsonElement;
import registry.AutoRegistered;
import zeusapi.ZeusCommandApi;

@AutoRegistered
public class ZeusCommandHandler implements ZeusCommandApi {

    @Override
    public boolean handle(String appId, String cmdId, JsonElement data) {
        Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        return ZeusApiHookLauncher.runWithElement(activity, appId, cmdId, data);
    }

}
