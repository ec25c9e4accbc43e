/*
 * Hosts a tree picker in a layout that has optional slots above and below the wheels. initView
 * adds topView and bottomView when they are set, then attaches the base class's picker layout.
 * onDestroyView empties both slots so those views have no parent the next time the view is built.
 */
package com.didi.sdk.view.picker;

import android.view.View;
import android.widget.FrameLayout;

public class TreePicker<T extends TimeFormatter> extends PickerBaseTree<T> {

    private FrameLayout topContainer;
    private FrameLayout bottomContainer;
    private View topView;
    private View bottomView;
    @Override
    protected int getLayout() {
        return R.layout.layout_new_picker_tree;
    }


    @Override
    protected void initView() {
        super.initView();
        topContainer = mRootView.findViewById(R.id.top_container);
        bottomContainer = mRootView.findViewById(R.id.bottom_container);
        if(topView != null){
            topContainer.addView(topView);
        }
        if(bottomView != null){
            bottomContainer.addView(bottomView);
        }
        // The wheels go into their own container after the optional top and bottom views are
        // placed.
        FrameLayout mPickerContainer = mRootView.findViewById(R.id.new_picker_container);
        mPickerContainer.addView(mPickerLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
    }
}
