/*
 * Abstract base for models; the constructor takes a context and a view but stores neither.
 */
package presenter;

import android.content.Context;

import ui.BaseView;

public abstract class BaseModel<M> {
    public BaseModel(Context context, BaseView baseView) {
    }
}
