/*
 * Callbacks for a drive session: notices when it starts and stops, route updates carrying a
 * CameraHelper, and a getter for its FlagSettings state, on top of the FilterConfig.Listener
 * callbacks.
 */
package com.google.android.libraries.navigation.internal.routing8;

import com.google.android.libraries.navigation.internal.camera.CameraHelper;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;
import com.google.android.libraries.navigation.internal.turnfilter.FlagSettings;

public interface DriveSessionListener extends FilterConfig.Listener {
    void onStarted();
    void onStopped();
    void onRouteUpdated(CameraHelper route);
    FlagSettings getState();
}
