/*
 * Supplies a View on demand; an implementation may return null.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {

    /**
     * 返回对应的 view.
     */
    @Nullable
    View getView();
}
