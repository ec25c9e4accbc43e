/*
 * Contract for setup work that receives an Android Context.
 */
package app.proxy;

import android.content.Context;

public interface Initializer {
    /**
     * 初始化
     */
    void initialize(Context context);
}
