/*
 * Deprecated parcelable describing one tile: its raw bytes plus a proto version, an attribute
 * byte, a data version and a per-tile epoch, all serialized by af_2.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.model.bl_2;

@Deprecated
public final class TileDescriptor extends com.google.android.libraries.navigation.internal.mu.a_2 {
    /**
     * Both sentinel constants equal -1, named for the dataVersion and perTileEpoch arguments.
     */
    public static final int NO_DATA_VERSION = -1;
    public static final int NO_PER_TILE_EPOCH = -1;
    public static final Parcelable.Creator<TileDescriptor> CREATOR = new af_2();
    public final byte[] tileData;
    public final byte attributes;
    public final int dataVersion;
    public final int perTileEpoch;
    public final int protoVersion;

    /**
     * Argument order differs from field order: protoVersion comes second and the byte attributes
     * third, so positional calls must follow this signature.
     */
    public TileDescriptor(byte[] tileData, int protoVersion, byte attributes, int dataVersion, int perTileEpoch) {
        this.tileData = bl_2.a(tileData, "tileData cannot be null.");
        this.protoVersion = protoVersion;
        this.attributes = attributes;
        this.dataVersion = dataVersion;
        this.perTileEpoch = perTileEpoch;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        af_2.a(this, parcel);
    }
}
