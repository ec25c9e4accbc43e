/*
 * Binds one detailed check result to a card with a title bar, coloured title and subtitle, HTML
 * content, an optional action button and an optional explanation popup. inflate finds the views
 * once, routes clicks from the icon, popup and button to this holder, and registers a combined
 * dark-mode action for the card backgrounds. refresh styles the card by mItemStatus, applies the
 * item's colours, registers per-view theme actions, closes the popup and starts a staggered entry
 * animation. It also stores the item and the popup layout as view tags, and onClick reads them
 * back, so clicks depend on refresh having run for the current item.
 */
package com.didiglobal.driver.gsui.statedetected.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.darkmode.DarkModeManager;

import listitem.ListItem;

import app.view.state.BackgroundColorState;
import app.view.state.BackgroundOverlayState;
import app.view.state.TextColorState;

import com.didi.sdk.util.ResourceUtils;
import com.didiglobal.driver.core.support.manager.SchemeRouter;
import com.didiglobal.driver.gsui.statedetected.StateDetectActivity;
import com.didiglobal.driver.gsui.statedetected.StateDetectResult;
import com.didiglobal.driver.main.HomePageActivity;
import com.didiglobal.driver.util.HtmlTextUtils;

import java.util.Arrays;

import me.prinevio.easyadapterlib.base.BaseEasyViewHolder;

import app.ui.util.ScreenUtil;

public class DetectedResultExceptionViewHolder extends BaseEasyViewHolder<StateDetectResult.DetailItem> implements View.OnClickListener {
    private View mOverItemTitleBarView;
    private ImageView mOverItemTitleStatusView;
    private TextView mOverItemTitleView;
    private TextView mOverItemSubTitleView;
    private View mLine;
    private TextView mOverItemContentView;
    private TextView mOverItemButtonView;
    private ImageView mOverItemIconView;
    private TextView mOverItemExplainView;
    private RelativeLayout mOverItemExplainLayout;
    private View mOverItemExceptionLayout;
    /**
     * This is the popup's leftward offset from the info icon, in dp; onClick converts it to
     * pixels.
     */
    private static final int DP_80 = 80;
    /**
     * When the action button opens this URL, the activity is marked as returning from settings.
     */
    public static final String SCHEME_UNIDRIVER_MODE_SETTING_URL = "unidriver://modesetting";
    /**
     * Popup toggle state is kept per holder and is reset when the holder is bound to another
     * item.
     */
    private boolean mIsNeedShow = true;

    private static int count;

    public DetectedResultExceptionViewHolder(Context context, View itemView, RecyclerView parent) {
        super(context, itemView, parent);
    }

    @Override
    public void inflate() {
        mOverItemTitleBarView = itemView.findViewById(R.id.titlebar_overitem);
        mOverItemTitleStatusView = itemView.findViewById(R.id.iv_overitem_title_status);
        mOverItemTitleView = itemView.findViewById(R.id.tv_overitem_title_text);
        mOverItemSubTitleView = itemView.findViewById(R.id.tv_overitem_sub_title_text);
        mLine = itemView.findViewById(R.id.line);
        mOverItemContentView = itemView.findViewById(R.id.tv_overitem_content);
        mOverItemButtonView = itemView.findViewById(R.id.tv_overitem_button);
        mOverItemIconView = itemView.findViewById(R.id.iv_overitem_icon);
        mOverItemExplainLayout = itemView.findViewById(R.id.rl_overitem_explain_layout);
        mOverItemExplainView = itemView.findViewById(R.id.tv_overitem_explain);
        mOverItemExceptionLayout = itemView.findViewById(R.id.rl_overitem_exception_layout);
        // One listener serves all three views, and onClick tells them apart by view id.
        mOverItemIconView.setOnClickListener(this);
        mOverItemExplainLayout.setOnClickListener(this);
        mOverItemButtonView.setOnClickListener(this);

        // 使用DarkModeManager注册父布局容器
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        
        // 使用DarkModeManager.combineActions合并多个适配动作
        DarkModeManager.ThemeAction[] actions = {
            new BackgroundColorState(itemView.findViewById(R.id.rl_overitem_title_group), mContext.getColor(R.color.status_detection_detail_bg)),
            new BackgroundOverlayState(mOverItemButtonView, mContext.getDrawable(R.drawable.btn_overitem_bg_dark)),
            new BackgroundColorState(mOverItemExceptionLayout, mContext.getColor(R.color.status_detection_detail_bg))
        };
        // The three background actions are merged into one, so the card needs a single
        // registration on itemView instead of one per child.
        DarkModeManager.ThemeAction combinedAction = DarkModeManager.combineActions(Arrays.asList(actions));
        darkModeManager.registerView(itemView, combinedAction, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag is the DetailItem stored by refresh, which sets it only when the item has both a
        // button title and a URL, the only case in which the button is visible.
        if (id == R.id.tv_overitem_button) {
            StateDetectResult.DetailItem subData = (StateDetectResult.DetailItem) v.getTag();
            if (subData == null) {
                return;
            }
            // This URL is handled here instead of routed. Inside StateDetectActivity it opens
            // HomePageActivity and finishes the detection screen; in any other context the tap
            // does nothing, because the return skips routing either way.
            if ("function://chuche".equals(subData.mUtilUrl)) {
                if (mContext instanceof StateDetectActivity) {
                    // 页面跳转
                    mContext.startActivity(new Intent(mContext, HomePageActivity.class));
                    ((StateDetectActivity) mContext).finish();
                }
                return;
            }
            // Every other URL goes to SchemeRouter with the item's type and empty strings for the
            // two middle arguments.
            SchemeRouter.getInstance().openWebOrFallback(mContext, subData.mUtilType, "", "", subData.mUtilUrl);
            // Both settings-style URLs mark the activity as returning from settings; this runs
            // after routing, and only when the context is StateDetectActivity.
            if (SCHEME_UNIDRIVER_MODE_SETTING_URL.equals(subData.mUtilUrl) || "UIApplicationOpenSettingsURLString".equals(subData.mUtilUrl)) {
                if (mContext instanceof StateDetectActivity) {
                    ((StateDetectActivity) mContext).setReturningFromSettings(true);
                }
            }
        } else if (id == R.id.iv_overitem_icon) {
            // The tag is the explanation popup layout set in refresh, and mIsNeedShow decides
            // whether this tap opens or closes it.
            RelativeLayout layout = (RelativeLayout) v.getTag();
            if (mIsNeedShow) {
                // The popup's left margin is the icon's left edge moved 80dp further left; e.g.
                // icon left 300px on a 2x screen gives 300 - 160 = 140px, and the result goes
                // negative when the icon is within 80dp of its parent's left edge.
                int l = v.getLeft();
                l = l - ScreenUtil.dpToPx(DP_80);
                RelativeLayout.LayoutParams parentParam = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                // The margin is written into the popup's existing params, and the visibility
                // change on the next line requests the layout that applies it.
                parentParam.setMargins(l, 0, 0, 0);
                layout.setVisibility(View.VISIBLE);
                mIsNeedShow = false;
            } else {
                layout.setVisibility(View.GONE);
                mIsNeedShow = true;
            }
        } else if (id == R.id.rl_overitem_explain_layout) {
            // Closing the popup by tapping it also resets the flag, so the next icon tap opens it
            // again instead of trying to close it.
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
                mIsNeedShow = true;
            }

        }


    }

    @Override
    public void refresh(ListItem<StateDetectResult.DetailItem> data) {
        // Nothing is reset when data or context is missing, so the card keeps the previous bind's
        // content.
        if (data == null || data.getData() == null || mContext == null) {
            return;
        }
        StateDetectResult.DetailItem item = data.getData();
        mOverItemTitleView.setText(item.mTitle);
        // The title bar, status icon and divider are reset to the neutral look first. Only
        // statuses 1 and 2 change them below, so any other value shows a plain title bar with no
        // status icon.
        mOverItemTitleStatusView.setVisibility(View.GONE);
        mOverItemTitleBarView.setBackgroundResource(R.color.titlebar_overitem_normal);
        mLine.setVisibility(View.GONE);

        // Status 1 gets the success drawable and dark overlay on the title bar. Status 2 shows the
        // divider and failure icon and registers background colours for the divider and title bar.
        if (item.mItemStatus == 1 || item.mItemStatus == 2) {
            mOverItemTitleStatusView.setImageResource(item.mItemStatus == 1 ?
                    R.drawable.item_detail_success : R.drawable.item_detail_fail);
            if (item.mItemStatus == 1) {
                mOverItemTitleBarView.setBackgroundResource(R.drawable.titlebar_overitem_success);
                // 使用DarkModeManager注册背景
                DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
                DarkModeManager.ThemeAction successTitleBarBgAction = new BackgroundOverlayState(mOverItemTitleBarView,
                    mContext.getDrawable(R.drawable.titlebar_overitem_success_dark));
                darkModeManager.registerView(mOverItemTitleBarView, successTitleBarBgAction, true);
                
                // 使用DarkModeManager.bindView随主题切换图标
                darkModeManager.bindView(mOverItemTitleStatusView, new DarkModeManager.ThemeAction() {
                    @Override
                    public void deactivate() {
                        mOverItemTitleStatusView.setImageResource(R.drawable.item_detail_success);
                    }
                    
                    @Override
                    public void apply() {
                        mOverItemTitleStatusView.setImageResource(R.drawable.item_detail_success_dark);
                    }
                });
            } else {
                mLine.setVisibility(View.VISIBLE);
                // 使用DarkModeManager注册背景颜色
                DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
                DarkModeManager.ThemeAction lineBgAction = new BackgroundColorState(mLine, mContext.getColor(R.color.status_detection_detail_failed_divider));
                darkModeManager.registerView(mLine, lineBgAction, true);
                DarkModeManager.ThemeAction titleBarBgAction = new BackgroundColorState(mOverItemTitleBarView, mContext.getColor(R.color.status_detection_detail_bg));
                darkModeManager.registerView(mOverItemTitleBarView, titleBarBgAction, true);
                
                // 使用DarkModeManager.bindView随主题切换图标
                darkModeManager.bindView(mOverItemTitleStatusView, new DarkModeManager.ThemeAction() {
                    @Override
                    public void deactivate() {
                        mOverItemTitleStatusView.setImageResource(R.drawable.item_detail_fail);
                    }
                    
                    @Override
                    public void apply() {
                        mOverItemTitleStatusView.setImageResource(R.drawable.item_detail_fail_light);
                    }
                });
            }
            mOverItemTitleStatusView.setVisibility(View.VISIBLE);
        }
        // Item colours are strings for Color.parseColor. A value it rejects, such as "blue-ish",
        // falls back to overitem_title_default, while an empty value keeps whatever colour the
        // view already had.
        if (!TextUtils.isEmpty(item.mTitleColor)) {
            try {
                mOverItemTitleView.setTextColor(Color.parseColor(item.mTitleColor));
            } catch (IllegalArgumentException ignored) {
                mOverItemTitleView.setTextColor(ResourceUtils.getColor(mContext, R.color.overitem_title_default));
            }
        }
        mOverItemSubTitleView.setText(item.mSubtitle);
        // The subtitle uses the same parsing and fallback as the title.
        if (!TextUtils.isEmpty(item.mSubTitleColor)) {
            try {
                mOverItemSubTitleView.setTextColor(Color.parseColor(item.mSubTitleColor));
            } catch (IllegalArgumentException ignored) {
                mOverItemSubTitleView.setTextColor(ResourceUtils.getColor(mContext, R.color.overitem_title_default));
            }
        }
        // HtmlTextUtils turns the item's content into styled text in its default colour.
        mOverItemContentView.setText(HtmlTextUtils.toDefaultColorHtml(item.mContent));
        
        // 验车列表适配深浅色
        // 使用DarkModeManager管理所有列表项的文字颜色
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        DarkModeManager.ThemeAction contentColorAction = new TextColorState(mOverItemContentView, 
            mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mOverItemContentView, contentColorAction, true);
        
        // The registered title and subtitle colours are overitem_txt_success for status 1 and
        // standard_text_1 otherwise, regardless of the item colours parsed above.
        DarkModeManager.ThemeAction titleColorAction = new TextColorState(mOverItemTitleView,
            item.mItemStatus == 1 ? mContext.getColor(R.color.overitem_txt_success) :
                mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mOverItemTitleView, titleColorAction, true);
        
        DarkModeManager.ThemeAction subTitleColorAction = new TextColorState(mOverItemSubTitleView,
            item.mItemStatus == 1 ? mContext.getColor(R.color.overitem_txt_success) :
                mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mOverItemSubTitleView, subTitleColorAction, true);
        
        // The button is hidden first so a recycled holder never shows the previous item's button.
        // It is shown only when both title and URL are non-empty; a title with an empty URL keeps
        // it hidden.
        mOverItemButtonView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.mUtilTitle) && !TextUtils.isEmpty(item.mUtilUrl)) {
            mOverItemButtonView.setVisibility(View.VISIBLE);
            mOverItemButtonView.setText(item.mUtilTitle);
            mOverItemButtonView.setTag(item);
        }
        mOverItemIconView.setVisibility(View.GONE);
        // The popup is closed on every bind and mIsNeedShow is reset, so the first icon tap
        // after recycling shows it.
        mOverItemExplainLayout.setVisibility(View.GONE);
        mIsNeedShow = true;
        // The info icon and its popup text appear only when mSubTutle is non-empty; otherwise both
        // stay hidden.
        if (!TextUtils.isEmpty(item.mSubTutle)) {
            mOverItemIconView.setVisibility(View.VISIBLE);
            mOverItemIconView.setTag(mOverItemExplainLayout);
            mOverItemExplainView.setText(item.mSubTutle);
        }

        Animation showAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_state_detect_content_show);
        // Each row's entry animation is delayed by its list item id times 100 ms; e.g. id 3 starts
        // after 300 ms, which staggers the cards.
        showAnim.setStartOffset(data.getId() * 100);
        itemView.startAnimation(showAnim);
    }
}
