/*
 * Second in-trip bubble variant. It keeps the end-side title slot, uses its own recording and
 * status icon pairs, and sizes the icon at 60 by 64 dp.
 */
package com.didiglobal.safetyToolkit.trip.serving;

import android.content.Context;

import androidx.core.view.GravityCompat;

import app.ui.util.ScreenUtil;

public class SFTripServingViewV2 extends SFTripServingView {

    public SFTripServingViewV2(Context context) {
        super(context);
    }

    @Override
    protected int getTextGravity() {
        return GravityCompat.END;
    }

    @Override
    protected int[] getRecordingIconRes() {
        return new int[]{2131232200, 2131232203};
    }


    @Override
    protected int[] getStatusIconRes(int status) {
        // Grouped the same way as the base: 3 and 4 share a pair, and unlisted statuses fall to
        // the default pair.
        switch (status) {
            case 2:
                return new int[]{2131232194, 2131232197};
            case 3:
            case 4:
                return new int[]{2131232170, 2131232173};
            case 5:
                return new int[]{2131232182, 2131232185};
            case 7:
                return new int[]{2131232176, 2131232179};
            default:
                return new int[]{2131232188, 2131232191};
        }
    }

    @Override
    protected int[] getIconWH() {
        // dpToPx converts at call time, so the size follows the device's screen density.
        return new int[]{ScreenUtil.dpToPx(60.0F), ScreenUtil.dpToPx(64.0F)};
    }
}
