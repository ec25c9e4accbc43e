/*
 * Declares a binder that receives a bottom sheet item and an optional section, plus a helper that
 * emulates a default argument for the section.
 */
package app.bottomsheet;

import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BottomSheetBinder {

    void bindData(@NotNull BottomSheetResponse.BottomSheetItem item, @Nullable BottomSheetResponse.BottomSheetSection section);

    // 处理默认参数的调用
    final class BindDataDefaults {
        public static void bindData(BottomSheetBinder binder, BottomSheetResponse.BottomSheetItem item,
                                    BottomSheetResponse.BottomSheetSection section, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: bindData");
            }
            // Bit 2 of the mask marks the section as omitted: mask 2 forces null, mask 0 passes
            // the given section through, and a non-null last argument throws before binding.
            if ((i & 2) != 0) {
                section = null;
            }
            binder.bindData(item, section);
        }
    }
}
