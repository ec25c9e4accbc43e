package app.appeal2;

import android.text.TextUtils;

/**
 * Immutable wrapper around a possibly null string.
 */
public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    /**
     * True for both null and "", so callers need no separate null check.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.text);
    }
}
