/*
 * Resolves a typeface by asking the FontLogger provider first and falling back to a new
 * DefaultTypefaceLoader, built with a null argument, whenever the provider is null or returns
 * null. A non-null typeface from the provider is returned unchanged.
 */
package app.font3;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.font.TypefaceLoader;
import app.hummer.load.FontLogger;
import typeface.DefaultTypefaceLoader;

/**
 * 兜底字体：provider 为空或未返回字体时，使用默认字体加载器
 */
public class FallbackTypefaceFactory implements TypefaceLoader {

    private FontLogger provider;

    public FallbackTypefaceFactory(FontLogger provider) {
        this.provider = provider;
    }

    @Override
    public Typeface loadTypeface(@NonNull Context c, @Nullable String fontFamily, int style) {
        if (provider == null) {
            return new DefaultTypefaceLoader(null).loadTypeface(c, fontFamily, style);
        }
        Typeface typeface = provider.createTypeface(c, fontFamily, style);
        if (typeface == null) {
            return new DefaultTypefaceLoader(null).loadTypeface(c, fontFamily, style);
        }
        return typeface;
    }
}
