/*
 * Drives a DDA management screen: it loads the DDA status, registers or deactivates DDA through
 * BoletoV2NetModel on viewModelScope, and publishes each result to its own LiveData (ddaData,
 * ddaRegister, ddaDeactive). Every request sets isLoading around the call and then goes through
 * requestValid, which routes a null response to errObj instead of the LiveData. showDdaDialog
 * builds a drawer whose buttons depend on popupType; the deactivate popup's first button starts
 * deactiveDDA, and the register popup's second button routes onward and sets fromKyc. Most
 * tracking events carry resourceId, which stays empty until a caller sets it.
 */
package com.didi.payment.utilities.v2.managerdda

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.router.RouterFacade
import com.didi.payment.base.net.WalletNet
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.DDAPopup
import com.didi.payment.utilities.v2.resp.DDAStatusModel
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import kotlinx.coroutines.launch

class ManagerDdaVM(application: Application) : WBaseViewModel(application) {

    //开启dda、关闭dda
    private var mDialog: WalletDialog?= null
    //是否已跳转kyc验证
    var fromKyc: Boolean = false
    /**
     * Built on first access, so the network model is only created once a request actually runs.
     */
    internal val boletoNetModel: BoletoV2NetModel by lazy {
        BoletoV2NetModel(application)
    }

    //dda 开关状态
    val ddaData = MutableLiveData<DDAStatusModel>()
    //注册
    val ddaRegister = MutableLiveData<DDAStatusModel>()
    //取消
    val ddaDeactive = MutableLiveData<DDAStatusModel>()
    /**
     * Sent as resource_id in the popup and page events.
     */
    var resourceId : String  = ""

    /**
     * Popup type 1 also adds a fixed kyc_resource_id, so its click events carry one more key than
     * the other popup types.
     */
    private fun trackDDAPopCk(popupType :Int,buttonName : String){
        val params = HashMap<String, Any>()
        params["popup_type"] = popupType
        if (popupType ==1){
            params["kyc_resource_id"] = "341"
        }
        params["resource_id"] = resourceId
        params["button_name"] = buttonName
        FinOmegaSDK.trackEvent("fin_boleto_dda_kyc_popup_ck", params)
    }

    /**
     * Same parameters as the click event but without button_name; it is sent after the dialog is
     * shown.
     */
    private fun trackDDAPopSW(popupType :Int){
        val params = HashMap<String, Any>()
        params["popup_type"] = popupType
        if (popupType ==1){
            params["kyc_resource_id"] = "341"
        }
        params["resource_id"] = resourceId
        FinOmegaSDK.trackEvent("fin_boleto_dda_kyc_popup_sw", params)
    }

    fun showDdaDialog(popupType : Int, popup : DDAPopup?,activity: FragmentActivity) {
        // Closes an earlier drawer first, so mDialog only ever refers to the dialog created by the
        // latest call.
        if (mDialog?.isShowing == true){
            mDialog?.dismiss()
            mDialog = null
        }
        val ddaContent = WalletDrawerContent.Builder()
        ddaContent.setTopImageUrl(popup?.imgPath)
        ddaContent.setTitle(popup?.title)
        ddaContent.setContent(popup?.desc)
        // A null popup or null button list leaves the drawer without buttons; for type 1 and the
        // default case, only indices 0 and 1 are wired and further entries are ignored.
        popup?.buttons?.forEachIndexed { index, ddaButtom ->
            when(popupType){
                1->{
                    //注册
                    ddaContent.setHorizontalAction(true)
                    when(index){
                        0->{
                            ddaContent.setFirstBtnText(ddaButtom.button)
                            // The listener reads mDialog when clicked, not when built, so it
                            // dismisses the dialog assigned after build.
                            ddaContent.setFirstClickListener {
                                trackDDAPopCk(popupType,"later")
                                if (mDialog?.isShowing == true){
                                    mDialog?.dismiss()
                                }
                            }
                        }
                        1->{
                            ddaContent.setSecondBtnText(ddaButtom.button)
                            ddaContent.setSecondClickListener {
                                trackDDAPopCk(popupType,"verify")
                                // The route comes from the button's own url; fromKyc is then set
                                // so the screen can tell that the user left for verification.
                                RouterFacade.getRouter(ddaButtom.url).start(activity,RouterKtx.WalletRouterCallBack())
                                fromKyc = true
                                if (mDialog?.isShowing == true){
                                    mDialog?.dismiss()
                                }
                            }
                        }
                    }
                }
                2->{
                    //注册成功
                    ddaContent.setFirstBtnText(ddaButtom.button)
                    ddaContent.setFirstClickListener {
                        trackDDAPopCk(popupType,"got_it")
                        if (mDialog?.isShowing == true){
                            mDialog?.dismiss()
                        }
                    }
                }
                else->{
                    //取消订阅
                    ddaContent.setHorizontalAction(false)
                    when(index){
                        0->{
                            ddaContent.setFirstBtnText(ddaButtom.button)
                            ddaContent.setFirstClickListener {
                                trackDDAPopCk(popupType,"deactive_now")
                                // The request starts before the dismiss; its result arrives later
                                // through ddaDeactive.
                                deactiveDDA()
                                if (mDialog?.isShowing == true){
                                    mDialog?.dismiss()
                                }
                            }
                        }
                        1->{
                            ddaContent.setSecondBtnText(ddaButtom.button)
                            ddaContent.setSecondClickListener {
                                trackDDAPopCk(popupType,"no_keep_updated")
                                if (mDialog?.isShowing == true){
                                    mDialog?.dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
        ddaContent.build(activity)
        // Assigned only after all listeners are registered, which is why they look up mDialog
        // lazily.
        mDialog = WalletDialog.configDrawer(activity, ddaContent)
        mDialog?.show()
        trackDDAPopSW(popupType)
    }

    /**
     * Null ids become empty strings because the HashMap holds non-null Any values.
     */
    fun trackDDAPageCk(status : String,buttonName : String,activityId: String?,taskId: String?) {
        val params = HashMap<String, Any>()
        params["pagetype"] = status
        params["resource_id"] = resourceId
        params["button_name"] = buttonName
        params["activity_id"] = activityId?:""
        params["task_id"] = taskId?:""
        FinOmegaSDK.trackEvent("fin_boleto_dda_page_ck", params)
    }


    /**
     * Unlike the other events, this one sends no resource_id, and the button is identified by an
     * Int.
     */
    fun trackDDASchemeCk(buttonName : Int){
        val params = HashMap<String, Any>()
        params["button_name"] = buttonName
        FinOmegaSDK.trackEvent("fin_dda_actiave_agreement_ck", params)
    }

    fun trackManagerDDASW(status : String,activityId: String?,taskId: String?) {
        val params = HashMap<String, Any>()
        params["pagetype"] = status
        params["resource_id"] = resourceId
        params["activity_id"] = activityId?:""
        params["task_id"] = taskId?:""
        FinOmegaSDK.trackEvent("fin_boleto_dda_page_sw", params)
    }

    //取消订阅
    private fun deactiveDDA(){
        // isLoading is cleared before the result is checked, so a failed or null response still
        // ends the loading state.
        viewModelScope.launch {
            isLoading.value = true
            val resp = WalletNet.withContext(this) { boletoNetModel.deactiveDDA() }
            isLoading.value = false
            if (requestValid(resp)){
                ddaDeactive.value = resp
            }
        }
    }

    /**
     * Only a null response counts as a failure; any non-null body, whatever its contents, is
     * treated as valid.
     */
    private fun requestValid(resp: WBaseResp?): Boolean {
        return when (resp) {
            null -> {
                errObj.value = WBaseResp().onRequestFail()
                false
            }
            else -> true
        }
    }


    override fun loadData() {
        viewModelScope.launch {
            isLoading.value = true
            val resp = WalletNet.withContext(this) {
                boletoNetModel.getDDAStatus()
            }
            isLoading.value =false
            if (requestValid(resp)) {
                (resp as DDAStatusModel).run {
                    ddaData.value = resp
                }
            }
        }
    }

    //立即订阅
    fun registerDDa(){
        viewModelScope.launch {
            isLoading.value = true
            // The request runs through a closure object bound to this view model, and its result
            // follows the same loading and validation steps as the other requests.
            val resp = WalletNet.withContext(this, ManagerDdaVMRegisterDDaRespClosure1x1(this@ManagerDdaVM))
            isLoading.value = false
            if (requestValid(resp)) {
                ddaRegister.value = resp
            }
        }
    }

}
