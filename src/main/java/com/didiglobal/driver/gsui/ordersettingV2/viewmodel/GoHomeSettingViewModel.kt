/*
 * Backs the go-home destination setting screen: modelData holds the current setting and the
 * inherited resultLiveData holds the request state. loadSetting shows the repository's cached
 * setting first and then asks the repository for a fresh one, which lands in the same LiveData.
 * openSearch starts the place search screen. When ConfigManager is enabled, a picked place
 * triggers a server request; its response builds a confirmation popup, and confirming it turns the
 * place into an AddrInfo that saveAddress hands to the repository. The pick listener is set on
 * SugSearchActivity itself, not on an instance, so each openSearch call replaces the one from an
 * earlier call.
 */
package com.didiglobal.driver.gsui.ordersettingV2.viewmodel

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.core.log.DriverLogger
import app.log.toast.ToastHelper2
import app.net.BffClient
import config.ConfigManager
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didi.map.sug.business.data.SugResult
import com.didi.map.sug.business.view.SugSearchActivity
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository
import com.didiglobal.driver.gsui.ordersettingV2.model.GoHomeSettingModel
import com.didiglobal.driver.nmodel.NSugDialogBottomResponse
import com.didiglobal.driver.util.DriverInfoConverter
import com.didiglobal.ui.popup.CutInType
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import order.destination.AddrInfo

internal class GoHomeSettingViewModel : BaseOrderSettingViewModel() {

    private val repository: OrderSettingRepository = OrderSettingRepository.getInstance()

    /**
     * Filled by the cached setting and also by the repository's fetch and save calls, which
     * receive this LiveData directly and write into it.
     */
    val modelData = MutableLiveData<GoHomeSettingModel>()

    fun loadSetting() {
        // Show the cached setting right away; only mark the request state when there is none
        repository.getGoHomeSetting()?.let {
            modelData.value = it
        } ?: run {
            resultLiveData.value = RequestResult.Idle()
        }
        // The fetch runs even when a cached setting was shown, so the screen is refreshed once the
        // network answer arrives.
        modelData.let { repository.fetchGoHomeSetting(it, resultLiveData) }
    }


    fun openSearch(host: Fragment, requestCode: Int) {
        val destination = modelData.value?.destination
        // A missing destination or count falls back to 1, so the search is allowed before the
        // setting has loaded; only an explicit count of 0 or below blocks it, for example 0 shows
        // the warning and returns.
        val destRemainingNum = destination?.dest_remaining_num ?: 1

        if (destRemainingNum <= 0) {
            ToastHelper2.showWarningRes(R.string.ToastNotEnableSetting)
            return
        }
        val poi = DriverInfoConverter.getInstance().buildSugDriverInfo(null)
        // When enabled, a pick goes through the server-backed confirmation below; when disabled,
        // the listener is cleared. The same flag, inverted, is passed to launch.
        if (ConfigManager.getInstance().isEnabled) {
            SugSearchActivity.setOnPoiPickedListener(SugSearchActivity.OnPoiPickedListener { res ->
                onPoiPicked(this, res)
            })
        } else {
            SugSearchActivity.setOnPoiPickedListener(null)
        }
        SugSearchActivity.launch(host, poi, !ConfigManager.getInstance().isEnabled, requestCode)
    }


    private fun onPoiPicked(model: GoHomeSettingViewModel, res: SugResult?) {
        // A null result is ignored, so no request is sent.
        res?.let { model.requestDestOrder(it) }
    }

    private fun requestDestOrder(res: SugResult) {
        sendDestOrderRequest(SugDialogCallback(res, this))
    }

    private fun sendDestOrderRequest(callback: ResponseCallback<NSugDialogBottomResponse>) {
        // The request carries no extra arguments; the picked place stays in the callback, which
        // does all the follow-up work.
        BffClient.getInstance().callWithTagVarargs("driver-api/dDestOrderManage", null, callback)
    }

    fun saveAddress(addrInfo: AddrInfo) {
        // The state is reset to Idle before the save, so observers see the repository's new result
        // rather than an older one.
        resultLiveData.value = RequestResult.Idle()
        repository.saveGoHomeAddress(addrInfo, null, modelData, resultLiveData)
    }

    /**
     * Holds the picked result and the view model until the server answers, then builds a
     * confirmation popup on the activity attached to that result.
     */
    internal class SugDialogCallback(private val sugResModel: SugResult, private val model: GoHomeSettingViewModel) : ResponseCallback<NSugDialogBottomResponse> {

        override fun onSuccess(id: String, response: NSugDialogBottomResponse?) {
            // A null response or a nonzero errno shows the server-busy toast and no popup.
            if (null == response || 0 != response.errno) {
                ToastHelper2.showTipRes(R.string.DA_UG_API_SERVER_BUSY)
                return
            }

            // The popup needs the activity attached to the search result to host it; without one,
            // the user gets the toast and the event is logged.
            val activity = sugResModel.activity
            if (activity == null) {
                ToastHelper2.showTipRes(R.string.DA_UG_API_SERVER_BUSY)
                DriverLogger.getInstance().infoDefault("showSugDialog attach sugActivity is null")
                return
            }

            val mPopupWindow = GlobalBottomPopupWindow(activity).apply {
                cutInType = CutInType.SMOOTH_ALPHA
                // Not cancelable, so the user has to close it with one of the buttons.
                setCancelable(false)
            }

            val contentView = LayoutInflater.from(activity).inflate(R.layout.business_home_sug_confirm_dialog, null)
            mPopupWindow.setContentView(contentView)

            val tvTitle = contentView.findViewById<GlobalTextView>(R.id.business_home_sug_dialog_title)
            sugResModel.poi?.let {
                it.displayName?.let { displayName ->
                    tvTitle.text = displayName
                }
            }
            val tvAddress = contentView.findViewById<GlobalTextView>(R.id.business_home_sug_dialog_msg)

            val btConfirm = contentView.findViewById<GlobalButton>(R.id.business_home_sug_cancel_confirm_dialog_bt_confirm)
            btConfirm.setButtonStyle(0)
            btConfirm.setOnClickListener { view -> onConfirmClick(mPopupWindow, activity, sugResModel, model, view) }
            val btCancel = contentView.findViewById<GlobalButton>(R.id.business_home_sug_cancel_confirm_dialog_bt_cancel)
            btCancel.setButtonStyle(1)
            btCancel.setOnClickListener { view -> onCancelClick(mPopupWindow, view) }

            // When data is null, every view keeps its layout defaults; otherwise an empty text
            // hides the message or button it belongs to.
            response.data?.let { data ->

                // 内容
                if (!TextUtils.isEmpty(data.mCommonText)) {
                    tvAddress.text = data.mCommonText
                } else {
                    tvAddress.visibility = View.GONE
                }

                // 确定按钮
                if (!TextUtils.isEmpty(data.mConfirmTitle)) {
                    btConfirm.text = data.mConfirmTitle
                } else {
                    btConfirm.visibility = View.GONE
                }

                // 取消按钮
                if (!TextUtils.isEmpty(data.mCancelTitle)) {
                    btCancel.text = data.mCancelTitle
                } else {
                    btCancel.visibility = View.GONE
                }
            }

            DriverLogger.getInstance().infoDefault("showSugDialog activity=" + activity.localClassName)
            // Any exception from show is printed and swallowed, so the popup just does not appear.
            try {
                mPopupWindow.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(id: String, response: NBaseResponse) {
            ToastHelper2.showTipRes(R.string.DA_UG_API_SERVER_BUSY)
        }

        private fun onConfirmClick(
                mPopupWindow: GlobalBottomPopupWindow, activity: Activity, sugResModel: SugResult,
                model: GoHomeSettingViewModel, view: View
        ) {
            mPopupWindow.dismiss()
            // If the activity is already finishing, nothing is saved and the popup has only been
            // dismissed.
            if (activity.isFinishing) {
                return
            }
            (activity as? SugSearchActivity)?.setResultPoi(sugResModel.poi)
            // The search screen is closed before the save; the address that gets saved comes from
            // converting the same poi that was just set as the screen's result.
            activity.finish()
            sugResModel.poi?.let {
                val poi = DriverInfoConverter.getInstance().toDriverPoi(sugResModel.poi)
                // The conversion can return null; in that case the event is only logged and
                // saveAddress is not called.
                if (null == poi) {
                    DriverLogger.getInstance().logWithDefaultTag("POI is null")
                    return
                }
                model.saveAddress(AddrInfo(poi.name, poi.tag, poi.latitude, poi.longitude))
            }
        }

        private fun onCancelClick(mPopupWindow: GlobalBottomPopupWindow, view: View) {
            mPopupWindow.dismiss()
        }
    }
}
