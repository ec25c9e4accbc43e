/*
 * A blank strip that takes the system status bar's height and the title colour when it is attached
 * to a window.
 */
package com.didi.gsui.orderflow.orderrunning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.sdk.util.ScreenUtils;

public class SysStatusBarView extends View {
    public SysStatusBarView(Context context) {
        super(context);
    }

    public SysStatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Size is set on attach from the context's status bar height, at full width; these
        // LinearLayout params replace any the parent had given.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        setBackgroundColor(getContext().getResources().getColor(R.color.nv_rift_title_color_group));
    }
}
