/*
 * Service contract extending ServiceBase that exposes a core Condition2 through getCoreService.
 */
package com.google.android.libraries.navigation.internal.service;

import com.google.android.libraries.navigation.internal.components.ServiceBase;
import com.google.android.libraries.navigation.internal.services.Condition2;

public interface ServiceBinding extends ServiceBase {
	Condition2 getCoreService();
}
