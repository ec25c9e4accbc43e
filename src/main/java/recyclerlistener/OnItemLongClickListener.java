/*
 * Declares one callback that takes a BaseRecyclerAdapter, a non-null View and an int position, and
 * returns a boolean.
 */
package recyclerlistener;

import android.view.View;

import androidx.annotation.NonNull;

import com.didiglobal.driver.common.widget.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public interface OnItemLongClickListener {

    public boolean onItemLongClick(@NonNull @NotNull BaseRecyclerAdapter<?, ?> adapter, @NonNull @NotNull View view, int position);

}
