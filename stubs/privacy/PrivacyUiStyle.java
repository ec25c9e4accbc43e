/* Stand-in for the privacy SDK's page style (see privacy.PrivacySdk). Called members only. */
package privacy;

public final class PrivacyUiStyle {
    private int buttonColor;
    private int textColor;
    private int iconRes;
    private boolean showDivider;

    public PrivacyUiStyle setButtonColor(int color) {
        this.buttonColor = color;
        return this;
    }

    public PrivacyUiStyle setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public PrivacyUiStyle setIconRes(int res) {
        this.iconRes = res;
        return this;
    }

    public PrivacyUiStyle setShowDivider(boolean show) {
        this.showDivider = show;
        return this;
    }
}
