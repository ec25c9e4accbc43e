/*
 * Contract for loading a Typeface for a context, an optional uri and a style.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TypefaceLoader {

    Typeface loadTypeface(@NonNull Context context, @Nullable String uri, int style);
}
