/*
 * Makes the bottom-sheet dialog fragment build a NestedBottomSheetDialog, using the fragment's own
 * context and theme, in place of the library's default dialog.
 */
package com.didiglobal.driver.comp.velvebex.widget.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NestedBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new NestedBottomSheetDialog(getContext(),getTheme());
    }

}
