package pay;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both parameters of fetchString are non-null. The callback receives the fetched string.
 */
public interface BundleDispatcher {
    void dispatch(@NotNull Context context, @NotNull String eventName, @NotNull Bundle bundle);

    void fetchString(@NotNull Context context, @NotNull Function1<? super String, Unit> callback);
}
