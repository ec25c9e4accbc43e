package com.didiglobal.ui.popup

/** How GlobalBottomPopupWindow's sheet comes in and goes out: sliding, or expanding and fading. */
enum class CutInType {
    TRANS,
    SMOOTH_ALPHA
}
