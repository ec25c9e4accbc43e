package pay;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for services that are given an Activity.
 */
public interface ServiceLifecycle {
    /**
     * The activity may be null. getServiceName is declared non-null.
     */
    void attachActivity(@Nullable Activity activity);

    @NotNull
    String getServiceName();
}
