package com.didi.ui;

import android.view.View;

/** Told of each scroll of an ObservableHorizontalScrollView: the new and the old position. */
public interface ScrollViewListener {
    void onScrollChanged(View view, int x, int y, int oldX, int oldY);
}
