package com.didichuxing.driver.sdk.mvp;

import android.view.View;

/** The view side of a presenter: whatever shows its content. */
public interface PresenterView {
    View getView();
}
