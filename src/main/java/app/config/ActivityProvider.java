/*
 * Declares a single callback that supplies the Android Activity currently available to callers.
 */
package app.config;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
