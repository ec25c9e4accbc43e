/*
 * Drives creating a Pix key and migrating one in. createPixKey and migrateIn send the request,
 * copy the response's result data into resultPageData, and turn its errno into one of the LiveData
 * signals the screen observes. The loading flag goes true when a request starts, and every outcome
 * clears it. The exception is errno 60201, which hands off to doPoll, and the poll callbacks clear
 * the flag instead.
 */
package com.didi.payment.kycservice.key.create

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.net.WNetCallback
import com.didi.payment.kycservice.key.create.response.PixKeyCreateResp
import com.didi.payment.kycservice.key.create.response.PollStatusResp
import com.didi.payment.kycservice.kyc.response.MigrateTipData
import com.didi.payment.kycservice.kyc.response.PixKeyMigrateInResp
import com.didi.payment.kycservice.kyc.response.ResultPageData
import com.didi.payment.kycservice.utils.IPollResultCallback
import com.didi.payment.kycservice.utils.PollVM
import java.io.IOException
import unnamed.Tracker

class PixKeyCreateVM(application: Application) : PollVM(application) {
    /**
     * Only createPixKey writes keyType and keyVal; migrateIn leaves them at their last values.
     */
    var keyType = 1
    var keyVal = ""
    val showMigrateTipLD = MutableLiveData<MigrateTipData?>()
    val showVerifyPageLD = MutableLiveData<Boolean>()
    val showResultPageLD = MutableLiveData<Boolean>()
    val showKeyListPageLD = MutableLiveData<Boolean>()
    val showToastLD = MutableLiveData<String>()

    //结果数据
    var resultPageData: ResultPageData? = null
    //BR校验码跳转入口：0,密钥；1，迁移
    var checkCodePageSrcFrom = 0

    /**
     * Nothing loads up front; work starts only when createPixKey or migrateIn is called.
     */
    override fun loadData() {

    }

    /**
     * 创建密钥，密钥状态轮询，BRKyc状态轮询
     * @param keyType 密钥类型
     * @keyVal 密钥值
     */
    fun createPixKey(keyType: Int, keyVal: String) {
        this.keyType = keyType
        this.keyVal = keyVal
        getNetModel().createPixKey(keyType, keyVal, object :
            WNetCallback<PixKeyCreateResp>() {
            override fun onFailure(e: IOException?) {
                super.onFailure(e)
                isLoading().value = false
            }

            override fun onStart() {
                super.onStart()
                isLoading().value = true
                // The poll count goes back to 0 at the start of each request, before any doPoll
                // this response may trigger.
                setPollCount(0)
            }

            override fun onSuccess(response: PixKeyCreateResp) {
                super.onSuccess(response)
                val data = response.data
                // The result data is stored before branching, so it is ready for whichever page is
                // shown. If data is null, the previous resultPageData stays.
                if (data != null) {
                    resultPageData = data.resultData
                    resultPageData?.kycStatus = data.kycStatus
                    resultPageData?.faceStatus = data.faceStatus
                }
                // This tracking is separate from the when below. 602238 has no case of its own, so
                // it also falls into else and shows errmsg as a toast.
                if (602238 == response.errno) {
                    Tracker.trackBrExpired(602238)
                }
                when (response.errno) {
                    0 -> {
                        isLoading().value = false
                        showResultPageLD.value = true
                    }
                    60204 -> {
                        isLoading().value = false
                        checkCodePageSrcFrom = 0
                        showVerifyPageLD.value = true
                    }
                    60200 -> {
                        isLoading().value = false
                        showMigrateTipLD.value =  response.data!!.migrateTipData
                    }
                    // Loading stays true here; doPoll with pollType 1 takes over and ends it.
                    60201 -> {
                        doPoll(keyType, keyVal, 1)
                    }
                    else -> {
                        isLoading().value = false
                        showToastLD.value = response.errmsg
                        // Only key types 3 and 2 report the errno; any other type just shows the
                        // toast.
                        if (keyType == 3) {
                            Tracker.trackCreateType3(response.errno)
                        }
                        if (keyType == 2) {
                            Tracker.trackCreateType2(response.errno)
                        }
                    }
                }
            }
        })
    }

    /**
     * 密钥迁入(只处理进行密钥创建 + 键值升级的逻辑)
     * @param keyType 密钥类型
     * @keyVal 密钥值
     */
    fun migrateIn(keyType: Int, keyVal: String) {
        // Unlike createPixKey, there is no 60200 case here, so that errno lands in else and is
        // shown as a toast.
        getNetModel().reqPixKeyMigrateIn(keyType, keyVal, object : WNetCallback<PixKeyMigrateInResp>() {
            override fun onFailure(e: IOException?) {
                super.onFailure(e)
                isLoading().value = false
            }

            override fun onStart() {
                isLoading().value = true
                setPollCount(0)
            }
            override fun onSuccess(response: PixKeyMigrateInResp) {
                super.onSuccess(response)
                val data = response.data
                if (data != null) {
                    resultPageData = data.resultData
                    resultPageData?.faceStatus = data.faceStatus
                    resultPageData?.kycStatus = data.kycStatus
                }
                when (response.errno) {
                    // pollType 2 tells doPoll this poll follows a migration.
                    60201 -> {
                        doPoll(keyType, keyVal, 2)
                    }
                    60204 -> {
                        isLoading().value = false
                        checkCodePageSrcFrom = 1
                        showVerifyPageLD.value = true
                    }
                    0 ->{
                        isLoading().value = false
                        showResultPageLD.value = true
                    }
                    else -> {
                        isLoading().value = false
                        showToastLD.value = response.errmsg
                        when (keyType) {
                            3 -> {
                                Tracker.trackMigrateType3(response.errno)
                            }
                            2 -> {
                                Tracker.trackMigrateType2(response.errno)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 轮询Pix密钥状态及升级后KYC状态
     * @param keyType 密钥类型
     * @keyVal 密钥数值
     * @param pollType 1 密钥状态轮询，2 升级后创建KYC轮询
     */
    private fun doPoll(keyType: Int, keyVal: String, pollType: Int) {
        pollPixKeyStatus(keyType, keyVal, pollType, object : IPollResultCallback {
            override fun onSuccess(response: PollStatusResp) {
                // A 60200 poll result shows the migrate tip. If the response has no data, null is
                // posted.
                if (60200 == response.errno) {
                    //需要升级
                    isLoading().value = false
                    showMigrateTipLD.value = response.data?.migrateTipData
                } else {
                    isLoading().value = false
                    if (pollType ==  2) {
                        showResultPageLD.value = true
                    } else if (pollType ==  1) {
                        // This marks the key as done on the stored result data; it does nothing if
                        // resultPageData is null.
                        resultPageData?.keyStatus = true
                        showResultPageLD.value = true
                    }
                }
            }
            // A failed poll ends loading and shows the server's errmsg.
            override fun onFail(response: WBaseResp) {
                isLoading().value = false
                showToastLD.value = response.errmsg
            }
        })
    }
}
