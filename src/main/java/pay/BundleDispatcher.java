package pay;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import core.Unit;
import functions.DateSelectListener;

/**
 * Both parameters of fetchString are non-null. The listener receives the fetched string.
 */
public interface BundleDispatcher {
    void dispatch(@NotNull Context context, @NotNull String str, @NotNull Bundle bundle);

    void fetchString(@NotNull Context context, @NotNull DateSelectListener<? super String, Unit> dateSelectListener);
}
