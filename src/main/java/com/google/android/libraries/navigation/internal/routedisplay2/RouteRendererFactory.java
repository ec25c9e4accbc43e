package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.mapcomponents.IoUtils;
import com.google.android.libraries.navigation.internal.mapcomponents.StatusBarComponent;
import com.google.android.libraries.navigation.internal.mapcontext.ToastManager;

/**
 * Factory that creates {@link PassPointConverter} instances.
 */
public final class RouteRendererFactory implements StatusBarComponent {
    /**
     * Creates a PassPointConverter.
     *
     * @param h - the argument handed to the new instance; must not be null.
     * @return a new PassPointConverter.
     */
    @Override
    public final IoUtils create(ToastManager h) {
        return red(h);
    }

    /**
     * Throws NullPointerException for a null argument; the message always reports a total of one
     * argument, whatever size is passed.
     */
    private static <T> T requireNonNull(T obj, int i, int size) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + i + " of " + 1);
        } else {
            return obj;
        }
    }

    /**
     * The argument is checked for null before the new instance is built.
     */
    private static PassPointConverter red(ToastManager h) {
        return new PassPointConverter(requireNonNull(h, 1, 1));
    }
}
