/*
 * Base for full-screen popups anchored at the bottom of the screen. Subclasses supply a layout and
 * a readiness check. showWithType() inflates a container, optionally wraps the inner view, creates
 * an AnimatedPopupWindow around it and shows it against the Activity's decor view. The static slot
 * in PopupHolder keeps one popup shown at a time: showing a new one dismisses the previous holder,
 * and the window's dismiss listener clears the slot. dismiss() goes through the window's animated
 * close, and when deferred is set, show only calls onDeferredShow().
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.widget.PopupWindowCompat;

import com.didi.global.globaluikit.callback.AntiShakeClickListener;

import app.navbar.NavigationBarUtil;

public abstract class BasePopup {

    /**
     * Set true only after showAtLocation succeeds, and set false at the start of dismiss(), before
     * the animated close finishes.
     */
    protected boolean showing;
    protected Context context;
    protected View innerView;
    protected boolean deferred = false;
    private LinearLayout contentView;
    private RelativeLayout wrapperLayout;
    private AnimatedPopupWindow popupWindow;
    private DismissCallback dismissListener;
    private boolean dismissOnClick;
    private boolean cancelable;
    private boolean wrapContent;

    private AntiShakeClickListener clickListener;

    public BasePopup(Context context){
        this.context = context;
    }

    /**
     * Each call inflates a fresh container, and a fresh inner view when getLayoutId() is non-zero.
     * With wrapContent, the inner view sits inside a full-width, wrap-height RelativeLayout
     * centered horizontally; otherwise it is added directly to the container.
     */
    private void buildContent() {
        contentView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_popup_container, null);
        if(getLayoutId() != 0)
            innerView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        if(innerView != null) {
            if (wrapContent) {
                wrapperLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                wrapperLayout.addView(innerView, layoutParams);
                contentView.addView(wrapperLayout);
            } else {
                contentView.addView(innerView);
            }
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract boolean isReadyToShow();

    /**
     * Clears the flag first, so isShowing() reports false at once even though the window closes
     * about 250 ms later; before any window exists, only the flag changes.
     */
    public void dismiss() {
        showing = false;
        if(popupWindow == null)
            return;
        popupWindow.animateDismiss();

    }

    /**
     * Searches the current container, so it returns null until buildContent() has run inside
     * showWithType().
     */
    protected <T extends View> T findView(@IdRes int id) {
        if(contentView == null)
            return null;
        return contentView.findViewById(id);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * True only while both this popup's flag and the underlying window report shown.
     */
    public boolean isShowing() {
        if(popupWindow == null)
            return false;
        return showing && popupWindow.isShowing();
    }

    /**
     * Stored so that a window created later receives it, and also pushed to any existing window.
     */
    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
        if(popupWindow != null){
            popupWindow.setDismissListener(dismissListener);
        }
    }

    /**
     * Has no effect before the window is created.
     */
    public void setFocusable(boolean focusable){
        if(popupWindow == null)
            return;
        popupWindow.setFocusable(focusable);
    }

    protected abstract void onDeferredShow();

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public void setWrapContent(boolean wrapContent) {
        this.wrapContent = wrapContent;
    }

    public void setClickListener(AntiShakeClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void show() {
        showWithType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }
    /**
     * The Activity and already-showing checks come before deferral. Content is built before
     * isReadyToShow(), so subclasses can inspect their views through findView, and the window is
     * created only once they report ready.
     */
    public void showWithType(int type)
    {
        Activity activity = null;
        if(context instanceof Activity)
            activity = (Activity)context;
        if(activity == null || activity.isFinishing())
            return;
        if(showing)
            return;
        if(deferred) {
            onDeferredShow();
            return;
        }
        buildContent();
        if(!isReadyToShow())
            return;
        // The outer container view; with dismissOnClick set, a tap passes to clickListener first
        // and then dismisses the popup.
        View dismissView = findView(R.id.container_popup);
        if(dismissOnClick){
            dismissView.setOnClickListener(new AntiShakeClickListener() {
                @Override
                public void onAntiShakeClick(View v) {
                    if (clickListener != null){
                        clickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        // isCancelable() becomes animateOnDismiss, so for a non-cancelable popup the window
        // ignores its own dismiss() calls, while this class's dismiss() still closes it through
        // animateDismiss().
        popupWindow = new AnimatedPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, innerView, context, isCancelable(), dismissListener);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if(innerView != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.didi_slide_in_bottom);
            innerView.setAnimation(animation);
        }
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs after popupWindow is assigned, because setFocusable returns early while it is null.
        setFocusable(true);
        PopupWindowCompat.setWindowLayoutType(popupWindow, type);
        try {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 0);
            // On devices with a navigation bar, the inner view's bottom margin grows by the bar
            // height; the addition happens again on every show of the same view.
            if (NavigationBarUtil.hasNavigationBar(activity)) // 设置全面屏的底部间距
            {
                ViewGroup.LayoutParams lp = innerView.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) innerView.getLayoutParams();
                    params.bottomMargin += NavigationBarUtil.getNavigationBarHeight(activity); // 调整距底部高度
                    innerView.setLayoutParams(params);
                } else if(lp instanceof RelativeLayout.LayoutParams){
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) innerView.getLayoutParams();
                    params.bottomMargin += NavigationBarUtil.getNavigationBarHeight(activity); // 调整距底部高度
                    innerView.setLayoutParams(lp);
                }
            }
            showing = true;
            // The slot is handed over on conflict: a different holder is dismissed and replaced,
            // while a popup that already holds it keeps it.
            if(PopupHolder.current == null)
            {
                PopupHolder.current = this;
            }else if(PopupHolder.current != this)
            {
                PopupHolder.current.dismiss();
                PopupHolder.current = this; // 保持互斥
            }
        }catch (Exception e)
        {
            // If showing throws, the flag stays false and the slot is untouched, but popupWindow
            // stays assigned.
            e.printStackTrace();
        }
        // Registered after showing, so this replaces any earlier window dismiss listener; it
        // clears the current slot only while this popup still holds it and is not showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 清除互斥
                if (PopupHolder.current == BasePopup.this && !isShowing())
                    PopupHolder.current = null;
            }
        });
    }
}
