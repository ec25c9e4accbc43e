/*
 * Handles push messages for key 7997. Each raw message is logged, then passed as a string to
 * ZeusApiHookLauncher with the top activity, the source "push" and the key as command id.
 */
package push.zeus;

import android.app.Activity;

import activity.ActivityManager2;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import app.zeus.hook.ZeusApiHookLauncher;
import registry.AutoRegistered;

@AutoRegistered
public class ZeusPushHandler implements MessageHandler {
    public static final String TAG = "b";

    @Override
    public void handle(String msg) {
        DriverLogger.getInstance().logTagged(TAG, "ZeusPushCommonImpl parseAndExec data=" + msg);

        Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity != null) {
            // With no top activity the message is only logged and then dropped.
            ZeusApiHookLauncher.runWithString(activity, "push", String.valueOf(key()), msg);
        }
    }

    @Override
    public int key() {
        return 7997;
    }
}
