package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A decorator measures a size from a value and applies a drawable to a view.
 */
public interface ViewDecorator {

    /**
     * No-op default: measures every value as 0 and leaves the view untouched.
     */
    ViewDecorator EMPTY = new ViewDecorator(){
        @Override
        public int measureSize(@NonNull Context context, float value) {
            return 0;
        }

        @Override
        public void apply(View view, Drawable drawable) {
        }
    };

    /**
     * 测量尺寸
     * @param context       上下文，不为null
     * @param value         数值
     */
    int measureSize(@NonNull Context context, float value);

    /**
     * 应用
     * @param view          要装饰的组件
     * @param drawable      装饰图形
     */
    void apply(View view, Drawable drawable);
}
