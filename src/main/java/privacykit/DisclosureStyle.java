package privacykit;

import android.content.Context;

/**
 * The look of the disclosure dialog: its layout and its two buttons. A background of -1 from
 * positiveBackgroundRes/negativeBackgroundRes keeps the bound backgrounds in the dark theme.
 */
public interface DisclosureStyle {

    int layoutRes();

    int agreeBackgroundRes();

    int agreeTextColor();

    String agreeText(Context context);

    int disagreeBackgroundRes();

    int disagreeTextColor();

    String disagreeText(Context context);

    int positiveBackgroundRes();

    int negativeBackgroundRes();
}
