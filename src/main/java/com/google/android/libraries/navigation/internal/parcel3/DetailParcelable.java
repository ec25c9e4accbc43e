/*
 * Holds a DetailLevel and a CompositeRequest so they can travel through an Android Parcel. The
 * constructor normalizes the request's pair before storing it, and equals and hashCode compare
 * that normalized form. writeToParcel wraps both values in a DetailRequest.DetailEntry and writes
 * it as one byte array. Reading goes through CREATOR to ParcelDecoder, which rebuilds the level
 * and request and passes them back through this constructor.
 */
package com.google.android.libraries.navigation.internal.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.detail.DetailLevel;
import com.google.android.libraries.navigation.internal.detail.DetailRequest;
import com.google.android.libraries.navigation.internal.messages2.CompositeRequest;
import com.google.android.libraries.navigation.internal.messages2.StringPair;

import java.util.Arrays;

/**
 * Parcelable holder for a detail level and its request proto.
 */
public final class DetailParcelable implements Parcelable {

    public static final Parcelable.Creator<DetailParcelable> CREATOR = new ParcelCreator();

    /**
     * Always set from a request rebuilt through a builder in one of the two constructor branches.
     */
    private final CompositeRequest detailProto;
    private final DetailLevel detailLevel;

    /**
     * detailRequest must be non-null because its pair field is read at once. A null pair is
     * treated as the default pair.
     */
    DetailParcelable(DetailLevel detailLevel, CompositeRequest detailRequest) {
        this.detailLevel = detailLevel;
        StringPair sourceRequestPair = (detailRequest.pair == null) ? StringPair.DEFAULT_INSTANCE : detailRequest.pair;
        int newBuilderMethod = ap_2.g_2.e;
        // The pair is kept without its second field; a pair left empty by that is dropped from the request.
        ap_2.b_2 pairBuilder = ((ap_2.b_2) sourceRequestPair.a(newBuilderMethod, null)).a(sourceRequestPair);
        if (!pairBuilder.b.y()) {
            pairBuilder.o();
        }
        StringPair pairCopy = (StringPair) pairBuilder.b;
        // Clearing bit 2 together with resetting second keeps that field's presence bit in step
        // with its value.
        pairCopy.bits &= ~2;
        pairCopy.second = StringPair.DEFAULT_INSTANCE.second;
        StringPair sanitizedRequestPair = (StringPair) pairBuilder.m();
        // For example, a pair whose only set field was second now equals the default, so the
        // request loses its pair. A pair that also has displayName set keeps that field.
        if (StringPair.DEFAULT_INSTANCE.equals(sanitizedRequestPair)) {
            ap_2.b_2 requestBuilder = ((ap_2.b_2) detailRequest.a(newBuilderMethod, null)).a(detailRequest);
            if (!requestBuilder.b.y()) {
                requestBuilder.o();
            }
            CompositeRequest requestCopy = (CompositeRequest) requestBuilder.b;
            requestCopy.pair = null;
            // Bit 4 of flags marks the pair as present, so it is cleared together with nulling the
            // pair.
            requestCopy.flags &= ~4;
            detailRequest = (CompositeRequest) requestBuilder.m();
        } else {
            ap_2.b_2 requestBuilder = ((ap_2.b_2) detailRequest.a(newBuilderMethod, null)).a(detailRequest);
            if (!requestBuilder.b.y()) {
                requestBuilder.o();
            }
            CompositeRequest requestCopy = (CompositeRequest) requestBuilder.b;
            requestCopy.pair = sanitizedRequestPair;
            // Setting bit 4 marks the trimmed pair as present in the stored request.
            requestCopy.flags |= 4;
            detailRequest = (CompositeRequest) requestBuilder.m();
        }

        this.detailProto = detailRequest;
    }

    public final String getDisplayName() {
        // Falls back to the default pair's displayName when the constructor dropped an emptied
        // pair.
        return (this.detailProto.pair == null ? StringPair.DEFAULT_INSTANCE : this.detailProto.pair).displayName;
    }

    public final String getKey() {
        return this.detailProto.label;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the normalized requests, so two holders whose inputs differed only in the
        // pair's second field are equal.
        return other instanceof DetailParcelable && this.detailLevel == ((DetailParcelable)other).detailLevel && this.detailProto.equals(((DetailParcelable)other).detailProto);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equals and hashCode
        // consistent.
        return Arrays.hashCode(new Object[]{this.detailLevel, this.detailProto});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int numFlags) {
        // The entry built here is what ParcelDecoder later reads back with createByteArray and
        // parses as a DetailEntry.
        ap_2.b_2 entryBuilder = DetailRequest.DetailEntry.DEFAULT_INSTANCE.o();
        if (!entryBuilder.b.y()) {
            entryBuilder.o();
        }
        DetailRequest.DetailEntry entry = (DetailRequest.DetailEntry) entryBuilder.b;
        entry.detailLevel = this.detailLevel.number;
        // The number comes straight from the enum, so the stored level is always in the range 0 to
        // 3.
        entry.bits |= 1;
        if (!entryBuilder.b.y()) {
            entryBuilder.o();
        }
        entry = (DetailRequest.DetailEntry) entryBuilder.b;
        entry.detail = this.detailProto;
        entry.bits |= 2;
        // numFlags is not consulted: the whole holder goes into the parcel as a single
        // length-prefixed byte array.
        parcel.writeByteArray(((DetailRequest.DetailEntry) entryBuilder.m()).m());
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
