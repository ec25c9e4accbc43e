/*
 * Routes follow-my-location camera requests and stops to the embedded a_2 controller. The long
 * setup method must run first: it hands every delegate to a_2 together with a camera position, and
 * it stores the map controller b that later calls use to report events. A follow request is
 * refused unless a_2's b flag is set, and a stop reports an event only while that flag holds. The
 * remaining methods expose or pass on a_2's flags.
 */
package com.google.android.libraries.navigation.internal.xc;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.libraries.navigation.internal.bz.f;
import com.google.android.libraries.navigation.internal.camera2.d_2;

import java.util.concurrent.Executor;

/**
 * Helper class used to configure location-related camera behavior.
 */
public class ak_2
{
    /**
     * Public so that other classes such as am_2 can call the inner controller directly.
     */
    public final a_2 a = new a_2();
    /**
     * Set only by the setup method. The follow and stop calls use it to report events, so setup
     * must come first.
     */
    private com.google.android.libraries.navigation.internal.xb.b_2 b;

    public final void a(
            com.google.android.libraries.navigation.internal.aic.cg_2.b_2 cameraType, FollowMyLocationOptions options)
    {
        com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);

        // a.b must hold before following; otherwise the call throws IllegalStateException.
        if (!a.b)
        {
            throw new IllegalStateException(
                    "Navigator must be initialized to follow location. Please call NavigationApi.getNavigator.");
        }

        b.a(com.google.android.libraries.navigation.internal.abb.m_2.j_);
        // Without options the zoom stays null, and a_2 receives no zoom override.
        Float zoom = (options == null) ? null : options.getZoomLevel();
        a.a(cameraType, zoom, null);
    }

    /**
     * Returns a.a, which am_2 reports through e().
     */
    public final boolean b()
    {
        return a.a;
    }

    /**
     * Returns a.b, which am_2 checks as its readiness gate before most calls.
     */
    public final boolean c()
    {
        return a.b;
    }

    public final boolean b(boolean listen)
    {
        return a.b(listen);
    }

    public final void a(boolean active)
    {
        a.a(active);
    }

    public final void a(com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
                        com.google.android.libraries.navigation.internal.wp.j_2<Boolean> goListeningDelegate, Executor executor,
                        com.google.android.libraries.navigation.internal.fd.b_2 locationSettingsDelegate, f sensorListenerDelegate,
                        com.google.android.libraries.navigation.internal.vm.r_2 lensModelHandle,
                        com.google.android.libraries.navigation.internal.vf.q_2 sensorSettingsNotifier,
                        com.google.android.libraries.navigation.internal.ve.a_2 visibilityNotifier,
                        com.google.android.libraries.navigation.internal.pd.h sensorDelegate,
                        com.google.android.libraries.navigation.internal.xb.b_2 mapController,
                        float zoomLevel, float tilt, d_2 cameraPosition, boolean bearingEnabled)
    {
        // The zoomLevel and tilt arguments are not used: the controller always receives 18.0 and
        // 16.0. The camera position is kept in a_2.c.
        a.a(eventBus, goListeningDelegate, executor, locationSettingsDelegate,
            sensorListenerDelegate, lensModelHandle, sensorSettingsNotifier, visibilityNotifier, sensorDelegate,
            18.0f, 16.0f, cameraPosition, bearingEnabled);
        this.b = mapController;
    }

    public final void a()
    {
        com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);
        // The event is reported only when a.b holds, but a.k() runs in every case.
        if (a.b)
        {
            b.a(com.google.android.libraries.navigation.internal.abb.m_2.k_);
        }
        a.k();
    }

    /**
     * A vf.d_2 that can apply a stored camera position to incoming updates instead of using the
     * base handling.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.vf.d_2
    {
        private d_2 c;

        a_2()
        {
        }

        /**
         * When both the update and the stored position exist, a() runs first and the stored
         * position is then applied to the update. In any other case the base class handles the
         * update.
         */
        @Override
        protected final void a(com.google.android.libraries.navigation.internal.pu.a_2 update)
        {
            if (update != null && c != null)
            {
                a();
                update.a(c);
            }
            else
            {
                super.a(update);
            }
        }

        public final void a(com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
                            com.google.android.libraries.navigation.internal.wp.j_2<Boolean> goListeningDelegate, Executor executor,
                            com.google.android.libraries.navigation.internal.fd.b_2 locationSettingsDelegate, f sensorListenerDelegate,
                            com.google.android.libraries.navigation.internal.vm.r_2 lensModelHandle,
                            com.google.android.libraries.navigation.internal.vf.q_2 sensorSettingsNotifier,
                            com.google.android.libraries.navigation.internal.ve.a_2 visibilityNotifier,
                            com.google.android.libraries.navigation.internal.pd.h sensorDelegate, float zoomLevel, float tilt,
                            d_2 cameraPosition, boolean bearingEnabled)
        {
            a(eventBus, goListeningDelegate, executor, locationSettingsDelegate, sensorListenerDelegate,
              lensModelHandle, sensorSettingsNotifier, visibilityNotifier, sensorDelegate, zoomLevel, tilt,
              bearingEnabled);
            // Stored after the base setup. A null position makes every update go through the base
            // handling.
            c = cameraPosition;
        }
    }
}
