/*
 * Bottom popup with two linked wheels, where picking a first-wheel item replaces the second
 * wheel's data with that item's list from secondItemsByFirst. initView binds the wheels, wires the
 * title bar and installs the wheel listeners, then applies the default indices last so they can
 * replace the initial second-wheel data. The first wheel displays firstWheelData, while the values
 * and lookups use firstItems, so the two lists must match by index. The right button reports both
 * indices and values to OnDoubleSelectListener before dismissing, and each wheel updates its
 * content description on change for TalkBack.
 */
package com.didi.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.didi.sdk.view.titlebar.CommonPopupTitleBar;
import com.didi.sdk.view.wheel.Wheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoubleWheelPopup extends SimplePopupBase {

    private Wheel firstWheel;
    private Wheel secondWheel;
    private List<String> firstWheelData;
    private String title;
    private CommonPopupTitleBar titleBar;
    private String message;
    /**
     * The value -1 means no default; setDefaultSelect applies an index only when it lies inside
     * the current list.
     */
    private int defaultFirstIndex = -1;
    private List<String> secondItems;
    private List<String> firstItems;
    private int defaultSecondIndex = -1;
    /**
     * Maps each first-wheel item string to its second-wheel list, and a missing key gives null.
     */
    private HashMap<String, List<String>> secondItemsByFirst;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private OnDoubleSelectListener selectListener;

    public interface OnDoubleSelectListener {
        void onSelect(int firstIndex, Object firstValue, int secondIndex, Object secondValue);
    }

    private void initTitleBar() {
        titleBar = mRootView.findViewById(R.id.common_popup_title_bar);
        titleBar.setTitle(title);
        // The message is shown only when both the title and the message are non-empty.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        }
        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                dismiss();
            }
        });
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                if(selectListener != null){
                    int firstIndex = firstWheel.getSelectedIndex();
                    int secondIndex = secondWheel.getSelectedIndex();

                    // If firstItems is null, no callback fires. If secondItems is null, the second
                    // index is reported as 0 with a null value; for example, first index 2 over
                    // [a, b, c] gives onSelect(2, "c", 0, null).
                    if(firstItems != null) {
                        if (secondItems != null) {
                            selectListener.onSelect(firstIndex, firstItems.get(firstIndex), secondIndex, secondItems.get(secondIndex));
                        } else {
                            selectListener.onSelect(firstIndex, firstItems.get(firstIndex), 0, null);
                        }
                    }
                }
              dismiss();
            }
        });
    }

  private void initWheelListeners() {

        firstWheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {
                // When the chosen first item has no mapping, the second wheel gets a one-element
                // list holding an empty string, so it still shows one row and
                // getSecondSelectedValue returns "".
                String firstItem = firstItems.get(index);
                List<String> secondItemDataList = secondItemsByFirst.get(firstItem);
                if (secondItemDataList==null){
                    secondItemDataList = new ArrayList<>();
                    secondItemDataList.add("");
                }
                secondWheel.setData(secondItemDataList);
                secondItems = secondItemDataList;
                // talkback
                firstWheel.setContentDescription(getFirstSelectedValue());
                firstWheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });
        // The initial second-wheel data comes from the first item without the empty-string
        // fallback used in the listener, so an unmapped first item leaves secondItems null here;
        // firstItems must be non-empty and secondItemsByFirst non-null.
        String firstItem = firstItems.get(0);
        List<String> secondItemDataList = secondItemsByFirst.get(firstItem);
        secondWheel.setData(secondItemDataList);
        this.secondItems = secondItemDataList;
        secondWheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {

                // talkback
                secondWheel.setContentDescription(getSecondSelectedValue());
                secondWheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });
    }


    private void setDefaultSelect() {
        if(firstItems != null && defaultFirstIndex >= 0 && defaultFirstIndex < firstItems.size()) {
            firstWheel.setSelectedIndex(defaultFirstIndex);
            String firstItem = firstItems.get(defaultFirstIndex);
            // A default first item replaces secondItems, so the default second index is
            // range-checked against that item's list. For example, with defaultFirstIndex 1 and a
            // three-element list for item 1, defaultSecondIndex 2 is applied and 3 is ignored.
            this.secondItems = secondItemsByFirst.get(firstItem);
            secondWheel.setData(this.secondItems);
        }
        if(secondItems != null && defaultSecondIndex >= 0 && defaultSecondIndex < secondItems.size()) {
            secondWheel.setSelectedIndex(defaultSecondIndex);
        }
    }

    public int getFirstSelectedIndex() {
        return firstWheel.getSelectedIndex();
    }

    /**
     * Looks up firstItems at the wheel position, so firstItems must be set.
     */
    public String getFirstSelectedValue() {
        return firstItems.get(getFirstSelectedIndex());
    }


    public int getSecondSelectedIndex() {
        return secondWheel.getSelectedIndex();
    }


    public String getSecondSelectedValue() {
        // An empty string stands in when no second list is held, for example after a default first
        // item that has no mapping.
        if (secondItems == null) {
            return "";
        } else {
            return secondItems.get(getSecondSelectedIndex());
        }
    }

    @Override
    protected int getLayout() {
        // Layout resource that SimplePopupBase.onCreateView inflates before it calls initView.
        return 2131493330;
    }

    @Override
    protected void initView() {
        firstWheel = mRootView.findViewById(R.id.wheel_first);
        firstWheel.setData(this.firstWheelData);
        secondWheel = mRootView.findViewById(R.id.wheel_second);
        initTitleBar();
        initWheelListeners();
        setDefaultSelect();
    }


}
