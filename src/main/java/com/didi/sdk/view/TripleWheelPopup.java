/*
 * Shows a popup of up to three linked wheels in which the list on each lower wheel is looked up by
 * the value selected on the wheel above. initView finds the wheels and loads initialFirstItems on
 * the first one. setupButtons then wires the title bar, and setupWheelListeners fills the lower
 * wheels, registers the cascade listeners and applies the preset indexes through setDefaultSelect.
 * The fields secondLevelItems and thirdLevelItems hold the lists now shown; the listeners, the
 * getters and the confirm callback all read them, so each change of a wheel's data also replaces
 * the matching field.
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

public class TripleWheelPopup extends SimplePopupBase {

    /**
     * These are the lists the item lookups use; the second and third are replaced whenever a wheel
     * above them changes.
     */
    private List<String> firstLevelItems;
    private List<String> secondLevelItems;
    private List<String> thirdLevelItems;

    /**
     * The keys are values from the level above, and each value is the list for the next wheel
     * down.
     */
    private HashMap<String, List<String>> secondLevelMap;
    private HashMap<String, List<String>> thirdLevelMap;

    /**
     * The first wheel displays this list, while lookups and reported values use firstLevelItems.
     */
    private List<String> initialFirstItems;

    private String title;
    private String message;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private TripleWheelPopup.OnSelectListener selectListener;
    private CommonPopupTitleBar titleBar;

    /**
     * These are preset 0-based indexes; -1 or any out-of-range value leaves that wheel at its
     * default.
     */
    private int firstIndex = -1;
    private int secondIndex = -1;
    private int thirdIndex = -1;
    private Wheel provinceWheel;
    private Wheel cityWheel;
    private Wheel districtWheel;

    private void setupButtons() {
        titleBar = mRootView.findViewById(R.id.list_header);
        titleBar.setTitle(title);
        // The message is only set when it is non-empty.
        if (!TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        }

        // Any supplied listener runs first, and the popup closes in every case.
        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                dismiss();
            }
        });

        // Confirm button: it reads the current wheel positions, reports them, then closes the
        // popup.
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                if (selectListener != null) {
                    int firstIndex = provinceWheel.getSelectedIndex();
                    int secondIndex = cityWheel.getSelectedIndex();
                    int thirdIndex = districtWheel.getSelectedIndex();

                    // Each value is taken from the list held for that level at the wheel's current
                    // index.
                    String firstSelectedItem = firstLevelItems != null ? firstLevelItems.get(firstIndex) : null;
                    String secondSelectedItem = secondLevelItems != null ? secondLevelItems.get(secondIndex) : null;
                    String thirdSelectedItem = thirdLevelItems != null ? thirdLevelItems.get(thirdIndex) : null;


                    // Levels without a list are reported as index 0 and ""; for example, with only
                    // two levels the third is passed as 0 and "". If firstLevelItems is null, no
                    // callback is made.
                    if (firstLevelItems != null) {
                        if (secondLevelItems == null) {
                            selectListener.onSelected(firstIndex, firstSelectedItem, 0, "", 0, "");
                        } else {
                            if (thirdLevelItems == null) {
                                selectListener.onSelected(firstIndex, firstSelectedItem, secondIndex, secondSelectedItem, 0, "");
                            } else {
                                selectListener.onSelected(firstIndex, firstSelectedItem, secondIndex, secondSelectedItem, thirdIndex, thirdSelectedItem);
                            }
                        }
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Fills the lower wheels from the first entry of each level, adds the cascade listeners, then
     * applies preset indexes. A missing key in secondLevelMap falls back to a one-entry list
     * holding "".
     */
    private void setupWheelListeners() {

        //设置默认选择第一项
        if (firstLevelItems != null) {
            // The lower wheels start from entry 0 of each level, so firstLevelItems must have at
            // least one entry.
            String firstItem = firstLevelItems.get(0);
            if (secondLevelMap != null) {
                List<String> secondItems = secondLevelMap.get(firstItem);
                // Like the change listener, a missing key falls back to a one-entry list holding "".
                if (secondItems == null) {
                    secondItems = new ArrayList<>();
                    secondItems.add("");
                }
                cityWheel.setData(secondItems);
                secondLevelItems = secondItems;


                if (thirdLevelMap != null) {
                    // The third wheel is keyed by the first entry of the second-level list just
                    // loaded.
                    String secondItem = secondItems.get(0);
                    List<String> thirdItems = thirdLevelMap.get(secondItem);

                    districtWheel.setData(thirdItems);
                    thirdLevelItems = thirdItems;
                }

            }
        }

        // When the first wheel moves, the second list is reloaded and the third is reset from its
        // first entry; for example, index 2 looks up firstLevelItems.get(2), and the third key is
        // the new second list's entry 0.
        provinceWheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {
                String firstItem = firstLevelItems.get(index);
                if (secondLevelMap != null) {
                    List<String> secondItems = secondLevelMap.get(firstItem);
                    //置空值处理
                    if (secondItems == null) {
                        secondItems = new ArrayList<>();
                        secondItems.add(""); //处理二级空值，避免越界
                    }
                    cityWheel.setData(secondItems);
                    secondLevelItems = secondItems;

                    if (thirdLevelMap != null) {
                        String secondItem = secondItems.get(0);
                        List<String> thirdItems = thirdLevelMap.get(secondItem);
                        //置空值处理
                        if (thirdItems == null) {
                            thirdItems = new ArrayList<>();
                            thirdItems.add(""); //处理三级空值
                        }
                        // thirdLevelItems is updated here so getThirdSelectedItem and the
                        // confirm callback read the new list.
                        districtWheel.setData(thirdItems);
                        thirdLevelItems = thirdItems;
                    }

                }
                // The selected value becomes the content description, and the hover-enter event
                // lets accessibility services announce it.
                provinceWheel.setContentDescription(getFirstSelectedItem());
                provinceWheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });

        // A change on the second wheel reloads only the third wheel.
        cityWheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {
                if (secondLevelItems != null) {
                    if (thirdLevelMap != null) {
                        String secondItem = secondLevelItems.get(index);

                        // The looked-up list is stored straight in the field and is replaced by a
                        // one-entry "" list below when missing.
                        thirdLevelItems = thirdLevelMap.get(secondItem);

                        if (thirdLevelItems == null) {
                            thirdLevelItems = new ArrayList<>();
                            thirdLevelItems.add(""); //处理三级空值
                        }

                        districtWheel.setData(thirdLevelItems);
                    }
                }
                cityWheel.setContentDescription(getSecondSelectedItem());
                cityWheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });

        // The third wheel has no level below it, so only its accessibility text is updated.
        districtWheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {
                districtWheel.setContentDescription(getThirdSelectedItem());
                districtWheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });

        // This runs last, so in-range presets override the first-entry defaults filled in above.
        setDefaultSelect();
    }

    /**
     * Each preset is applied only when its index is within that level's list. Lower lists are
     * looked up from the preset value: with firstIndex 1 and secondIndex 3, the second list is
     * secondLevelMap.get(first[1]), its wheel moves to 3 if the list has more than 3 entries, and
     * the third list is loaded for second[3].
     */
    private void setDefaultSelect() {
        if (firstLevelItems != null) {
            if (firstIndex >= 0 && firstIndex < firstLevelItems.size()) {
                provinceWheel.setSelectedIndex(firstIndex);
                String firstItem = firstLevelItems.get(firstIndex);
                // The second level is only loaded when secondLevelMap is set.
                if (secondLevelMap != null) {
                    secondLevelItems = secondLevelMap.get(firstItem);
                    cityWheel.setData(secondLevelItems);
                }
            }
        }
        if (secondLevelItems != null) {
            if (secondIndex >= 0 && secondIndex < secondLevelItems.size()) {
                cityWheel.setSelectedIndex(secondIndex);
                String secondItem = secondLevelItems.get(secondIndex);
                // The third level is only loaded when thirdLevelMap is set.
                if (thirdLevelMap != null) {
                    thirdLevelItems = thirdLevelMap.get(secondItem);
                    districtWheel.setData(thirdLevelItems);
                }
            }
        }
        // thirdLevelItems here is either the list just looked up or the one filled in by
        // setupWheelListeners.
        if (thirdLevelItems != null) {
            if (thirdIndex >= 0 && thirdIndex < thirdLevelItems.size()) {
                districtWheel.setSelectedIndex(thirdIndex);
            }
        }
    }

    @Override
    protected void initView() {
        // All three wheels must be found before setupButtons and setupWheelListeners, since both
        // use them.
        provinceWheel = (Wheel) mRootView.findViewById(R.id.province);
        provinceWheel.setData(initialFirstItems);

        cityWheel = (Wheel) mRootView.findViewById(R.id.city);

        districtWheel = (Wheel) mRootView.findViewById(R.id.district);

        setupButtons();
        setupWheelListeners();
    }

    @Override
    protected int getLayout() {
        return R.layout.simple_choice_popup;
    }

    /**
     * The selected index comes straight from the wheel, so these getters work only after initView.
     */
    public int getFirstSelectedIndex() {
        return provinceWheel.getSelectedIndex();
    }

    /**
     * Indexes into firstLevelItems, not into the list the wheel displays.
     */
    public String getFirstSelectedItem() {
        return firstLevelItems.get(getFirstSelectedIndex());
    }

    public int getSecondSelectedIndex() {
        return cityWheel.getSelectedIndex();
    }

    /**
     * Relies on secondLevelItems matching what cityWheel currently shows.
     */
    public String getSecondSelectedItem() {
        return secondLevelItems.get(getSecondSelectedIndex());
    }

    public int getThirdSelectedIndex() {
        return districtWheel.getSelectedIndex();
    }

    /**
     * Relies on thirdLevelItems matching what districtWheel currently shows.
     */
    public String getThirdSelectedItem() {
        return thirdLevelItems.get(getThirdSelectedIndex());
    }

    /**
     * Receives the confirmed selection from the right title button.
     */
    public interface OnSelectListener {

        /**
         * Called when the selection is confirmed.
         *
         * @param firstIndex   0-based
         * @param firstValue   first level value
         * @param secondIndex  0-based
         * @param secondValue  second level value
         * @param thirdIndex   0-based
         * @param thirdValue   third level value
         */
        void onSelected(int firstIndex, Object firstValue, int secondIndex, Object secondValue, int thirdIndex, Object thirdValue);
    }
}
