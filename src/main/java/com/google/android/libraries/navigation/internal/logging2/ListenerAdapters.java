/*
 * Wraps a MapController in an EventObserverAdapter so it can be handed out as an EventObserver;
 * ModuleFactory calls this once for every object it provides.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.adapters.EventObserverAdapter;
import com.google.android.libraries.navigation.internal.observers.EventObserver;
import com.google.android.libraries.navigation.internal.route.MapController;

public class ListenerAdapters {
	static EventObserver createAdapter(MapController controller) {
		return new EventObserverAdapter(controller);
	}
}
