package com.didi.payment.pix.orderdetail

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.R
import com.didi.payment.pix.net.response.PixOrderDetailResp
import com.didi.payment.pix.orderdetail.fragment.PixOrderScheduleDetail
import com.didi.payment.pix.orderdetail.vm.PixOrderDetailVM
import com.didi.payment.wallet_ui.WalletToast

/**
 * The PIX order detail page (route /pix_order_detail, through [PixOrderDetailHandler]), opened
 * with the order's id ("order_id") and, after a transfer, the order's detail ("order_detail"):
 * the order's status from the wallet server; a scheduled transfer first shows its landing page
 * ([PixOrderScheduleDetail]), whose check button leaves it for the detail.
 */
class PixOrderDetailActivity : WBaseActivity<PixOrderDetailVM>() {

    override fun onInflateContentLayout() = R.layout.pix_order_detail_activity

    override fun initContentView() {
        vm = ViewModelProvider(this)[PixOrderDetailVM::class.java]
        subscribeUi(vm)
        val status = findViewById<TextView>(R.id.tv_pix_order_status)
        vm.detailSections.observe(this) { detail ->
            status.setText(
                when (detail?.status) {
                    1 -> R.string.pix_order_status_paid
                    2 -> R.string.pix_order_status_failed
                    else -> R.string.pix_order_status_processing
                }
            )
            if (detail?.scheduleLandPage != null && vm.pixSchedulePop.value != true
                && supportFragmentManager.findFragmentById(R.id.fl_pix_schedule) == null
            ) {
                supportFragmentManager.beginTransaction().replace(R.id.fl_pix_schedule, PixOrderScheduleDetail()).commit()
            }
        }
        vm.pixSchedulePop.observe(this) { popped ->
            val landing = supportFragmentManager.findFragmentById(R.id.fl_pix_schedule)
            if (popped == true && landing != null) {
                supportFragmentManager.beginTransaction().remove(landing).commit()
            }
        }
        vm.errObj.observe(this) { WalletToast.toastFail(this, it?.errmsg) }
        (intent.getSerializableExtra("order_detail") as? PixOrderDetailResp.OrderDetail)?.let { vm.detailSections.value = it }
        intent.getStringExtra("order_id")?.let { vm.loadDetail(it) }
    }
}
