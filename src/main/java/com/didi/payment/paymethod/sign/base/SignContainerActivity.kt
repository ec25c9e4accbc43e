/*
 * Hosts one sign-channel detail fragment, chosen by the "scene" intent extra, and relays loading
 * requests and unsign results around it. On first creation it builds the fragment and adds it
 * under a fixed tag; on recreation it finds the restored fragment by that tag instead of building
 * a second one. showLoading and hideLoading go to whichever fragment curFragment holds. An unsign
 * result with status 0 returns RESULT_OK to the caller and closes the screen; any other status
 * leaves the screen open.
 */
package com.didi.payment.paymethod.sign.base

import com.didi.payment.paymethod.R
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didi.payment.base.sign.ChannelSignMgr
import com.didi.payment.base.sign.base.SignBaseFragment
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.sign.vm.SignBaseVM
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.paymethod.sign.channel.alipay.AliPayDetailFragment

@Router(scheme = ".*", host = "one", path = "/channel_sign_container")
class SignContainerActivity : FinBaseActivity(), ChannelSignMgr.OnUnSignFragmentListener {

    companion object {
        /**
         * page_alipay_detail
         */
        const val PARAM_SCENE = "scene"
        private const val SCENE_ALIPAY_DETAIL = "page_alipay_detail"
        private const val SCENE_FRAGMENT_TAG = "com.didi.paymethod.sign_fragment_tag"
    }


    /**
     * Holds the fragment that receives loading calls; it stays null when the scene matched
     * nothing, and then those calls do nothing.
     */
    private var curFragment: SignBaseFragment<out SignBaseVM>? = null

    override fun onChannelUnSignResult(resultData: ResultTipDataFactory.ResultTipData) {
        if (resultData.status == 0) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bfsg_activity_container)

        if (savedInstanceState == null) {
            // Only "page_alipay_detail" picks a fragment; a missing or unknown scene gives null,
            // and the screen then shows only the empty container layout.
            curFragment = when (intent.getStringExtra(PARAM_SCENE)) {
                SCENE_ALIPAY_DETAIL -> {
                    AliPayDetailFragment.newInstance()
                }
                else -> {
                    null
                }
            }

            // The fixed tag added here is what the restore branch below looks up, so the two must
            // stay the same.
            curFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, it, SCENE_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
            }
        } else {
            // The fragment manager recreates fragments on its own after a configuration change, so
            // the existing one is fetched by tag. The nullable cast yields null when no fragment
            // has that tag.
            curFragment = supportFragmentManager
                .findFragmentByTag(SCENE_FRAGMENT_TAG) as SignBaseFragment<out SignBaseVM>?
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showLoading() {
        curFragment?.showLoading()
    }

    override fun hideLoading() {
        curFragment?.hideLoading()
    }
}
