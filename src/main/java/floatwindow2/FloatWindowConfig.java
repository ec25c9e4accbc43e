/*
 * Holds the settings for a floating window, such as texts, color and drawable resources, bitmaps,
 * mode, gravity, display duration and a listener. FloatWindowBuilder's chained setters write
 * straight into a single config instance. build() corrects out-of-range mode, gravity and duration
 * values and returns that same instance, so a setter called after build changes the config already
 * handed out. Title, subtitleColorRes, cornerRadius, textSize, strokeWidth and elevation have no
 * builder setter and can only be set through their public fields.
 */
package floatwindow2;

import android.graphics.Bitmap;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.didiglobal.driverfloatingwindows.customview.TipsEventListener;

public class FloatWindowConfig {
    /**
     * These mode values are static but not final, and build() reads MODE_MIN, MODE_MAX and
     * MODE_DEFAULT when it runs, so reassigning them changes which modes it accepts.
     */
    public static int MODE_DEFAULT = 1;
    public static int MODE_MIN = 2;
    public static int MODE_MAX = 3;
    //gravity
    public int gravity;
    public String title;
    public String subtitle;

    public Bitmap foregroundImage;
    public String text;
    public String subText;

    public String buttonText;
    @DrawableRes
    public int iconRes;
    @DrawableRes
    public int bgDrawableRes;
    @ColorRes
    public int buttonColorRes;
    public int strokeColorRes;
    @ColorRes
    public int backgroundColorRes;
    @ColorRes
    public int textColorRes;
    @ColorRes
    public int subtitleColorRes;

    public Bitmap backgroundImage;
    public int mode;
    public int category;
    public float cornerRadius;
    public float textSize;
    public float strokeWidth;
    public Bitmap icon;
    public long durationMs;
    public float elevation;
    public TipsEventListener view;

    public static class FloatWindowBuilder {
        private FloatWindowConfig config = new FloatWindowConfig();

        public FloatWindowConfig build() {
            // Only modes from MODE_MIN to MODE_MAX are kept. An unset 0 or an out-of-range value
            // such as 5 becomes MODE_DEFAULT (1), while 2 stays 2.
            if (config.mode < MODE_MIN || config.mode > MODE_MAX) {
                config.mode = MODE_DEFAULT;
            }
            // Gravity must be from 0 to 3. For example, -1 or 4 is reset to 0.
            if (config.gravity < 0 || config.gravity > 3) {
                config.gravity = 0;
            }
            // A zero or negative duration, including an unset field, becomes 5 * 1000 = 5000.
            if (config.durationMs <= 0) {
                config.durationMs = 5 * 1000;
            }
            return config;
        }

        public FloatWindowBuilder setBackgroundColorRes(@ColorRes int backgroundColorRes) {
            config.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public FloatWindowBuilder setBackgroundImage(Bitmap backgroundImage) {
            config.backgroundImage = backgroundImage;
            return this;
        }

        public FloatWindowBuilder setGravity(int gravity) {
            config.gravity = gravity;
            return this;
        }

        public FloatWindowBuilder setView(TipsEventListener v) {
            config.view = v;
            return this;
        }

        public FloatWindowBuilder setText(String text) {
            config.text = text;
            return this;
        }

        public FloatWindowBuilder setButtonText(String buttonText) {
            config.buttonText = buttonText;
            return this;
        }

        public FloatWindowBuilder setIconRes(@DrawableRes int iconRes) {
            config.iconRes = iconRes;
            return this;
        }

        public FloatWindowBuilder setButtonColorRes(@ColorRes int buttonColorRes) {
            config.buttonColorRes = buttonColorRes;
            return this;
        }

        public FloatWindowBuilder setMode(int mode) {
            config.mode = mode;
            return this;
        }

        public FloatWindowBuilder setSubText(String subText) {
            config.subText = subText;
            return this;
        }

        public FloatWindowBuilder setBgDrawableRes(@DrawableRes int bgDrawableRes) {
            config.bgDrawableRes = bgDrawableRes;
            return this;
        }

        public FloatWindowBuilder setStrokeColorRes(@ColorRes int strokeColorRes) {
            config.strokeColorRes = strokeColorRes;
            return this;
        }

        /**
         * The value is an int widened into the long field, so it can be at most Integer.MAX_VALUE.
         * A value of 0 or less is replaced by 5000 at build time.
         */
        public FloatWindowBuilder setDurationMs(int durationMs) {
            config.durationMs = durationMs;
            return this;
        }

        public FloatWindowBuilder setSubtitle(String subtitle) {
            config.subtitle = subtitle;
            return this;
        }

        public FloatWindowBuilder setForegroundImage(Bitmap foregroundImage) {
            config.foregroundImage = foregroundImage;
            return this;
        }

        /**
         * The logo goes into the icon Bitmap field, which is separate from the iconRes drawable
         * resource.
         */
        public FloatWindowBuilder setLogo(Bitmap logo) {
            config.icon = logo;
            return this;
        }

        /**
         * This sets textColorRes.
         */
        public FloatWindowBuilder setContentColor(@ColorRes int contentColorRes) {
            config.textColorRes = contentColorRes;
            return this;
        }

        public FloatWindowBuilder setCategory(int category) {
            config.category = category;
            return this;
        }
    }
}
