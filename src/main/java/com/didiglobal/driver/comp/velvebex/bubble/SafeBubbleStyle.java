package com.didiglobal.driver.comp.velvebex.bubble;

import com.didiglobal.driver.comp.velvebex.BgType;
import com.didiglobal.driver.comp.velvebex.R;

/**
 * The bubble's kinds (its {@code type}) and looks (its {@code bg_type}).
 */
public final class SafeBubbleStyle {

    private SafeBubbleStyle() {
    }

    /** Values of a bubble's type: the icon alone, or a text with nothing, an icon, one button, two buttons or the car button beside it. */
    public static final class BubbleKind {
        public static final int ICON_ONLY = 1;
        public static final int codeTwo = 2;
        public static final int codeThree = 3;
        public static final int codeFour = 4;
        public static final int codeFive = 5;
        public static final int codeSix = 6;

        private BubbleKind() {
        }
    }

    /** The looks of the bubble types of {@link BgType}, found by its type name; the text on a button takes the bubble's colour. */
    public enum Resource {
        INFO(BgType.Important, R.drawable.safe_bubble_icon_inform),
        MEDIUM_RISK(BgType.Medium_Risk, R.drawable.safe_bubble_icon_warn),
        HIGH_RISK(BgType.High_Risk, R.drawable.safe_bubble_icon_danger),
        RECORDING(BgType.Other_Recording, R.drawable.safe_bubble_icon_inform),
        RECORDING_OFF(BgType.Other_Recording_OFF, R.drawable.safe_bubble_icon_inform);

        public final String name;
        public final int color;
        public final int buttonColor;
        public final int[] iconHidden;
        public final int[] iconShown;

        Resource(BgType type, int icon) {
            this.name = type.getType();
            this.color = type.getColor();
            this.buttonColor = type.getColor();
            this.iconHidden = new int[]{R.drawable.safe_bubble_icon_hidden};
            this.iconShown = new int[]{icon};
        }

        /** The look named by a bubble's bg_type; an unknown or missing name is INFO, as BgType.fromType falls back to Important. */
        public static Resource fromName(String name) {
            for (Resource resource : values()) {
                if (resource.name.equals(name)) {
                    return resource;
                }
            }
            return INFO;
        }
    }
}
