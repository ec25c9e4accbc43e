/*
 * ViewBuilder that inflates one layout resource without a parent view. Any exception during
 * inflation is logged under the class tag and turns into a null result, so callers must handle
 * null.
 */
package com.didi.payment.wallet_ui.viewbuilder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;

import org.jetbrains.annotations.Nullable;

public final class XmlViewBuilder
implements ViewBuilder {

    private final int layoutRes;

    public XmlViewBuilder(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Nullable
    @Override
    public View build(@Nullable Context context) {
        try {
            return View.inflate(context, layoutRes, null);
        } catch (Exception e) {
            Log.e("XmlViewBuilder", e.toString());
        }
        return null;
    }
}
