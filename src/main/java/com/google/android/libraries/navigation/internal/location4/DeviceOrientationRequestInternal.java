/*
 * Holds a device orientation request as a parcelable value: the LoginInfo request, a list of
 * client identities and an optional tag. Writing is delegated to EventParamsFactory.writeToParcel
 * and reading to an EventParamsFactory instance held as CREATOR, so both directions live in one
 * class. Equality covers all three fields while hashCode uses only the request, which stays
 * consistent because equal objects always share an equal request. The create factory wraps a
 * LoginInfo with the shared empty client list and a null tag.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.location.LoginInfo;
import com.google.android.libraries.navigation.internal.location.LoginInfoBuilder;
import com.google.android.libraries.navigation.internal.model.ClientIdentity;
import com.google.android.libraries.navigation.internal.model.ObjectEquality;
import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequestInternal extends AbstractParcelable {
    /**
     * Immutable list shared by every instance made through create; adding to it throws
     * UnsupportedOperationException, so callers needing clients must assign a new list.
     */
    public static final List<ClientIdentity> EMPTY_CLIENTS;
    public LoginInfo deviceOrientationRequest;
    public List<ClientIdentity> clients;
    @Nullable
    public String tag;

    static {
        // Runs once at class initialization and assigns the static finals DEFAULT_REQUEST and
        // CREATOR even though they are declared further down, which Java permits for plain
        // assignments.
        final List<ClientIdentity> emptyList = Collections.emptyList();
        EMPTY_CLIENTS = emptyList;
        final LoginInfoBuilder builder = new LoginInfoBuilder(20000L);
        DEFAULT_REQUEST = builder.build();
        CREATOR = new EventParamsFactory();
    }
    
    DeviceOrientationRequestInternal(final LoginInfo deviceOrientationRequest, final List<ClientIdentity> clients, @Nullable final String tag) {
        this.deviceOrientationRequest = deviceOrientationRequest;
        this.clients = clients;
        this.tag = tag;
    }
    
    public static final LoginInfo DEFAULT_REQUEST;
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR;
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        final DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal)o;
        return ObjectEquality.equal(this.deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && ObjectEquality.equal(this.clients, deviceOrientationRequestInternal.clients) && ObjectEquality.equal(this.tag, deviceOrientationRequestInternal.tag);
    }
    
    /**
     * Builds the request a client sends: the given LoginInfo, no clients and no tag;
     * GoogleLocationManagerClient calls it with a null first argument.
     */
    public static DeviceOrientationRequestInternal create(@Nullable final String s, final LoginInfo loginInfo) {
        return new DeviceOrientationRequestInternal(loginInfo, DeviceOrientationRequestInternal.EMPTY_CLIENTS, null);
    }
    
    @Override
    public final int hashCode() {
        return this.deviceOrientationRequest.hashCode();
    }
    
    @Override
    public final String toString() {
        return "DeviceOrientationRequestInternal[deviceOrientationRequest=" + this.deviceOrientationRequest + ", clients=" + this.clients + ", tag='" + this.tag + "']";
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        EventParamsFactory.writeToParcel(this, parcel, n);
    }
}
