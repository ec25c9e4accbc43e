/*
 * A parcelable scope value identified by its URI string, with a version number carried alongside.
 * Equality, hashing and toString all rely on the URI alone, and writing to a parcel is delegated
 * to ScopeCreator.
 */
package com.google.android.libraries.navigation.internal.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.model.ObjectWrapperUnwrapper;
import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

/** A scope identified by its URI. */
public final class Scope extends AbstractParcelable implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
    public final int version;
    public final String scopeUri;

    /**
     * Scopes created through the public constructor always get version 1.
     */
    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scope)) {
            return false;
        }
        // The version is ignored here, so Scope(1, "a") equals Scope(2, "a"); hashCode also uses
        // only the URI, which keeps the two methods consistent.
        return this.scopeUri.equals(((Scope) obj).scopeUri);
    }

    Scope(int i, String str) {
        ObjectWrapperUnwrapper.checkNotNull(str, "scopeUri must not be null or empty");
        this.version = i;
        this.scopeUri = str;
    }

    @Override
    public final int hashCode() {
        return this.scopeUri.hashCode();
    }

    @Override
    public final String toString() {
        return this.scopeUri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ScopeCreator.writeScope(this, parcel);
    }
}
