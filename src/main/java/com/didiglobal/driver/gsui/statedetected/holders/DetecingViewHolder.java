package com.didiglobal.driver.gsui.statedetected.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.darkmode.DarkModeManager;

import listitem.ListItem;

import app.view.state.BackgroundColorState;
import app.view.state.TextColorState;

import com.didiglobal.driver.gsui.statedetected.StateDetectResult;

import me.prinevio.easyadapterlib.base.BaseEasyViewHolder;

public class DetecingViewHolder extends BaseEasyViewHolder<StateDetectResult.SubItem> {
    /**
     * These are the mCheckStatus values refresh handles; any other value leaves the row neutral,
     * with the flag still showing the previous bind's text.
     */
    public static final int TODO = 0;
    public static final int DOING = 1;
    public static final int DONE = 2;

    private TextView mStatusItemNameView;
    private TextView mStatusItemFlagView;
    private ImageView mStatusItemIConView;
    private ProgressBar mProgressBar;

    public DetecingViewHolder(Context context, View itemView, RecyclerView parent) {
        super(context, itemView, parent);
    }

    @Override
    public void inflate() {
        // refresh reads these fields without checking them, so it depends on inflate having run
        // first.
        mStatusItemNameView = itemView.findViewById(R.id.tv_status_item_name);
        mStatusItemFlagView = itemView.findViewById(R.id.tv_status_item_flag);
        mStatusItemIConView = itemView.findViewById(R.id.iv_status_item_done);
        mProgressBar = itemView.findViewById(R.id.pb_detecting);

        // 使用DarkModeManager注册父布局容器
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        
        // 设置背景颜色
        DarkModeManager.ThemeAction bgAction = new BackgroundColorState(
            mItemView, mContext.getColor(R.color.status_detection_detail_bg));
        // The row background and flag colour do not depend on the item, so they are registered
        // once per holder here rather than on every bind.
        darkModeManager.registerView(mItemView, bgAction, true);
        
        // 设置标签颜色
        DarkModeManager.ThemeAction statusNameAction = new TextColorState(
            mStatusItemFlagView, mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mStatusItemFlagView, statusNameAction, true);
    }

    @Override
    public void refresh(ListItem<StateDetectResult.SubItem> data) {
        // A missing item or context returns before the reset below, so the row keeps whatever the
        // previous bind showed.
        if (data == null || data.getData() == null || mContext == null) {
            return;
        }
        StateDetectResult.SubItem subData = data.getData();
        mStatusItemFlagView.setVisibility(View.VISIBLE);
        mStatusItemIConView.setVisibility(View.GONE);
        // An empty name keeps the previous text instead of clearing it.
        if (!TextUtils.isEmpty(subData.mName)) {
            mStatusItemNameView.setText(subData.mName);
        }
        // 初始化各个元素的深浅色适配
        // 使用DarkModeManager管理文字颜色
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        DarkModeManager.ThemeAction statusNameAction = new TextColorState(
            mStatusItemNameView, mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mStatusItemNameView, statusNameAction, true);
        
        // 设置进度环深浅色
        mProgressBar.setVisibility(View.GONE);
        // deactivate (day) sets the normal spinner drawable and apply the dark one; the spinner is
        // hidden first and only DOING shows it again.
        darkModeManager.registerView(mProgressBar, new DarkModeManager.ThemeAction() {
            @Override
            public void deactivate() {
                mProgressBar.setIndeterminateDrawable(mContext.getDrawable(R.drawable.pb_detecting));
            }
            
            @Override
            public void apply() {
                mProgressBar.setIndeterminateDrawable(mContext.getDrawable(R.drawable.pb_detecting_dark));
            }
        }, true);
        
        // data.getData() is the same object as subData, so this reads the status of the item just
        // bound.
        switch (data.getData().mCheckStatus) {
            case TODO:
                mStatusItemFlagView.setText(R.string.status_detect_item_status_todo);
                break;
            case DONE:
                mStatusItemFlagView.setVisibility(View.GONE);
                mStatusItemIConView.setVisibility(View.VISIBLE);
                // mStatus 0 uses the svg_status_item_true pair and any other value the
                // item_detail_success pair; in each case deactivate restores the light drawable
                // set just before and apply swaps in the dark one, e.g. DONE with mStatus 3 shows
                // item_detail_success, then item_detail_success_dark under apply.
                if (subData.mStatus == 0) {
                    // 初始化正确icon
                    mStatusItemIConView.setImageResource(R.drawable.svg_status_item_true_light);
                    // 使用DarkModeManager.bindView随主题切换图标
                    darkModeManager.bindView(mStatusItemIConView, new DarkModeManager.ThemeAction() {
                        @Override
                        public void deactivate() {
                            mStatusItemIConView.setImageResource(R.drawable.svg_status_item_true_light);
                        }
                        
                        @Override
                        public void apply() {
                            mStatusItemIConView.setImageResource(R.drawable.svg_status_item_true_dark);
                        }
                    });
                } else {
                    mStatusItemIConView.setImageResource(R.drawable.item_detail_success);
                    // 使用DarkModeManager.bindView随主题切换图标
                    darkModeManager.bindView(mStatusItemIConView, new DarkModeManager.ThemeAction() {
                        @Override
                        public void deactivate() {
                            mStatusItemIConView.setImageResource(R.drawable.item_detail_success);
                        }
                        
                        @Override
                        public void apply() {
                            mStatusItemIConView.setImageResource(R.drawable.item_detail_success_dark);
                        }
                    });
                }
                break;
            case DOING:
                // The icon stays hidden from the reset above, so only the spinner replaces the
                // flag.
                mStatusItemFlagView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
