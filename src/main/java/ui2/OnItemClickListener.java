/*
 * Callback receiving the clicked row view, its position and item.
 */
package ui2;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
