/*
 * Marker type for home observers that adds nothing to DefaultLifecycleObserver.
 */
package com.didiglobal.driver.home.base;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface HomeLifecycleObserver extends DefaultLifecycleObserver {
}
