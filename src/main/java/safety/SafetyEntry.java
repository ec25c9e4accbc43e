/*
 * Opens the safety entry point for an Activity through a located SafetyLauncher, and does nothing
 * when no launcher is registered.
 */
package safety;

import android.app.Activity;

import safetyapi.SafetyLauncher;
import app.services.ServiceLocator;

public class SafetyEntry {

    public static void launch(Activity activity) {
        SafetyLauncher safetyLauncher = ServiceLocator.load(SafetyLauncher.class).get();
        if (safetyLauncher != null) {
            safetyLauncher.launch(activity);
        }
    }
}
