/*
 * Mutable settings for a hawk-eye bubble, filled through setters and read by
 * HawkEyeBitmapLoader.composeView. The constructor passes title to the base class as its key and
 * keeps bitmapKey for getResourcePaths. It does not set the title field, so getTitle returns null
 * until setTitle is called.
 */
package bubbleimage;

import android.graphics.Bitmap;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class HawkEyeBitmapOpt extends BaseBubbleBitmapOpt {
    // title背景图
    private String title;
    // 提示文字（大字）
    private String text;
    // 提示文字字体
    private int textSize;
    // 提示文字字体颜色
    private int textColor;
    // 提示文字（小字）
    private String subText;
    // 提示文字字体
    private int subTextSize;
    // 提示文字字体颜色
    private int subTextColor;
    // 图标
    private Bitmap icon;
    // 图标路径
    private String iconPath;
    // padding
    private float[] padding;
    private final String bitmapKey;

    public HawkEyeBitmapOpt(long id, String title,
                            String bitmapKey) {
        super(title, id);
        this.bitmapKey = bitmapKey;
    }

    public String getTitle() {
        return title;
    }

    public int getSubTextColor() {
        return subTextColor;
    }

    public int getSubTextSize() {
        return subTextSize;
    }

    public String getSubText() {
        return subText;
    }

    public String getText() {
        return text;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    /**
     * Appends the current time in milliseconds, so calls made in different milliseconds return
     * different strings even for the same id, title and bitmapKey.
     */
    @Override
    public String getResourcePaths() {
        return super.toString() + "hawk eye bitmap" + bitmapKey + System.currentTimeMillis() + "|";
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public float[] getPadding() {
        return padding;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The loader reads four dp entries in left, top, right, bottom order; a shorter array makes
     * composeView throw.
     */
    public void setPadding(float[] padding) {
        this.padding = padding;
    }

    public void setSubTextColor(int subTextColor) {
        this.subTextColor = subTextColor;
    }

    public void setSubTextSize(int subTextSize) {
        this.subTextSize = subTextSize;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Text sizes, here and in setSubTextSize, are applied as sp by the loader.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
