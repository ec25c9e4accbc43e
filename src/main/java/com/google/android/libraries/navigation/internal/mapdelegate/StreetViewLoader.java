/*
 * Lazily builds and caches one process-wide StreetViewFactory. loadDelegate checks the context,
 * returns the cached factory if present, and otherwise confirms Play services availability,
 * instantiates the factory class by reflection, initializes it with wrapped application resources
 * and stores it. The application context is also cached statically on first use.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.availability.PlayServicesException;
import com.google.android.libraries.navigation.internal.availability.PlayServicesUtil;
import com.google.android.libraries.navigation.internal.lifecycle.TagUtil;
import com.google.android.libraries.navigation.internal.model.ObjectWrapperUnwrapper;

public class StreetViewLoader {

    /**
     * Holds the application context rather than the caller's, so the static reference does not
     * keep an activity alive.
     */
    @SuppressLint({"StaticFieldLeak"})
    @Nullable
    private static Context appContext;

    /**
     * Null until a loadDelegate call finishes initialization; afterwards each call returns this
     * instance without rechecking Play services.
     */
    private static StreetViewFactory delegate = null;

    private static final String TAG = "cs";

    /**
     * A null context fails the check before the cache is consulted. A nonzero availability status
     * throws PlayServicesException, and a RemoteException from initialize is rethrown as the
     * unchecked RuntimeRemoteException.
     */
    public static StreetViewFactory loadDelegate(Context context) throws PlayServicesException {
        ObjectWrapperUnwrapper.checkNotNull(context);

        if (delegate != null) {
            return delegate;
        }

        PlayServicesUtil.initialize();
        ensurePlayServices(context);

        // The delegate is cached only after initialize succeeds, so a failed call is retried later.
        StreetViewFactory created = createDelegate(context);

        try {
            created.initialize(TagUtil.wrap(getApplicationContext(context).getResources()), 0);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        delegate = created;
        return delegate;
    }

    @Nullable
    private static Context getApplicationContext(Context context) {
        if (appContext != null) {
            return appContext;
        }
        appContext = context.getApplicationContext();
        return appContext;
    }

    private static StreetViewFactory createDelegate(Context context) {
        Class<?> delegateClass = getDelegateClass();

        return newInstance(delegateClass);
    }


    /**
     * Any status other than 0 becomes a PlayServicesException carrying it, so a status of 2 is
     * thrown as PlayServicesException(2).
     */
    private static void ensurePlayServices(Context context) throws PlayServicesException {
        int versionCode = PlayServicesUtil.getAvailabilityStatus(context, 12451000);
        if (versionCode != 0) {
            throw new PlayServicesException(versionCode);
        }
    }


    /**
     * The class returned here decides which StreetViewFactory implementation newInstance builds.
     */
    private static Class<?> getDelegateClass() {
        return TimeFormatter.class;
    }

    /**
     * Calls the public no-argument constructor; the cast is unchecked, so a class not implementing
     * StreetViewFactory fails with ClassCastException in createDelegate rather than here.
     */
    private static <T> T newInstance(Class<?> clazz) {
        try {
            return (T) clazz.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException("Unable to instantiate the dynamic class " + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unable to call the default constructor of " + clazz.getName(), e);
        }
    }
}
