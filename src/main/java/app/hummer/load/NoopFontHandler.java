/*
 * FontLogger that does nothing: both logging methods ignore their input, and createTypeface
 * returns null, so callers get no typeface.
 */
package app.hummer.load;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoopFontHandler implements FontLogger {

    @Override
    public void logMessage(String message, String type) {
    }

    @Override
    public Typeface createTypeface(@NonNull Context context, @Nullable String fontFamilyName, int style) {
        return null;
    }

    @Override
    public void logError(String tag, Exception e) {
    }
}
