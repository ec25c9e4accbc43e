package com.didi.map.sdk.homepage.util

import android.graphics.Bitmap
import android.view.View

/** The view drawn into a bitmap, as the map's markers take it (BitmapUtil2.viewToBitmap). */
fun View.toBitmap(): Bitmap? = BitmapUtil2.viewToBitmap(this)
