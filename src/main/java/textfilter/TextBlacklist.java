package textfilter;

import android.text.TextUtils;

import experiment.ExperimentManager;

/**
 * Prompts that are not to be spoken: the texts that the "tts_text_blacklist" toggle's "texts"
 * parameter lists, separated by "|". Read at each check, so a new list applies at once.
 */
public final class TextBlacklist {

    private static final TextBlacklist INSTANCE = new TextBlacklist();

    private TextBlacklist() {
    }

    public static TextBlacklist getInstance() {
        return INSTANCE;
    }

    public boolean contains(String text) {
        String texts = ExperimentManager.getToggle("tts_text_blacklist").getParams().getString("texts", "");
        if (TextUtils.isEmpty(texts) || TextUtils.isEmpty(text)) {
            return false;
        }
        for (String entry : texts.split("\\|")) {
            if (text.equals(entry)) {
                return true;
            }
        }
        return false;
    }
}
