/*
 * Bottom popup with one wheel and a title bar, configured through setters before it is shown.
 * setWheelData keeps two index-aligned lists: mWheelListData, whose items are returned to callers,
 * and mWheelListDataShow, which the wheel displays and which may wrap each item in a prefix and
 * suffix. The adapter overload builds both from the adapter's texts and keeps the adapter to
 * supply result objects. initView loads the display list, applies a valid last selection and wires
 * the title bar, and confirm reports the index and either the adapter item or the raw string
 * before dismissing.
 */
package com.didi.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;
import com.didi.sdk.view.wheel.Wheel;

import java.util.ArrayList;
import java.util.List;

public class SimpleWheelPopup extends SimplePopupBase {
    // 取消按钮点击事件
    private View.OnClickListener mCancelListener;
    // 确定按钮点击事件
    private View.OnClickListener mConfirmListener;
    // 滚轮适配器
    private WheelAdapter mAdapter;
    // 上次选中的索引
    private int mLastSelected = -1;
    // 视图中的滚轮
    private Wheel mWheel;
    // 标题栏
    private CommonPopupTitleBar mTitleBar;
    // 标题栏中的文字
    private String mStrTitle;
    // 消息
    private String mStrMessage;
    // 底部选取器选中后的回调
    private WheelSelectListener mOnSelectListener;
    // 底部选择器显示的数据用于返回给用户的数据
    private List<String> mWheelListData;
    // 底部选择器显示的数据，与mWheelListData同样的数据集,有特殊显示需求时使用
    private List<String> mWheelListDataShow;
    // 左侧文字
    private String mLeftText;
    // 右侧文字
    private String mRightText;

    // 获取有效的上次选中索引，无效时返回-1
    private int getLastSelect() {
        // The stored value is valid only inside the raw list's range; for example, with five
        // items, 4 is kept while 5 or -1 give -1.
        if (mWheelListData != null && mLastSelected >= 0 && mLastSelected < mWheelListData.size()) {
            return mLastSelected;
        }
        return -1;
    }

    // 设置默认选项卡
    private void setDefaultSelect() {
        // A last selection outside the range is ignored and leaves the wheel's selection
        // untouched.
        if (getLastSelect() > -1) {
            if (mWheel != null) {
                mWheel.setSelectedIndex(mLastSelected);
            }
        }
    }

    public interface WheelSelectListener {
        void onSelect(int index, Object result);
    }

    public interface WheelAdapter {
        int getCount();
        String getItemText(int position);
        Object getItem(int position);
    }

    // 返回一个选中的索引位置
    public int getSelectedIndex() {
        // Before the view exists this falls back to the stored last selection, or to 0 when none
        // was set, and that fallback is not range-checked.
        if (mWheel != null) {
            return mWheel.getSelectedIndex();
        } else if (mLastSelected > -1) {
            return mLastSelected;
        } else {
            return 0;
        }
    }


    @Override
    protected void initView() {
        mWheel = mRootView.findViewById(R.id.simple_wheel_list_wheel);

        // The wheel shows the display list while results come from mWheelListData, so both lists
        // must share indices.
        mWheel.setData(mWheelListDataShow);
        setDefaultSelect();
        mTitleBar = mRootView.findViewById(R.id.common_popup_title_bar);
        mTitleBar.setTitle(mStrTitle);
        if (!TextUtils.isEmpty(mStrMessage)) {
            mTitleBar.setMessage(mStrMessage);
        }
        // talkback
        mWheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {

                // talkback
                mWheel.setContentDescription(mWheel.getSelectedValue());
                // Announces the new selection to accessibility services once the description holds
                // the wheel's current value.
                mWheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });
        mTitleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
                dismiss();
            }
        });
        // Custom button texts are applied only when non-empty, otherwise the title bar keeps its
        // own texts.
        if (!StringUtils2.isEmpty(mLeftText)) {
            mTitleBar.setLeftText(mLeftText);
        }
        if (!StringUtils2.isEmpty(mRightText)) {
            mTitleBar.setRightText(mRightText);

        }
        mTitleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(v);
                }
                if (mOnSelectListener != null) {
                    int index = mWheel.getSelectedIndex();
                    // The adapter item takes priority over the raw string. When neither is
                    // available no callback fires, but the dialog still dismisses.
                    if (mAdapter != null) {
                        mOnSelectListener.onSelect(index, mAdapter.getItem(index));
                    } else if(mWheelListData != null) {
                        mOnSelectListener.onSelect(index, mWheelListData.get(index));
                    }
                }
                dismiss();
            }
        });
    }

    public void setWheelData(@NonNull WheelAdapter adapter) {
        mAdapter = adapter;
        // Builds a new list of getItemText results at call time, so later adapter changes do not
        // reach the wheel; a count of 3 gives the texts for positions 0, 1 and 2.
        int count = adapter.getCount();
        List<String> rawData = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            rawData.add(index, adapter.getItemText(index));
        }
        setWheelData(rawData);
    }

    /**
     * Stores the given list itself for both roles, so later edits the caller makes to it are seen
     * by the popup.
     */
    public void setWheelData(@NonNull List<String> rawData) {
        mWheelListData = rawData;
        mWheelListDataShow = rawData;
    }

    public void setWheelData(@NonNull List<String> rawData, String strPrefix, String strSuffix) {

        mWheelListData = rawData;

        // When both affixes are empty, the shown list is the raw list. Otherwise a null affix
        // becomes an empty string; for example, prefix "¥" with a null suffix shows item "12" as
        // "¥12" but returns "12".
        if (StringUtils2.isEmpty(strPrefix) && StringUtils2.isEmpty(strSuffix)) {

            mWheelListDataShow = rawData;
        } else {
            if (rawData != null) {

                mWheelListDataShow = new ArrayList<>(rawData.size());
                strPrefix = strPrefix == null ? "" : strPrefix;
                strSuffix = strSuffix == null ? "" : strSuffix;

                for (int i = 0; i < rawData.size(); i++) {
                    mWheelListDataShow.add(i, strPrefix + rawData.get(i) + strSuffix);
                }
            }

        }
    }

    @Override
    protected int getLayout() {
        return 2131494448;
    }

    public String getSelectedValue() {
        // Reads the raw list rather than the shown one and uses getSelectedIndex's fallbacks, so
        // it also works before the view is built as long as the data has been set.
        return mWheelListData.get(getSelectedIndex());
    }

    /**
     * Null until initView has run.
     */
    public CommonPopupTitleBar getTitleBar() {
        return mTitleBar;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    /**
     * 设置上次选中的索引位置
     */
    public void setLastSelected(int index) {
        // Not range-checked here; getLastSelect checks it against the data when the view is built.
        mLastSelected = index;
    }

    /**
     * 设置左侧文字
     */
    public void setLeftText(String left) {
        mLeftText = left;
    }

    /**
     * 设置弹窗消息
     */
    public void setMessage(String message) {
        mStrMessage = message;
    }

    /**
     * 设置选择监听器
     */
    public void setOnSelectListener(WheelSelectListener selectListener) {
        mOnSelectListener = selectListener;
    }

    /**
     * 设置弹窗右侧文字
     */
    public void setRightText(String rightText) {
        mRightText = rightText;
    }

    /**
     * 设置弹窗标题
     */
    public void setTitle(String strTitle) {
        mStrTitle = strTitle;
    }

}
