/*
 * Builds a vertical drawer from a content area, a one-pixel divider and a container that holds
 * three replaceable sections. While attached to a window, it turns the given coordinatorParent
 * into a Material bottom sheet. Attaching installs a custom BottomSheetBehavior on that parent's
 * CoordinatorLayout params and registers a callback. The callback reports expanded and collapsed
 * states to the presenter and forwards slide offsets to an optional listener; detaching removes
 * the behavior again. The collapsed peek height follows the content area's measured height, with
 * extra room for one order state. The presenter must be set with setPresenter before the sheet
 * changes state.
 */
package com.didi.gsui.orderflow.common.component.bottomdrawer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.darkmode.DarkModeManager;

import app.view.state.BackgroundDrawableState;

import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.image.GradientDrawableHelper;

import app.ui.util.ScreenUtil;

import app.order3.OrderCache;

public class BottomDrawerComponentView extends LinearLayout implements PresenterView {
    static final String TAG = BottomDrawerComponentView.class.getSimpleName();

    /**
     * All sheet operations use sheetBehavior. It is fetched from coordinatorParent's params on
     * attach, so it is normally the same object as customBehavior. customBehavior is kept so that
     * setSlideable(true) can reinstall it after it has been removed.
     */
    @Nullable
    BottomSheetBehavior sheetBehavior;
    @Nullable
    BottomSheetBehavior customBehavior;

    private LinearLayout contentArea;

    private LinearLayout drawerContainer;

    private LinearLayout topSection;

    private LinearLayout middleSection;

    private LinearLayout bottomSection;

    BottomDrawerPresenter presenter;

    @Nullable
    BottomDrawerPresenter.DrawerSlideListener slideListener;

    /**
     * The view whose CoordinatorLayout params carry the sheet behavior; its parent is expected to
     * be the CoordinatorLayout itself.
     */
    ViewGroup coordinatorParent;

    public BottomDrawerComponentView(Context context, ViewGroup coordinatorParent) {
        super(context);
        this.coordinatorParent = coordinatorParent;
        init();
    }

    /**
     * Builds no child layout and sets no coordinatorParent; only the other constructor runs init.
     */
    public BottomDrawerComponentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 建立中堅位置的 layout
     */
    private void createMiddleSection() {
        // Index 2 places this section last, below the bottom section, so the container's visual
        // order is top, bottom, middle.
        int index = 2;
        middleSection = new LinearLayout(getContext());
        middleSection.setOrientation(VERTICAL);
        drawerContainer.addView(middleSection, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 建立分隔線
     */
    private void createDivider() {
        // The divider is one raw pixel tall rather than one dp, and its zero margins leave it at
        // full width.
        int dividerHeight = 1;
        View divider = new View(getContext());
        divider.setBackgroundResource(2131099724);
        DarkModeManager.INSTANCE.bindView(divider,
                new BackgroundDrawableState(divider, getContext().getResources().getDrawable(2131101988)));
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        dividerParams.leftMargin = ScreenUtil.dpToPx(0f);
        dividerParams.rightMargin = ScreenUtil.dpToPx(0f);
        addView(divider, dividerParams);
    }

    /**
     * 建立內容 view 的 layout
     */
    private void createContainer() {
        drawerContainer = new LinearLayout(getContext());
        drawerContainer.setBackgroundResource(2131232222);
        DarkModeManager.INSTANCE.bindView(drawerContainer,
                new BackgroundDrawableState(drawerContainer, getContext().getResources().getDrawable(2131232223)));
        drawerContainer.setOrientation(VERTICAL);
        addView(drawerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // This order matters. Each section is added at a fixed index, and ViewGroup throws when
        // the index exceeds the current child count, so the middle section (index 2) can only
        // follow the other two.
        createTopSection();
        createBottomSection();
        createMiddleSection();
    }

    private void createContentArea() {
        contentArea = new LinearLayout(getContext());
        contentArea.setBackgroundColor(getResources().getColor(2131101801));
        contentArea.setOrientation(VERTICAL);
        addView(contentArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Keeps the sheet's peek height in step with the content area, so the collapsed sheet
        // shows exactly the content plus any extra room.
        contentArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
                // When mIsCarPool is 4, the peek height is reset on every layout pass. For other
                // orders it is reset only when the content height actually changed, which avoids
                // needless behavior updates.
                if (order != null && order.mIsCarPool == 4) {
                    if (order.getStatusCode() == 2) {
                        int padding = (int) getContext().getResources().getDimension(2131165646);
                        int buttonHeight = ScreenUtil.dpToPx(60f);
                        int otherHeight = ScreenUtil.dpToPx(40f);
                        if (sheetBehavior != null) {
                            // Example: content measured at 200 px on a 2x screen with a 20 px
                            // padding dimension gives 200 + 120 + 30 + 80 = 430 px.
                            sheetBehavior.setPeekHeight(v.getMeasuredHeight() + buttonHeight + (int) (padding * 1.5) + otherHeight);
                        }
                    } else {
                        if (sheetBehavior != null) {
                            sheetBehavior.setPeekHeight(v.getMeasuredHeight());
                        }
                    }
                } else {
                    if (Math.abs(oldBottom - oldTop) != Math.abs(bottom - top)) {
                        if (sheetBehavior != null) {
                            sheetBehavior.setPeekHeight(v.getMeasuredHeight());
                        }
                    }
                }
            }
        });
    }

    private void createTopSection() {
        int index = 0;
        topSection = new LinearLayout(getContext());
        topSection.setOrientation(VERTICAL);
        drawerContainer.addView(topSection, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void createBottomSection() {
        int index = 1;
        bottomSection = new LinearLayout(getContext());
        bottomSection.setOrientation(VERTICAL);
        drawerContainer.addView(bottomSection, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void attachBehavior() {
        if (coordinatorParent != null && coordinatorParent.getLayoutParams() != null) {
            // Gravity is cleared because the behavior positions the child itself; detachBehavior
            // and setSlideable(false) restore BOTTOM when the behavior is removed.
            if (coordinatorParent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {  // 取得 root view 的 layout param
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) coordinatorParent.getLayoutParams();
                layoutParams.gravity = Gravity.NO_GRAVITY;
                customBehavior = new MyBottomSheetBehavior();
                layoutParams.setBehavior(customBehavior); // 設置BottomSheetBehavior
            }
        } else {
            Log.e(TAG, "CoordinatorLayout not found");
        }

        // BottomSheetBehavior.from requires the params to be CoordinatorLayout.LayoutParams
        // holding a BottomSheetBehavior. The block above supplies that, so this call returns
        // customBehavior.
        sheetBehavior = BottomSheetBehavior.from(coordinatorParent);
        // Not hideable, so dragging down cannot hide the sheet; the lowest it settles is the peek
        // height.
        sheetBehavior.setHideable(false);
        // The initial peek height may be 0 if the content area has not been measured yet; the
        // layout listener corrects it once layout runs.
        sheetBehavior.setPeekHeight(contentArea.getMeasuredHeight());
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the settled expanded and collapsed states are reported to the presenter;
                // dragging and settling states are ignored.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    presenter.postDrawerState(true);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    presenter.postDrawerState(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // Tells the CoordinatorLayout that the sheet moved, so views that depend on it
                // through their own behaviors can reposition on every slide frame.
                if (coordinatorParent.getParent() instanceof CoordinatorLayout) {  // 取得 root view 的parent
                    ((CoordinatorLayout) coordinatorParent.getParent()).dispatchDependentViewsChanged(coordinatorParent);
                }
                if (slideListener != null) {
                    slideListener.onSlide(slideOffset);
                }
            }
        });
    }

    private void detachBehavior() {
        // Both behavior fields are cleared only when the params are CoordinatorLayout params. The
        // slide listener is dropped whenever the parent has any params.
        if (coordinatorParent != null && coordinatorParent.getLayoutParams() != null) {
            if (coordinatorParent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {  // 取得 root view 的 layout param
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) coordinatorParent.getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.setBehavior(null); // 設置BottomSheetBehavior
                sheetBehavior = null;
                customBehavior = null;
            }
            slideListener = null;
        }
    }

    private void init() {
        setId(2131302148);
        this.setOrientation(VERTICAL);
        createContentArea();
        createDivider();
        createContainer();
        setBackgroundResource(2131232224);
        GradientDrawableHelper.fixViewBackground(this);
        Drawable dark = getContext().getResources().getDrawable(2131232225);
        GradientDrawableHelper.fixDrawable(dark);
        DarkModeManager.INSTANCE.bindView(this,
                new BackgroundDrawableState(this, dark));
    }

    public void setMiddleView(View view) {
        middleSection.removeAllViews();
        middleSection.addView(view);
    }

    public void setTopView(View view) {
        topSection.removeAllViews();
        topSection.addView(view);
    }

    public void setBottomView(View view) {
        bottomSection.removeAllViews();
        bottomSection.addView(view);
    }

    public void collapseSheet() {
        // The state change is posted so it runs after pending layout. The null check is repeated
        // inside because detaching can clear sheetBehavior before the runnable runs.
        if (sheetBehavior != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (sheetBehavior == null) {
                        return;
                    }
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
        }
    }

    public void expandSheet() {
        if (sheetBehavior != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (sheetBehavior == null) {
                        return;
                    }
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }

    /**
     * Returns false when no behavior is attached, so a pull toggle then calls expandSheet, which
     * does nothing without a behavior.
     */
    public boolean getCurrentOpenState() {
        return sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Returns 0 without a behavior, which the presenter treats the same as an unset peek height.
     */
    public int getPeekHeight() {
        if (sheetBehavior != null) {
            return sheetBehavior.getPeekHeight();
        }
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachBehavior();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachBehavior();
    }

    public void setPeekHeight(int otherHeight) {
        if (sheetBehavior != null) {
            sheetBehavior.setPeekHeight(otherHeight);
        }
    }

    /**
     * Only the params change here; sheetBehavior keeps its reference. With the behavior removed,
     * the child is laid out by bottom gravity and no sheet drag handling applies.
     */
    public void setSlideable(boolean slideable) {
        if (coordinatorParent != null && coordinatorParent.getLayoutParams() != null) {
            if (coordinatorParent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {  // 取得 root view 的 layout param

                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) coordinatorParent.getLayoutParams();
                if (slideable) {
                    layoutParams.gravity = Gravity.NO_GRAVITY;
                    layoutParams.setBehavior(customBehavior); // 設置BottomSheetBehavior
                } else {
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.setBehavior(null); // 設置BottomSheetBehavior
                }

            }
        }
    }

    public void addContentView(View subView) {
        contentArea.addView(subView);
    }

    public void clearMiddleView() {
        middleSection.removeAllViews();
    }

    public void removeContentView(View subView) {
        contentArea.removeView(subView);
    }

    /**
     * Top of the sheet child in pixels at its first layout with a non-zero top; it stays 0 until
     * then.
     */
    private int childTop;

    @Override
    public BottomDrawerComponentView getView() {
        return this;
    }

    public void setOnDrawerSlideListener(BottomDrawerPresenter.DrawerSlideListener listener) {
        slideListener = listener;
    }

    public void setPresenter(BottomDrawerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Installed by attachBehavior; adds a one-time report of where the sheet was first laid out.
     */
    private class MyBottomSheetBehavior extends BottomSheetBehavior {
        @Override
        public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {

            super.onLayoutChild(parent, child, layoutDirection);
            // Runs once, after the top first becomes non-zero. While the top is still 0, the check
            // repeats on each layout pass.
            if (childTop == 0) {
                if (coordinatorParent.getParent() instanceof CoordinatorLayout) {  // 取得 root view 的parent
                    ((CoordinatorLayout) coordinatorParent.getParent()).dispatchDependentViewsChanged(coordinatorParent);
                }
                childTop = child.getTop();
                if (slideListener != null) {
                    slideListener.onStateChanged(childTop);
                }
            }
            // Returning true tells CoordinatorLayout that this behavior handled the child's
            // layout, which the call to super has already done.
            return true;
        }
    }
}
