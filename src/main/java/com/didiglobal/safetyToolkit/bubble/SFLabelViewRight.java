/*
 * Renders the bubble's title text and icon from the numeric button status. Each status code
 * selects a string, an icon, a dark-mode icon and a text color, and dark-mode variants are bound
 * unless the subclass uses a custom style. The default-status title can be hidden for good:
 * clicking while it shows hides it and persists a flag. Later updates that produce the same title
 * keep it hidden and skip the view tracking.
 */
package com.didiglobal.safetyToolkit.bubble;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import app.darkmode.DarkModeManager;
import app.ui.util.ScreenUtil;
import app.view.state.BackgroundDrawableState;
import app.view.state.ImageDrawableState;
import app.view.state.TextColorState;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker;

import safetydata.SafetyToolKitDataStore;

import java.util.Arrays;

/**
 * 右侧气泡
 */
public abstract class SFLabelViewRight extends SFBaseView {
    /**
     * Assigned in initViews during the superclass constructor, so it must stay without an
     * initializer, which would reset it to null afterwards.
     */
    protected TextView mTvTitle;
    private ImageView mIvIcon;

    public SFLabelViewRight(Context context) {
        super(context);
    }

    public SFLabelViewRight(Context context, ViewGroup parent, String tag) {
        super(context, parent, tag);
    }

    public abstract boolean isCustomStyle();

    @Override
    protected int getLayoutRes() {
        return 2131493187;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Looked up under rootView, which is the outer parent when the tag constructor received
        // one.
        mTvTitle = rootView.findViewById(R.id.title);
        mIvIcon = rootView.findViewById(2131301589);
    }

    @Override
    protected void updateBubbleStatus(int status) {
        // Skips rendering when either child was not found in the inflated layout.
        if (mTvTitle == null || mIvIcon == null) {
            return;
        }
        String titleStr;
        // These defaults match status 1. Each case overrides title, icon and dark-mode icon, and
        // colorStr changes only for statuses 3 and 4.
        int iconResId = 2131234863;
        int finalDarkMode = 2131234864;
        String colorStr = "#333333";
        switch (status) {
            case 1:
                iconResId = 2131234863;
                finalDarkMode = 2131234864;
                // On the main page, status 1 gets its own string. Elsewhere it uses the same
                // default string as unknown statuses, so the hidden-title rule below applies to
                // it.
                if (SafetyToolKitDataStore.isMainPage()) {
                    titleStr = getContext().getString(2131825613);
                } else {
                    titleStr = getContext().getString(2131823741);
                }
                break;
            case 2:
                titleStr = getContext().getString(2131825612);
                iconResId = 2131234865;
                finalDarkMode = 2131234866;

                break;
            case 3:
            // Statuses 3 and 4 render identically, with colorStr switched to "#FD4949".
            case 4:
                titleStr = getContext().getString(2131825611);
                iconResId = 2131234855;
                finalDarkMode = 2131234856;
                colorStr = "#FD4949";
                break;
            case 5:
                // Statuses 5 and 6 take their title at runtime, from the data store and from prefs
                // respectively, instead of from string resources.
                titleStr = SafetyToolKitDataStore.getStatusTitle();
                iconResId = 2131234857;
                finalDarkMode = 2131234858;
                break;
            case 6:
                titleStr = SafetyToolkitPrefs.getInstance().getBubbleTitle();
                iconResId = 2131234851;
                finalDarkMode = 2131234852;
                break;
            // Any other code falls back to the default title and icons. This includes 0, which is
            // what a button block without a status parses to.
            default:
                titleStr = getContext().getString(2131823741);
                iconResId = 2131234863;
                finalDarkMode = 2131234864;
                break;
        }
        mTvTitle.setText(titleStr);
        mTvTitle.setTextColor(Color.parseColor(colorStr));
        mTvTitle.setBackgroundResource(2131234909);
        // Padding is read after the background is set. Left, top and bottom keep whatever the new
        // background leaves, and only the right side is forced to 30 dp.
        int paddingStart = mTvTitle.getPaddingLeft();
        int paddingTop = mTvTitle.getPaddingTop();
        int paddingBottom = mTvTitle.getPaddingBottom();
        mTvTitle.setPadding(paddingStart, paddingTop, ScreenUtil.dpToPx(30.0F), paddingBottom);
        mIvIcon.setImageResource(iconResId);
        // Custom-style subclasses skip the dark-mode binding. Otherwise dark mode swaps in another
        // background, white text and the finalDarkMode icon.
        if (!isCustomStyle()) {
            DarkModeManager.INSTANCE.bindView(mTvTitle, DarkModeManager.combineActions(Arrays.asList(
             new BackgroundDrawableState(mTvTitle, getContext().getDrawable(2131234910)),
             new TextColorState(mTvTitle, Color.parseColor("#FFFFFF")))));
            DarkModeManager.INSTANCE.bindView(mIvIcon, new ImageDrawableState(mIvIcon, getContext().getDrawable(finalDarkMode)));
        }
        // Example: the user has tapped a bubble showing the default title. A later status 1 update
        // off the main page yields that same title, so it stays hidden and is not tracked. A
        // status 2 update shows its title and is tracked.
        if (SafetyToolkitPrefs.getInstance().isNormalStatusHiddenTitle() &&
         getContext().getString(2131823741).equals(titleStr)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            // 统计气泡展示
            SafetyToolkitTracker.trackBubbleView(status);
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the dialog first, then compares the title currently displayed with the default
        // string.
        super.onClick(view);
        String title = mTvTitle.getText().toString();
        if (getContext().getString(2131823741).equals(title)) {
            mTvTitle.setVisibility(View.GONE);
            // Persisting the flag makes updateBubbleStatus keep the default title hidden from now
            // on.
            SafetyToolkitPrefs.getInstance().setNormalStatusTitleHidden();
        }
    }

    @Override
    public abstract View getView();
}
