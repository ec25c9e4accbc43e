package safetyapi;

import android.app.Activity;

/**
 * Opens the safety toolkit from a page (looked up in the service registry by safety.SafetyEntry;
 * without one nothing opens).
 */
public interface SafetyLauncher {

    void launch(Activity activity);
}
