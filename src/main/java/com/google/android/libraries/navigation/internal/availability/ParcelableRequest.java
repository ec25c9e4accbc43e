/*
 * A parcelable request that carries an account name, four flags and a Context. The Context crosses
 * the parcel as an ObjectWrapper binder: the constructor unwraps the binder into the Context, and
 * getBinder wraps it again when the request is written. ParcelableRequestCreator handles the field
 * layout.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapperProxy;
import com.google.android.libraries.navigation.internal.lifecycle.TagUtil;
import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

/**
 * A parcelable holding a name, four flags and a {@link Context} that is passed as an object
 * wrapper binder.
 */
public final class ParcelableRequest extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();
    public final String accountName;
    public final boolean enabled;
    public final boolean ready;
    private final Context context;
    public final boolean visible;
    public final boolean forced;

    /**
     * This shorter constructor always sets forced to true.
     */
    ParcelableRequest(String str, boolean z, boolean z2, IBinder iBinder, boolean z3) {
        this(str, z, z2, iBinder, z3, true);
    }

    ParcelableRequest(String str, boolean z, boolean z2, IBinder iBinder, boolean z3, boolean z4) {
        this.accountName = str;
        this.enabled = z;
        this.ready = z2;
        ObjectWrapper wrapper = null;
        if (iBinder != null) {
            // When the binder is local to this process, its ObjectWrapper is used directly;
            // otherwise calls go through an ObjectWrapperProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            wrapper = queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
        // With a null binder the wrapper stays null, and that null is what gets passed to unwrap.
        this.context = (Context) TagUtil.unwrap(wrapper);
        this.visible = z3;
        this.forced = z4;
    }

    public final IBinder getBinder() {
        // A new wrapper is built around the same Context on every call.
        return TagUtil.wrap(this.context).asBinder();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        ParcelableRequestCreator.writeRequest(this, parcel);
    }
}
