/*
 * Pairs a listener with the TileUpdate it registered, so the pair can serve as a key in hash sets.
 * Equality and hashing both cover the two fields. A key built fresh from the same pair therefore
 * finds and removes the stored one. The accessors forward to the update's render info and recorded
 * tile states.
 */
package com.google.android.libraries.navigation.internal.tilecache;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.overlays.TileOverlayListener;
import com.google.android.libraries.navigation.internal.render.RenderInfo;
import com.google.android.libraries.navigation.internal.transforms.TransformSet;

import java.util.Arrays;

final class RegistrationKey {
    public final TileOverlayListener listener;
    private final TileUpdate source;

    public RegistrationKey(TileOverlayListener listener, TileUpdate tileUpdate) {
        this.listener = listener;
        this.source = tileUpdate;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RegistrationKey)) {
            return false;
        }
        RegistrationKey other = (RegistrationKey) o;
        return other.source.equals(source) && other.listener.equals(listener);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{listener, source});
    }

    public final RenderInfo getUpdateInfo() {
        return source.getRenderInfo();
    }

    public final ImmutableMap<Long, TransformSet> getTileStates() {
        return source.getTileStates();
    }

}
