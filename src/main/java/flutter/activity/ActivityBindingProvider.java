package flutter.activity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import org.jetbrains.annotations.Nullable;

/**
 * Provides access to the current [ActivityPluginBinding], if any.
 */
public interface ActivityBindingProvider {
    /**
     * Null when no activity is attached, so callers must check before using the binding.
     */
    @Nullable
    ActivityPluginBinding getActivityBinding();
}
