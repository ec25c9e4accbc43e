package com.didi.payment.utilities.zxing

import android.app.Application
import com.didi.payment.commonsdk.ui.WBaseViewModel

/** The bar code scan page's view model: the page loads nothing. */
class ZXingBarCodeVM(application: Application) : WBaseViewModel(application)
