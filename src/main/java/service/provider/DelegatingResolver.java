/*
 * Process-wide ContextResolver that forwards each call to the first ContextResolver found through
 * ServiceLocator. It falls back to 0 insets and false when none is registered.
 */
package service.provider;

import android.content.Context;

import androidx.annotation.Nullable;

import app.services.ServiceLocator;

public class DelegatingResolver implements ContextResolver {

    @Nullable
    private final ContextResolver delegate;

    private DelegatingResolver() {
        // The lookup runs once, when the singleton is built, so a resolver registered after that
        // is never picked up.
        delegate = ServiceLocator.of(ContextResolver.class).getFirst();
    }

    public static DelegatingResolver getInstance() {
        return Holder.instance;
    }

    @Override
    public final int getTopInset(Context context) {
        return delegate != null ? delegate.getTopInset(context) : 0;
    }

    @Override
    public final int getBottomInset(Context context) {
        return delegate != null ? delegate.getBottomInset(context) : 0;
    }

    @Override
    public final boolean hasInset(Context context) {
        // With no delegate this is false, which matches the 0 values from the inset getters.
        return delegate != null && delegate.hasInset(context);
    }

    /**
     * The instance is built on first access to Holder, which getInstance triggers. JVM class
     * initialization makes that creation happen only once, even across threads.
     */
    private static final class Holder {

        static final DelegatingResolver instance = new DelegatingResolver();
    }
}
