/*
 * Detects whether the previous run ended with activities still alive, using a flag persisted in
 * SharedPreferences. The constructor reads the last run's flag before registering lifecycle
 * callbacks that count created-but-not-destroyed activities and rewrite the flag at the first
 * creation and when the count returns to zero.
 */
package welremex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bundle2.Logger2;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

public class WelreMexStrategy implements CrashDetector {

    private SharedPreferences prefs;
    private boolean lastCrashed;
    /**
     * Activities created and not yet destroyed; only changed from the lifecycle callbacks.
     */
    private int launchCount = 0;

    public WelreMexStrategy(Application application) {
        prefs = ContextHookHelper.getSharedPreferences(application, "mait_sdk", Context.MODE_PRIVATE);

        // Read before the callbacks are registered, so this reflects the previous run rather than
        // the current one.
        lastCrashed = readLaunchFlag() == 1;

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                if (launchCount == 0) {
                    // Marks the run as in progress on the first activity; a creation after the
                    // count has returned to zero writes 1 again.
                    writeLaunchFlag(1);
                }
                launchCount ++;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) { }

            @Override
            public void onActivityResumed(@NonNull Activity activity) { }

            @Override
            public void onActivityPaused(@NonNull Activity activity) { }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) { }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                launchCount --;
                if (launchCount == 0) {
                    // 所有Activity资源都回收，判定成功退出
                    writeLaunchFlag(2);
                    // After a return to zero activities, isLastCrashed reports false for the rest
                    // of this process.
                    lastCrashed = false;
                }
            }
        });
    }

    /**
     * 启动标记：
     * 1 表示已启动正在运行中，2 表示所有Activity都已销毁（正常退出）；
     * 启动时读到 1 说明上一次没有正常退出。
     */
    private int readLaunchFlag() {
        // A missing key or a read failure both fall back to 2, so lastCrashed starts false.
        int flag = 2;
        try {
            flag = prefs.getInt("app_launch_flag", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void writeLaunchFlag(int flag) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("app_launch_flag", flag);
            // apply writes asynchronously, so a process killed right after may not persist the
            // flag.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLastCrashed() {
        Logger2.logInfo("WelreMexStrategy", "#### isLastCrashed: " + lastCrashed);
        return lastCrashed;
    }
}
