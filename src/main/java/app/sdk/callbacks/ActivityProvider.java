/*
 * Supplies an Activity to callers through a single getter method.
 */
package app.sdk.callbacks;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
