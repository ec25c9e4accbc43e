/*
 * Binds to the location manager service and turns listener registrations into service requests.
 * Maps locked on themselves key each listener to the binder callback the service holds, so
 * registering the same key again reuses or rebinds that callback instead of adding a second one.
 * Each request or removal runs under its map's lock, sends a parcelable request through
 * getService(), and hands the service a callback that completes the caller's TaskSource. For
 * location updates the service call used depends on isVersionSupported, which compares installed
 * package versions, and onDisconnected empties every map.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import androidx.collection.SimpleArrayMap;

import com.google.android.libraries.navigation.internal.common.ConnectionCallbacks;
import com.google.android.libraries.navigation.internal.common.ConnectionFailedListener;
import com.google.android.libraries.navigation.internal.common.ListenerKey;
import com.google.android.libraries.navigation.internal.common.ListenerWrapper;
import com.google.android.libraries.navigation.internal.common.StatusCallback;
import com.google.android.libraries.navigation.internal.location.DeviceCapability;
import com.google.android.libraries.navigation.internal.location.DeviceOrientationListener;
import com.google.android.libraries.navigation.internal.location5.LocationCallback;
import com.google.android.libraries.navigation.internal.location.LocationRequestParams;
import com.google.android.libraries.navigation.internal.location.LocationUpdateListener;
import com.google.android.libraries.navigation.internal.location.LoginInfo;
import com.google.android.libraries.navigation.internal.model.ClientSettings;
import com.google.android.libraries.navigation.internal.model.ServiceClient;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;
import com.google.android.libraries.navigation.internal.availability.PackageVersion;

public final class GoogleLocationManagerClient extends ServiceClient {
    private final SimpleArrayMap<ListenerKey<Object>, Object> listenerRegistrations;
    /**
     * Location update listener keys mapped to the LocationCallbackImpl binder the service calls
     * back on; guarded by synchronizing on the map itself.
     */
    private final SimpleArrayMap<ListenerKey<LocationUpdateListener>, LocationCallbackImpl> clientRegistrations;
    /**
     * Despite the name, maps device orientation listener keys to their
     * ListenerRegistrationCallback binders; guarded by synchronizing on the map itself.
     */
    private final SimpleArrayMap<ListenerKey<DeviceOrientationListener>, ListenerRegistrationCallback> locationRegistrations;

    public GoogleLocationManagerClient(final Context context, final Looper looper, final ClientSettings clientSettings,
            final ConnectionCallbacks connectionCallbacks, final ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
        this.listenerRegistrations = new SimpleArrayMap<>();
        this.clientRegistrations = new SimpleArrayMap<>();
        this.locationRegistrations = new SimpleArrayMap<>();
        new SimpleArrayMap<>();
    }

    /**
     * A null binder yields null; when the service lives in this process queryLocalInterface
     * returns the local object so calls skip marshalling, otherwise a proxy wraps the remote
     * binder. The descriptor string must match getServiceDescriptor.
     */
    @Override
    protected final IInterface createServiceInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if (queryLocalInterface instanceof LocationManagerService) {
            return (LocationManagerService) queryLocalInterface;
        }
        return new GoogleLocationManagerProxy(binder);
    }

    /**
     * Builds the status callback used with registerLocationUpdates and unregisterLocationUpdates;
     * it completes the task with the given fixed result.
     */
    private static <T> StatusCallback createCallback(final TaskSource<T> taskSource, final T result) {
        return new ObjectResultCallbackWithBase(result, taskSource);
    }

    /**
     * Builds the fused callback for the older updateLocationRequest path; besides completing the
     * task with null it forwards flush completion to the given location callback.
     */
    private static FusedLocationCallback createVoidCallback(final TaskSource<Void> taskSource, final LocationCallback locationCallback) {
        return new VoidResultCallback(taskSource, locationCallback);
    }

    @Override
    public final void onDisconnected(final int n) {
        super.onDisconnected(n);
        // Each map is cleared under its own lock so callbacks from the lost connection are never
        // reused; the next request for any key creates a fresh callback.
        synchronized (this.listenerRegistrations) {
            this.listenerRegistrations.clear();
        }
        synchronized (this.clientRegistrations) {
            this.clientRegistrations.clear();
        }
        synchronized (this.locationRegistrations) {
            this.locationRegistrations.clear();
        }
    }

    /**
     * Registers or rebinds a device orientation listener and asks the service to apply the
     * request; the service call happens inside the lock, so two calls for the same key reach the
     * service in the order they updated the map.
     */
    public final void requestLocationUpdates(final ListenerWrapper<DeviceOrientationListener> listenerWrapper, final LoginInfo loginInfo, final TaskSource<Void> taskSource) throws RemoteException {
        final ListenerKey<DeviceOrientationListener> registration = listenerWrapper.registration;
        // Throws NullPointerException on a missing key before any lock is taken or the map is
        // touched.
        registration.getClass();
        synchronized (this.locationRegistrations) {
            ListenerRegistrationCallback value;
            if ((value = this.locationRegistrations.get(registration)) == null) {
                value = new ListenerRegistrationCallback(listenerWrapper);
                this.locationRegistrations.put(registration, value);
            }
            else {
                // Keeps the binder the service already knows and only swaps the wrapper, releasing
                // the previous one if it differs.
                value.setListenerRegistration(listenerWrapper);
            }
            ((LocationManagerService)this.getService()).updateDeviceOrientationRequest(DeviceOrientationUpdateRequest.forRegistration(DeviceOrientationRequestInternal.create(null, loginInfo), value, createVoidRequest(taskSource, null)));
        }
    }

    /**
     * Three cases: for an unknown key a new LocationCallbackImpl is stored and sent with no
     * previous callback; for a known key without callback registration support the existing
     * callback is rebound to the new wrapper and resent through updateLocationRequest; for a known
     * key with support a new callback replaces the old one in the map and both go to
     * ListenerRegistrationRequest.create as the replaced and the new binder.
     */
    public final void requestLocationUpdatesForClient(final ListenerHolder<LocationUpdateListener> listenerHolder, final LocationRequestParams request, final TaskSource<Void> taskSource) throws RemoteException {
        final ListenerWrapper<LocationUpdateListener> listenerRegistration = listenerHolder.getListenerRegistration();
        final ListenerKey<LocationUpdateListener> registration = listenerRegistration.registration;
        registration.getClass();
        final boolean supported = this.isVersionSupported(DeviceCapability.CALLBACK_REGISTRATION);
        synchronized (this.clientRegistrations) {
            LocationCallbackImpl locationCallbackImpl = this.clientRegistrations.get(registration);
            LocationCallbackImpl replaceRegistration;
            if (locationCallbackImpl != null && !supported) {
                replaceRegistration = locationCallbackImpl.replaceRegistration(listenerRegistration);
                locationCallbackImpl = null;
            }
            else {
                replaceRegistration = new LocationCallbackImpl(listenerHolder);
                this.clientRegistrations.put(registration, replaceRegistration);
            }
            if (supported) {
                ((LocationManagerService)this.getService()).registerLocationUpdates(ListenerRegistrationRequest.create(locationCallbackImpl, replaceRegistration, registration.getIdentifier()), request, createCallback(taskSource, null));
            }
            else {
                ((LocationManagerService)this.getService()).updateLocationRequest(FusedLocationRequest.forRegistration(LocationRequestWrapper.wrap(request), replaceRegistration, createVoidCallback(taskSource, replaceRegistration), registration.getIdentifier()));
            }
        }
    }

    /**
     * An unknown key completes the task with FALSE without contacting the service; a known key has
     * its wrapper released first, then a removal request is sent whose callback completes the task
     * with TRUE.
     */
    public final void removeLocationUpdates(final ListenerKey<DeviceOrientationListener> listenerKey, final TaskSource<Boolean> taskSource) throws RemoteException {
        synchronized (this.locationRegistrations) {
            final ListenerRegistrationCallback listenerRegistrationCallback = this.locationRegistrations.remove(listenerKey);
            if (listenerRegistrationCallback == null) {
                taskSource.setResult(Boolean.FALSE);
            }
            else {
                listenerRegistrationCallback.release();
                ((LocationManagerService)this.getService()).updateDeviceOrientationRequest(DeviceOrientationUpdateRequest.forRemoval(listenerRegistrationCallback, createVoidRequest(taskSource, Boolean.TRUE)));
            }
        }
    }

    /**
     * An unknown key gives FALSE at once and a known key is released locally. When b is true the
     * service is also told, through unregisterLocationUpdates or the older updateLocationRequest
     * removal depending on version support; when b is false the task completes with TRUE without
     * any service call.
     */
    public final void removeClientUpdates(final ListenerKey<LocationUpdateListener> listenerKey, final boolean b, final TaskSource<Boolean> taskSource) throws RemoteException {
        synchronized (this.clientRegistrations) {
            final LocationCallbackImpl listenerRegistrationCallback = this.clientRegistrations.remove(listenerKey);
            if (listenerRegistrationCallback == null) {
                taskSource.setResult(Boolean.FALSE);
            }
            else {
                listenerRegistrationCallback.release();
                if (b) {
                    if (this.isVersionSupported(DeviceCapability.CALLBACK_REGISTRATION)) {
                        ((LocationManagerService)this.getService()).unregisterLocationUpdates(ListenerRegistrationRequest.createForCallback(listenerRegistrationCallback), createCallback(taskSource, Boolean.TRUE));
                    }
                    else {
                        ((LocationManagerService)this.getService()).updateLocationRequest(FusedLocationRequest.forRemoval(listenerRegistrationCallback, createVoidRequest(taskSource, Boolean.TRUE)));
                    }
                }
                else {
                    taskSource.setResult(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Takes the first installed entry whose package name matches the required one and accepts it
     * when its version code is at least the required code. For a required code of 5, installed 7
     * or 5 gives true and installed 4 gives false; no installed list or no matching name also
     * gives false.
     */
    private final boolean isVersionSupported(final PackageVersion packageVersion) {
        final PackageVersion[] installedVersions = this.getInstalledVersions();
        PackageVersion packageVersion2 = null;
        if (installedVersions == null) {
            return false;
        }
        for (int length = installedVersions.length, i = 0; i < length; ++i) {
            final PackageVersion packageVersion3 = installedVersions[i];
            if (packageVersion.packageName.equals(packageVersion3.packageName)) {
                packageVersion2 = packageVersion3;
                break;
            }
        }
        if (packageVersion2 == null) {
            return false;
        }
        if (packageVersion2.getVersionCode() < packageVersion.getVersionCode()) {
            return false;
        }
        return true;
    }

    /**
     * Builds the fused callback for removal and orientation requests; it completes the task with
     * the fixed result and ignores flush completion.
     */
    private static <T> FusedLocationCallback createVoidRequest(final TaskSource<T> taskSource, final T result) {
        return new ObjectResultCallback(result, taskSource);
    }

    @Override
    public final int getApiVersion() {
        return 11717000;
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must equal the descriptor queried in createServiceInterface, or an in-process service
        // would not be recognised as local.
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final PackageVersion[] getRequiredVersions() {
        return DeviceCapability.ALL_FEATURES;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
