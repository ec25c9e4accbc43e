/*
 * Opens the scan screen. launch packs the source key, the user type and the manual-input QR types
 * into an Intent for GlobalScanActivity, and parseFrom maps a source string back to a ScanFrom,
 * falling back to INDEX.
 */
package com.didiglobal.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didiglobal.scan.data.ManualInputInfo
import com.didiglobal.scan.data.ManualInputInfoItem
import com.didiglobal.scan.view.activity.GlobalScanActivity

/**
 * 入口扫码参考类，来源参考[ScanFrom]
 */
object GlobalScan {
    /**
     * 启动
     * @param from 来源
     * @param context 上下文
     * @param userType 用户类型
     * @param infoList 手动输入支持的二维码类型详情
     */
    fun launch(
        from: ScanFrom,
        context: Context,
        userType:Int,
        infoList:List<ManualInputInfoItem>?){
        val scanIntent = Intent(context, GlobalScanActivity::class.java)
        scanIntent.putExtra("key_from", from.from)
        scanIntent.putExtra("key_usertype", userType)
        val manualInputInfo = ManualInputInfo()
        // A null or empty list adds nothing, but the info object is still put under
        // key_input_info.
        if(infoList != null && infoList.isNotEmpty()){
            manualInputInfo.getInfoList().addAll(infoList)
        }
        scanIntent.putExtra("key_input_info", manualInputInfo)
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (context !is Activity) {
            scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(scanIntent)
    }

    fun parseFrom(fromStr: String): ScanFrom {
        // Matches the exact lowercase value, so "wallet" gives WALLET, while "Wallet" or any
        // unknown string falls back to INDEX.
        return when(fromStr){
            ScanFrom.INDEX.from -> ScanFrom.INDEX
            ScanFrom.SIDEBAR.from -> ScanFrom.SIDEBAR
            ScanFrom.WALLET.from -> ScanFrom.WALLET
            else -> ScanFrom.INDEX
        }
    }


    /**
     * 扫码来源
     * @param from 来源描述
     */
    enum class ScanFrom (val from: String){
        /**
         * 首页
         */
        INDEX("index"),
        /**
         * 侧边栏
         */
        SIDEBAR("sidebar"),
        /**
         * 钱包
         */
        WALLET("wallet"),
    }
}
