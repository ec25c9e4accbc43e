/*
 * Builds a new ForegroundServiceController on each a() call. It keeps providers for the service,
 * the foreground helper and the notification holder, and resolves all three through their a() only
 * in provide(). It passes them in the controller's constructor order: service, helper, holder. The
 * constructor is private, so create() is the only entry point. create() takes its providers in
 * that same order, which differs from the field declaration order, so callers must match them by
 * position.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import android.app.Service;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.tk.b_2;
import com.google.android.libraries.navigation.internal.tk.d_2;

public final class ForegroundServiceControllerFactory implements g_2 {
    private final a_2<d_2> foregroundHelperProvider;
    private final a_2<b_2> notificationHolderProvider;
    private final a_2<Service> serviceProvider;

    private ForegroundServiceControllerFactory(a_2<Service> serviceProvider, a_2<d_2> foregroundHelperProvider, a_2<b_2> notificationHolderProvider) {
        this.serviceProvider = serviceProvider;
        this.foregroundHelperProvider = foregroundHelperProvider;
        this.notificationHolderProvider = notificationHolderProvider;
    }

    private static ForegroundServiceController newInstance(Service service, d_2 foregroundHelper, b_2 notificationHolder) {
        return new ForegroundServiceController(service, foregroundHelper, notificationHolder);
    }

    public static ForegroundServiceControllerFactory create(a_2<Service> serviceProvider, a_2<d_2> foregroundHelperProvider, a_2<b_2> notificationHolderProvider) {
        return new ForegroundServiceControllerFactory(serviceProvider, foregroundHelperProvider, notificationHolderProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return provide();
    }

    private ForegroundServiceController provide() {
        // Nothing is cached here. Every call resolves all three providers again and builds a new
        // controller whose isStarted begins false.
        return newInstance(this.serviceProvider.a(), this.foregroundHelperProvider.a(), this.notificationHolderProvider.a());
    }
}
