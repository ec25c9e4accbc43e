package com.didi.sdk.fastframe.view.fastlistview;

/**
 * Interface of List Item Data, which is connected with View
 */
public interface ListItemBase {
    /**
     * Get layout id of item
     */
    int getLayoutId();
}
