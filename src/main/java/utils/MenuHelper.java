package utils;

/**
 * The menu of a login screen: the items that its presenter offers.
 */
public final class MenuHelper {

    private MenuHelper() {
    }

    /** One item of the menu: the id that tells which it is, and its text. */
    public static final class MenuItem {
        public final int id;
        public final String text;

        public MenuItem(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }
}
