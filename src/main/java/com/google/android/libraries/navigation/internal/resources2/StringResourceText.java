/*
 * Loads a string resource's text from the context's resources on each call.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

/**
 * TextSpec that loads text from android res.
 */
final class StringResourceText extends AbstractStringResource implements TextSpec {

    public StringResourceText(@StringRes int value) {
        super(value);
    }

    @Override
    public CharSequence resolveText(Context context) {
        Resources res = context.getResources();
        // With format args the text is formatted into a plain String; without them getText keeps
        // any styling spans.
        if (args.length > 0) {
            return res.getString(resId, args);
        }
        return res.getText(resId);
    }
}
