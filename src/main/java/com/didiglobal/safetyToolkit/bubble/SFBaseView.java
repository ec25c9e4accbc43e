/*
 * Base for a clickable bubble button. During construction it inflates the subclass layout, hides
 * the container and makes itself the container's click listener. It then shows or hides the
 * container as BubbleButtonState updates arrive through updateBubble. Subclasses supply the
 * layout, the page id used for tracking and the rendering of a status code. A click opens either a
 * one-time guide dialog or the toolkit dialog on the current top activity, chosen by a persisted
 * guide flag. The toolkit dialog instance is cached in the view and reused across clicks.
 */
package com.didiglobal.safetyToolkit.bubble;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker;
import com.didiglobal.safetyToolkit.model.BubbleButtonState;

import app.proxy2.DriverUiProxy;
import app.driver.proxy.ActivityRouter;

/**
 * 气泡按钮基类
 */
public abstract class SFBaseView extends FrameLayout implements SFBubbleView, View.OnClickListener {

    /**
     * Container that visibility and click handling act on. It is this view, or the caller's parent
     * when the tag constructor gets a non-null parent.
     */
    protected View rootView;

    protected abstract String getPageId();

    protected abstract void updateBubbleStatus(int status);

    protected abstract int getLayoutRes();

    private DialogFragment dialogFragment;

    public SFBaseView(Context context) {
        super(context);
        initView(context, this);
    }

    public SFBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, this);
    }

    public SFBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, this);
    }

    /**
     * 初始化气泡的内部容器
     */
    private void initView(Context context, ViewGroup parent){
        // Set before inflating because initViews and subclass overrides look up children through
        // rootView.
        rootView = parent;

        // getLayoutRes and initViews run from the superclass constructor, before subclass field
        // initializers. Subclass fields assigned in initViews must therefore have no initializer,
        // or they are reset once the superclass constructor returns.
        int layoutRes = getLayoutRes();
        if (layoutRes == 2131493186 ||
         layoutRes == 2131493187) {
            inflateLayout(context, layoutRes, parent);
        } else {
            inflate(context, layoutRes, parent);
        }

        initViews();
    }

    private void inflateLayout(Context context, int layoutRes, ViewGroup parent) {
        inflate(context, layoutRes, parent);
    }

    /**
     * 使用此方法添加子View需要加入到rootView中（非本View）
     * @param context
     * @param parent       SFBaseView的外部容器
     * @param tag          标记名，未使用
     */
    public SFBaseView(Context context, ViewGroup parent, String tag) {
        super(context);
        // A null parent falls back to this view, as in the other constructors. Otherwise the
        // layout goes into parent, and visibility and clicks are applied to parent rather than to
        // this view.
        initView(context, parent == null ? this : parent);
    }

    protected void initViews() {
        // Starts hidden until an update arrives whose display value is 1.
        rootView.setVisibility(GONE);
        rootView.setOnClickListener(this);
    }

    protected void setViewVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 更新气泡
     * @param state
     */
    @Override
    public void updateBubble(BubbleButtonState state) {
        // A null state leaves both visibility and content unchanged.
        if (state == null) {
            return;
        }
        // Status is rendered only when the bubble will be shown, so a hidden bubble keeps its
        // previous content.
        if (state.isDisplayed()) {
            updateBubbleStatus(state.getButtonStatus());
        }
        setViewVisible(state.isDisplayed());
    }

    @Override
    public void onClick(View view) {
        // The guide flag is persisted and showGuideDialog clears it. The guide therefore opens on
        // at most one click that reaches a FragmentActivity, and later clicks open the toolkit
        // dialog.
        if (SafetyToolkitPrefs.getInstance().shouldShowSafetyToolKitGuide()) {
            showGuideDialog(ActivityRouter.getInstance().getTopActivity());
        } else {
            showDialog(ActivityRouter.getInstance().getTopActivity());
        }
    }

    /**
     * 显示快捷气泡打引导用户生成的页面
     */
    private void showGuideDialog(Activity topActivity) {
        // If the top activity is null or not a FragmentActivity, nothing happens and the guide
        // flag stays set, so the next click tries again.
        if (topActivity instanceof FragmentActivity) {
            DialogFragment guideDialog = DriverUiProxy.getInstance().getBubbleDialog();
            // The flag below is cleared even when no guide dialog is provided.
            if (guideDialog != null) {
                guideDialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "SfToolkitGuideDialog");
            }
            // 取消展示引导气泡入口
            SafetyToolkitPrefs.getInstance().disableSafetyToolKitGuide();
        }
    }

    /**
     * 显示工具箱弹窗
     */
    private void showDialog(Activity topActivity) {
        if (topActivity instanceof FragmentActivity) {
            // Fetched lazily and kept for the life of this view. If the provider returns null, the
            // lookup is retried on the next click.
            if (dialogFragment == null) {
                dialogFragment = DriverUiProxy.getInstance().getDialogFragment();
            }
            if (dialogFragment != null) {
                // A second click while the dialog is added or showing does nothing and skips the
                // click tracking and record report.
                if (dialogFragment.isAdded() || (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing())) {
                    return;
                }
                // showNow commits the transaction immediately, so isAdded is already true if the
                // bubble is clicked again before the dialog closes.
                dialogFragment.showNow(((FragmentActivity)topActivity).getSupportFragmentManager(), "SfToolkitDialog");
            }
            // Tracking and the record report run whenever the top activity is a FragmentActivity,
            // including when no dialog fragment could be obtained.
            SafetyToolkitTracker.trackToolkitButtonClick(getPageId());
            VelveBexApi.reportDriverRecord("", "", 2);
        }
    }

    @Override
    public abstract View getView();
}
