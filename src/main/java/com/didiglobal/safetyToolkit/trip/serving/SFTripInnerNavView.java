/*
 * In-navigation variant of the serving bubble. It keeps the end-side title slot, supplies its own
 * recording and per-status icon pairs, and fixes the icon size at 70 by 74 dp instead of the base
 * dimension resource.
 */
package com.didiglobal.safetyToolkit.trip.serving;

import android.content.Context;

import androidx.core.view.GravityCompat;

import app.ui.util.ScreenUtil;

/**
 * @detail 进行中页面版本
 */
public class SFTripInnerNavView extends SFTripServingView {
    public SFTripInnerNavView(Context context) {
        super(context);
    }

    @Override
    protected int getTextGravity() {
        return GravityCompat.END;
    }

    @Override
    protected int[] getRecordingIconRes() {
        return new int[]{2131232164, 2131232167};
    }

    @Override
    protected int[] getStatusIconRes(int status) {
        // Statuses 3 and 4 share one pair, and any other unlisted status gets the default pair. In
        // each pair, the first id is set on the icon and the second is given to the dark mode
        // binding.
        switch (status) {
            case 2:
                return new int[]{2131232158, 2131232161};
            case 3:
            case 4:
                return new int[]{2131232134, 2131232137};
            case 5:
                return new int[]{2131232146, 2131232149};
            case 7:
                return new int[]{2131232140, 2131232143};
            default:
                return new int[]{2131232152, 2131232155};
        }
    }

    @Override
    protected int[] getIconWH() {
        return new int[]{ScreenUtil.dpToPx(70.0F), ScreenUtil.dpToPx(74.0F)};
    }
}
