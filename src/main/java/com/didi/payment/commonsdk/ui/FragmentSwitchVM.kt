package com.didi.payment.commonsdk.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The fragment switches of a page: a switch posted here is shown by the page
 * ([WBaseActivity.attachRootFragment]) in its fragment container.
 */
class FragmentSwitchVM : ViewModel() {

    val fragmengSwitchLD = MutableLiveData<ForwardAction>()

    /** Goes on to a new [fragmentClass], made with [args]; the back key comes back to the one before. */
    class ForwardAction(val fragmentClass: Class<out Fragment>, val args: Bundle?)
}
