package walletconfig;

import registry.Service;

/**
 * The app's variant's images and text for the wallet's guidance page.
 */
public abstract class PickUpTipsHandler implements Service {

    public abstract ThemeColorResData getThemeColorResData();

    public abstract ThemeImgResData getThemeImgResData();

    public abstract ThemeStrResData getThemeStrResData();

    /** The page's top background (a drawable). */
    public static class ThemeColorResData {
        public final int resId;

        public ThemeColorResData(int resId) {
            this.resId = resId;
        }
    }

    /** The rule's arrow (a drawable). */
    public static class ThemeImgResData {
        public final int resId;

        public ThemeImgResData(int resId) {
            this.resId = resId;
        }
    }

    /** The guidance message (a string). */
    public static class ThemeStrResData {
        public final int resId;

        public ThemeStrResData(int resId) {
            this.resId = resId;
        }
    }
}
