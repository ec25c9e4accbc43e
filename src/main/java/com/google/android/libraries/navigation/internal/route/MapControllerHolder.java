/*
 * ServiceBase extension that gives access to a MapController.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.service.ServiceBase;

public interface MapControllerHolder extends ServiceBase {
  MapController getController();
}
