package com.didi.payment.wallet_ui.exposure

import androidx.annotation.IntDef

/** Which rows a list reports as exposed: all bound, those newly seen, or those visible. */
@IntDef(ExposureChildRecyclerView.exposureAll, ExposureChildRecyclerView.exposureDiff, ExposureChildRecyclerView.exposureVisible)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class ExposureType
