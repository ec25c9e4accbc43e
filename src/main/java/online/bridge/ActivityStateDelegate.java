package online.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.driver.online.NSetOnlineStatusResponse;

import java.lang.ref.WeakReference;

import app.services.ServiceLocator;

/**
 * Follows the app's resumed screen from the start-up job VelleTraInitTask on, and passes the
 * app's attach and each identity check that going online asks for to the registry's
 * ActivityStateListeners.
 */
public final class ActivityStateDelegate implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStateDelegate INSTANCE = new ActivityStateDelegate();

    private WeakReference<Activity> resumed = new WeakReference<>(null);

    private ActivityStateDelegate() {
    }

    public static ActivityStateDelegate getInstance() {
        return INSTANCE;
    }

    public void onAttach(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
        for (ActivityStateListener listener : ServiceLocator.getServices(ActivityStateListener.class)) {
            listener.onAttach(application);
        }
    }

    /** Without a screen on top (the app in the background) the check is not shown. */
    public void onOnlineChange(NSetOnlineStatusResponse.VelleTraData velleTraData) {
        Activity activity = resumed.get();
        if (velleTraData == null || activity == null || activity.isFinishing()) {
            return;
        }
        for (ActivityStateListener listener : ServiceLocator.getServices(ActivityStateListener.class)) {
            listener.onOnlineChange(velleTraData, activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
