/*
 * Carries the activity plus scene id and name for a login request, holding the activity only
 * through a WeakReference so the request does not keep it alive.
 */
package pagemodel;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class LoginRequest {
    private WeakReference<Activity> activityRef;
    private String sceneId;
    private String sceneName;

    public Activity getActivity() {
        // Needs setActivity first because activityRef starts null; returns null once the activity
        // has been collected.
        Activity activity = this.activityRef.get();

        return activity;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
