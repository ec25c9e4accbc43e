/*
 * Holds the float icon's look and behaviour: image resources, pixel size, the user on/off switch
 * and an optional EnableChecker. Instances come from the no-argument constructor or from
 * FloatConfigBuilder, and the delete-target images fall back to bundled drawables whenever they
 * are left at -1.
 */
package floatwindow;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class FloatConfig {
    /**
     * True for the no-argument constructor, whereas a builder leaves it false unless setCurrentOn
     * is called.
     */
    private boolean currentOn = true;
    //浮窗背景
    @IdRes
    @NonNull
    private int normalImage = R.drawable.common_ic_float_view_bg;
    @IdRes
    @NonNull
    private int pressedImage;
    //关闭悬浮窗按钮
    @IdRes
    @NonNull
    private int deleteNormalRes = -1;
    @IdRes
    @NonNull
    private int deletePressedRes = -1;

    private int unableImage;
    private int hiddenImage;
    /**
     * Zero unless set through the builder; the manager passes it to the view and reads the applied
     * size back.
     */
    private int sizePixel;
    private EnableChecker enableChecker;

    @Override
    public String toString() {
        // Prints only the switch state, which the manager writes to its debug logs.
        return ", isCurrentOn=" + currentOn;
    }

    public FloatConfig() {
    }

    /**
     * Copies every builder field, including those the builder has no setter for, which keep their
     * builder defaults: 0 for the pressed and hidden images and -1 for the delete images.
     */
    private FloatConfig(FloatConfigBuilder builder) {
        this.normalImage = builder.floatNormalImage;
        this.pressedImage = builder.floatPressedImage;
        this.unableImage = builder.unableImage;
        this.hiddenImage = builder.hiddenImage;
        this.deleteNormalRes = builder.deleteNormalImage;
        this.deletePressedRes = builder.deletePressedImage;
        this.currentOn = builder.currentOn;
        this.sizePixel = builder.sizePixel;
        this.enableChecker = builder.enableChecker;
    }

    public static FloatConfigBuilder newBuilder() {
        return new FloatConfigBuilder();
    }

    @NonNull
    public int getDeleteNormalImage() {
        // Example: an unset value of -1 yields common_ic_float_delete_view_bg, and any other value
        // is returned unchanged.
        return -1 == deleteNormalRes ? R.drawable.common_ic_float_delete_view_bg : deleteNormalRes;
    }
    @NonNull
    public int getDeletePressedImage() {
        return -1 == deletePressedRes ? R.drawable.common_ic_float_delete_press_view_bg : deletePressedRes;
    }
    public int getFloatImageUnableRes() {
        return unableImage;
    }
    public EnableChecker getEnableChecker() {
        return enableChecker;
    }
    @NonNull
    public int getFloatNormalImage() {
        return normalImage;
    }
    @NonNull
    public int getFloatPressedImage() {
        return pressedImage;
    }
    public int getSizePixel() {
        return sizePixel;
    }
    public boolean isCurrentOn() {
        return currentOn;
    }
    public void setCurrentOn(boolean currentOn) {
        this.currentOn = currentOn;
    }

    /**
     * Queried by the manager each time the icon is shown, to set its enabled state.
     */
    public interface EnableChecker {
        boolean isEnabled();
    }

    public static class FloatConfigBuilder {
        private int floatNormalImage;
        private int floatPressedImage;
        private int deleteNormalImage = -1;
        private int deletePressedImage = -1;
        private int unableImage;
        private int hiddenImage;
        private int sizePixel;
        private EnableChecker enableChecker;
        private boolean currentOn;

        /**
         * Private constructor, so newBuilder is the only way to get a builder.
         */
        private FloatConfigBuilder() {
        }

        public FloatConfig build() {
            return new FloatConfig(this);
        }

        public FloatConfigBuilder setFloatImageUnableRes(int unableRes) {
            this.unableImage = unableRes;
            return this;
        }

        public FloatConfigBuilder setFloatNormalImage(int normalRes) {
            this.floatNormalImage = normalRes;
            return this;
        }

        public FloatConfigBuilder setEnableChecker(EnableChecker checker) {
            this.enableChecker = checker;
            return this;
        }

        public FloatConfigBuilder setCurrentOn(boolean currentOn){
            this.currentOn = currentOn;
            return this;
        }

        public FloatConfigBuilder setSizePixel(int sizePixel) {
            this.sizePixel = sizePixel;
            return this;
        }
    }
}
