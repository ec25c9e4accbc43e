/*
 * Mutable settings for a speed-limit bubble, filled through setters and read by
 * LimitSpeedBitmapLoader. The constructor passes key and id to the base class. getResourcePaths
 * appends the same "camera|" suffix that CameraBitmapOpt uses.
 */
package bubbleimage;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class LimitSpeedBitmapOpt extends BaseBubbleBitmapOpt {
    private String text;
    private int textColor;
    private String[] iconPaths;
    private int[] paddings;// 文字的padding值
    private int gap; //间隔
    private String iconPath;
    private int[] margins;
    private int gravity;

    public LimitSpeedBitmapOpt(long id, String key) {
        super(key, id);
    }

    public String[] getIconPaths() {
        return iconPaths;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getGravity() {
        return gravity;
    }

    public int[] getMargins() {
        return margins;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getGap() {
        return gap;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getResourcePaths() {
        return super.toString() + "camera" + "|";
    }

    public int[] getPaddings() {
        return paddings;
    }

    /**
     * The loader reads three paths here, in order: the left image, the text background and the
     * right image.
     */
    public void setIconPaths(String[] iconPaths) {
        this.iconPaths = iconPaths;
    }

    /**
     * Asset for the info icon overlaid on the row.
     */
    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Four pixel margins for the info icon, in left, top, right, bottom order.
     */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Four pixel values in left, top, right, bottom order, applied to the text label.
     */
    public void setPaddings(int[] paddings) {
        this.paddings = paddings;
    }
}
