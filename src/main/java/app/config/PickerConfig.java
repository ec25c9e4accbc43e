/*
 * Holds the settings for a picker: colours, item spacing, value bounds, selected value, visible
 * row count, index offset, a range and a TimePickerMode. Every field starts at a fixed default,
 * and only the title colour, item spacing and button colour can be changed after construction.
 */
package app.config;

import com.didi.sdk.view.TimePickerMode;

public class PickerConfig {

    public static class PickerListener {

    }

    /**
     * An inner (non-static) class, so each Range needs an enclosing PickerConfig; the range field
     * below creates it from this instance. All three ints start at 0.
     */
    public class Range {
        private int start;
        private int end = 0;
        private int step = 0;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return step;
        }
    }

    private int buttonColor = 0;

    private int titleColor = 0;

    private int itemSpacing = 0;

    private int maxValue = 0;

    private int minValue = 0;

    private int selectedValue = 0;

    private Range range = new Range();

    /**
     * Starts at 2; no method in this class changes it.
     */
    private int visibleCount = 2;

    private int indexOffset = 0;

    /**
     * Defaults to the Normal mode, and this class has no setter for it.
     */
    private TimePickerMode mode = TimePickerMode.Normal;


    public int getSelectedValue() {
        return selectedValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getIndexOffset() {
        return indexOffset;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public TimePickerMode getMode() {
        return mode;
    }

    public Range getRange() {
        return range;
    }

    public PickerListener getListener() {
        return null;
    }

    /**
     * Together with setItemSpacing and setButtonColor, this is one of only three setters;
     * UiConfig.init uses this one and setButtonColor to load colours from resources.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
    }
}
