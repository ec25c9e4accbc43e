package com.didi.map.widget;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that opens at the given height and can be dragged up from there.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {
    public MyBottomSheetDialog(Context context, int peekHeight) {
        super(context);
        getBehavior().setPeekHeight(peekHeight);
    }
}
