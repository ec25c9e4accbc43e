package theme;

/**
 * How the bottom slide bar looks for an order state: shown or not, its label, and the colour
 * resources and animation files that the presenter hands to the bar.
 */
public class ThemeStyle {

    public boolean visible;

    public String title;

    public String subtitle;

    public String description;

    public int textColorRes;

    public int backgroundColorRes;
}
