package app.privacy.style;

import android.content.Context;

import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;

import java.util.Map;

import privacykit.DisclosureStyle;

/**
 * A registered privacy style: the disclosure dialog it creates, its layout, texts and icons per
 * permission type, and the button look that the dialog binds.
 */
public abstract class BasePrivacyStyle implements DisclosureStyle {

    public abstract Map<String, Integer> getIconMap();

    public abstract int getColor();

    public abstract int getLayoutId();

    public abstract String getTitle(Context context);

    public abstract String getDescription(Context context);

    public abstract PrivacyDisclosureBaseDialog createDialog();

    public abstract int getStyleType();

    public abstract int getBackRes();

    public abstract int getArrowRes();

    public abstract int getCloseRes();

    public abstract int getLogoRes();

    public abstract int getThemeColor();

    public abstract String getAppId();

    public abstract Map<String, String> getShortDescriptions();

    public abstract Map<String, String> getDetailDescriptions();

    @Override
    public int layoutRes() {
        return getLayoutId();
    }

    @Override
    public int agreeBackgroundRes() {
        return R.drawable.privacy_disclosure_agree_bg;
    }

    @Override
    public int agreeTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public String agreeText(Context context) {
        return context.getString(R.string.privacy_disclosure_agree);
    }

    @Override
    public int disagreeBackgroundRes() {
        return R.drawable.privacy_disclosure_disagree_bg;
    }

    @Override
    public int disagreeTextColor() {
        return getColor();
    }

    @Override
    public String disagreeText(Context context) {
        return context.getString(R.string.privacy_disclosure_disagree);
    }

    @Override
    public int positiveBackgroundRes() {
        return -1;
    }

    @Override
    public int negativeBackgroundRes() {
        return -1;
    }
}
