package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.font.TypefaceLoader;

/**
 * Loads a font family from the app's assets (fonts/&lt;family&gt;.ttf, else the family as a path),
 * falling back to the system family of that name.
 */
public class DefaultTypefaceLoader implements TypefaceLoader {

    private final String fontsDir;

    public DefaultTypefaceLoader(@Nullable String fontsDir) {
        this.fontsDir = fontsDir == null ? "fonts/" : fontsDir;
    }

    @Override
    public Typeface loadTypeface(@NonNull Context context, @Nullable String fontFamily, int style) {
        if (fontFamily != null && !fontFamily.isEmpty()) {
            String[] paths = {fontsDir + fontFamily + ".ttf", fontFamily};
            for (String path : paths) {
                try {
                    return Typeface.create(Typeface.createFromAsset(context.getAssets(), path), style);
                } catch (RuntimeException e) {
                    // not in the assets: try the next path
                }
            }
        }
        return Typeface.create(fontFamily, style);
    }
}
