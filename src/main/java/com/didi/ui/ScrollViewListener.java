package com.didi.ui;

import android.widget.HorizontalScrollView;

/** Told of each scroll of an ObservableHorizontalScrollView: the new and the old position. */
public interface ScrollViewListener {
    void onScrollChanged(HorizontalScrollView view, int x, int y, int oldX, int oldY);
}
