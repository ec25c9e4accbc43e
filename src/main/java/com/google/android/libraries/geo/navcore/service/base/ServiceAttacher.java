/*
 * A service listener contract that also receives the NavigationService through attachService.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.listeners.ServiceListener;

public interface ServiceAttacher extends ServiceListener {

  void attachService(NavigationService service);
}
