/*
 * Base for row holders, keeping the row view it was created for.
 */
package ui2;

import android.view.View;

public abstract class BaseViewHolder {
    private final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
