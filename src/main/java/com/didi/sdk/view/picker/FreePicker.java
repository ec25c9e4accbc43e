/*
 * Places the wheel layout in a root layout that also has optional header and footer slots. Callers
 * must set the head and bottom views before initView. initView lets the base build the wheels,
 * then drops each set view into its slot and adds the wheel layout to the content container.
 */
package com.didi.sdk.view.picker;

import android.view.View;
import android.widget.FrameLayout;

public class FreePicker<T extends PickerItem> extends PickerBaseFree<T> {


  private FrameLayout mTopContainer;//顶部容器
  private FrameLayout mBottomContainer;//底部容器

  private View mHeadView;//顶部 view
  private View mBottomView;//底部 view

  @Override protected void initView() {
    super.initView();
    mTopContainer = (FrameLayout) mRootView.findViewById(R.id.header_container);
    mBottomContainer = (FrameLayout) mRootView.findViewById(R.id.bottom_container);
    if (null != mHeadView) {
      mTopContainer.addView(mHeadView);
    }
    if (null != mBottomView) {
      mBottomContainer.addView(mBottomView);
    }
    FrameLayout pickerViewContainer =
        (FrameLayout) mRootView.findViewById(R.id.content_picker_container);
    pickerViewContainer.addView(mPickerLayout);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Emptying the slots detaches the head and bottom views so they can be added again if the view
    // is recreated, since an Android view can have only one parent.
    mTopContainer.removeAllViews();
    mBottomContainer.removeAllViews();
  }

  @Override protected int getLayout() {
    return R.layout.one_car_number_picker_with_head_bottom;
  }

  public void setBottomView(View bottomView) {
    this.mBottomView = bottomView;
  }

  public void setHeadView(View headView) {
    this.mHeadView = headView;
  }
}
