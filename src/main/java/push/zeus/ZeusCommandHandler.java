package push.zeus;

import android.app.Activity;

import activitystack.ActivityManager2;
import app.zeus.hook.ZeusApiHookLauncher;
import com.google.gson.JsonElement;
import command.CommandHandler;
import registry.AutoRegistered;

@AutoRegistered
public class ZeusCommandHandler implements CommandHandler {

    @Override
    public boolean handle(String appId, String cmdId, JsonElement data) {
        // Commands need a foreground activity; returning false tells the caller it was not
        // handled.
        Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        return ZeusApiHookLauncher.dispatchCommand(activity, appId, cmdId, data);
    }

}
