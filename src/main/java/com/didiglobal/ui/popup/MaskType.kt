package com.didiglobal.ui.popup

/** The mask behind GlobalBottomPopupWindow's sheet: the plain dimmed one or the gradient. */
enum class MaskType {
    DEFAULT,
    GRADIENT
}
