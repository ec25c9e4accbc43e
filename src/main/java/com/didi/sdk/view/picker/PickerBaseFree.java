/*
 * Drives a multi-column wheel picker from one of two sources: fixed lists with one per column, or
 * cascade providers whose items depend on what was picked in earlier columns. The first
 * setPickerData call fixes the source, the column count and mCurAllIndex, the per-column selected
 * index that every method reads. Initial selections requested before data exists are stored and
 * replayed when initView builds the wheels; calls after that are ignored. Each wheel change
 * updates mCurAllIndex, rebuilds the following cascade columns and reports through onWheelChanged.
 */
package com.didi.sdk.view.picker;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * subClass of {@link PickerBase}
 */

abstract class PickerBaseFree<T extends PickerItem> extends PickerBase<T> {

    /**
     * Fixed mode: one item list per column.
     */
    private List<List<T>> mData;

    /**
     * Cascade mode: one provider per column, asked for its items given the items chosen to its
     * left.
     */
    private CascadeDataProvider<T>[] mInjectData;

    private String[] getStringList(List<T> data) {
        final String[] result = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            result[i] = data.get(i).getText();
        }
        return result;
    }

    /**
     * Matches by display text rather than equals, and returns -1 when no item has the same text.
     */
    private int indexOf(List<T> data, T item) {
        for (int i = 0; i < data.size(); i++) {
            T t = data.get(i);
            if (t.getText().equals(item.getText())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills the wheels left to right, feeding each provider the items already picked. Each stored
     * index must be valid for its column's list.
     */
    private void initPickerData() {
        List<T> cur = new ArrayList<>();
        for (int i = 0; i < mColumnCount; i++) {
            List<T> temp;
            if (mInjectData != null) {
                temp = mInjectData[i].getChildren(cur);
            } else {
                temp = mData.get(i);
            }
            cur.add(temp.get(mCurAllIndex[i]));
            mPickerViews[i].refreshDisplayedValues(getStringList(temp));
            mPickerViews[i].setValue(mCurAllIndex[i]);
        }
        onWheelChanged(cur, mCurAllIndex);
    }

    private void initPickerView() {
        if (mData == null && mInjectData == null) {
            return;
        }
        mPickerViews = new NumberPickerView[mColumnCount];
        for (int i = 0; i < mColumnCount; i++) {
            final int column = i;
            mPickerViews[i] = (NumberPickerView) LayoutInflater.from(getContext()).inflate(R.layout.one_car_number_picker_item,
                    mPickerLayout, false);
            mPickerLayout.addView(mPickerViews[i]);
            mPickerViews[i].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override public void onValueChange(NumberPickerView view, int oldValue, int newValue) {
                    if (!isAdded()) {
                        return;
                    }
                    mCurAllIndex[column] = newValue;
                    // Only the columns right of the moved one are reset, since their lists depend
                    // on it.
                    reGetInjectPickerData(column + 1);
                    onWheelChanged(getSelectedData(), getSelectedIndex());
                    if (mIsResultRealTime) {
                        confirmSelectAndCallback();
                    }
                }
            });
        }
        applyStyle(mStyleInner);
        // mStyle is applied after the built-in style.
        applyStyle(mStyle);
        // Replays requests made before data existed; the index request runs second, so it
        // overrides an item request for the same column.
        if (!mHasInit) {
            setInitialSelect(mInitialSelect);
            setInitialSelect(mInitialIndex);
            setVisibility(mVisibility, mVisibilityColumns);
        }
        initPickerData();
    }

    /**
     * Example with three cascade columns and column 0 moved: from is 1, so the first loop rebuilds
     * cur with column 0's item. Columns 1 and 2 then reset to index 0 and get fresh lists, and
     * each first item feeds the next provider.
     */
    private void reGetInjectPickerData(int from) {
        if (mInjectData == null) {
            return;
        }
        List<T> cur = new ArrayList<>();
        for (int i = 0; i < from; i++) {
            List<T> tmp = mInjectData[i].getChildren(cur);
            cur.add(tmp.get(mCurAllIndex[i]));
        }
        for (int i = from; i < mColumnCount; i++) {
            mCurAllIndex[i] = 0;
            final List<T> temp = mInjectData[i].getChildren(cur);
            mPickerViews[i].refreshDisplayedValues(getStringList(temp));
            mPickerViews[i].setValue(mCurAllIndex[i]);
            cur.add(temp.get(mCurAllIndex[i]));
        }
    }

    @Override
    protected List<T> getSelectedData() {
        List<T> temp = new ArrayList<>();
        for (int i = 0; i < mColumnCount; i++) {
            List<T> cur = mInjectData != null ? mInjectData[i].getChildren(temp) : mData.get(i);
            temp.add(cur.get(mCurAllIndex[i]));
        }
        return temp;
    }

    @Override protected void initView() {
        super.initView();
        initPickerView();
        // Set only after building, so the replays inside initPickerView still run; later
        // setInitialSelect calls return at once.
        mHasInit = true;
    }

    @Override
    public void setInitialSelect(T... selectItem) {
        if (mHasInit) {
            return;
        }
        if (mData == null && mInjectData == null) {
            mInitialSelect = selectItem;
            return;
        }
        // Stops at the first column whose item is not found or whose cascade list is null or
        // empty. That column and later ones stay unchanged, while earlier columns keep their new
        // indexes.
        if (selectItem != null) {
            int index;
            List<T> data = new ArrayList<>();
            final int loop = Math.min(selectItem.length, mColumnCount);
            for (int i = 0; i < loop; i++) {
                T item = selectItem[i];
                if (mInjectData != null) {
                    List<T> temp = mInjectData[i].getChildren(data);
                    if (temp == null || temp.isEmpty()) {
                        return;
                    }
                    index = indexOf(temp, item);
                    if (index < 0) {
                        data.add(temp.get(0));
                    } else {
                        data.add(temp.get(index));
                    }
                } else {
                    // Fixed mode uses List.indexOf, so matching here is by equals, not by text.
                    index = mData.get(i).indexOf(item);
                }
                if (index < 0) {
                    return;
                }
                mCurAllIndex[i] = index;
            }
        }
    }

    public void setPickerData(List<List<T>> result) {
        // Only the first data source is accepted; a later call to either overload does nothing.
        if (mInjectData == null && mData == null && result != null) {
            mData = result;
            mColumnCount = mData.size();
            mCurAllIndex = new int[mColumnCount];
        }
    }

    public void setPickerData(CascadeDataProvider<T>... injectData) {
        if (mData == null && mInjectData == null && injectData != null) {
            mInjectData = injectData;
            mColumnCount = mInjectData.length;
            mCurAllIndex = new int[mColumnCount];
        }
    }

    @Override
    public void setInitialSelect(int... selectIndexes) {
        if (mHasInit) {
            return;
        }
        if (mData == null && mInjectData == null) {
            mInitialIndex = selectIndexes;
            return;
        }
        if (selectIndexes != null) {
            List<T> cur = new ArrayList<>();
            final int loop = Math.min(selectIndexes.length, mColumnCount);
            for (int i = 0; i < loop; i++) {
                if (mInjectData != null) {
                    List<T> temp = mInjectData[i].getChildren(cur);
                    // Example: indexes {2, 5} where column 1 has three items set column 0 to 2,
                    // then stop, leaving column 1 as it was.
                    if (temp == null || selectIndexes[i] < 0 || selectIndexes[i] >= temp.size()) {
                        return;
                    }
                    mCurAllIndex[i] = selectIndexes[i];
                    cur.add(temp.get(selectIndexes[i]));
                } else if (selectIndexes[i] < 0 || selectIndexes[i] >= mData.get(i).size()) {
                    return;
                } else {
                    mCurAllIndex[i] = selectIndexes[i];
                }
            }
        }
    }

    /**
     * Returns the array itself, not a copy, so a caller's writes change the picker's selection.
     */
    @Override protected int[] getSelectedIndex() {
        return mCurAllIndex;
    }
}
