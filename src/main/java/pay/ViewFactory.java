/*
 * Builds a non-null View from a layout id and a nullable parent; only createView takes the
 * attach-to-parent flag.
 */
package pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewFactory {
    @NotNull
    View createView(@NotNull Context context, @Nullable ViewGroup viewGroup, int layoutId, boolean addToParent);

    @NotNull
    View createViewNoAttach(@NotNull Context context, @Nullable ViewGroup viewGroup, int layoutId);
}
