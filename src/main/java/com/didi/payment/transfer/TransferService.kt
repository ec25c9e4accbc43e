/*
 * Provides page-loading control through a service registered with DRouter for ITransferService.
 * showLoading and hideLoading act only when the given Context is a BaseLoadingActivity and do
 * nothing otherwise. isModuleContext reports that same check.
 */
package com.didi.payment.transfer

import android.content.Context
import com.didi.drouter.annotation.Service
import com.didi.payment.base.service.ITransferService
import com.didi.payment.transfer.common.BaseLoadingActivity

/**
 * loading框显示接口
 */
@Service(function = [ITransferService::class])
class TransferService :ITransferService{
    /**
     * 显示loading框
     * @param context context类
     */
    override fun showLoading(context: Context) {
        (context as? BaseLoadingActivity)?.onShowPageLoadding()
    }

    /**
     * 隐藏loading框
     * @param context context类
     */
    override fun hideLoading(context: Context) {
        (context as? BaseLoadingActivity)?.onDismissPageLoadding()
    }

    /**
     * 判断context类是否是转账模块中定义的BaseLoadingActivity
     */
    override fun isModuleContext(context: Context): Boolean {
        // The as? cast yields null for any other Context type, so the result is false for those.
        return context as? BaseLoadingActivity != null
    }
}
