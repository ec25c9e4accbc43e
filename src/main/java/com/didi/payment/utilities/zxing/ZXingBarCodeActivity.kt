/*
 * Runs a full-screen barcode scanning screen that reads its scan settings from launch intent
 * extras, shows a sample image and title, and drives a CaptureManager over a DecoratedBarcodeView.
 * A decoded result goes from the capture callback to onBarCodeResultGot, which handles the
 * daily-limit case. It then goes to handleBarCode, which, when launched with isFromDa == 1, checks
 * the content length, posts a CodeScan event over EventBus and finishes. An ambient light sensor
 * switches the torch on in the dark until the user turns it on by hand, and a 30-second delayed
 * toast is armed on resume and cancelled on pause and on each result. Every analytics event goes
 * through trackBarCodeEvent, which stamps the shared page fields.
 */
package com.didi.payment.utilities.zxing

import com.didi.payment.utilities.R
import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.commoninterfacelib.permission.PermissionUtil
import com.didi.dqr.IoUtils
import com.google.zxing.ResultPoint as PassPointConverter
import com.didi.drouter.annotation.Router
import com.didi.payment.base.router.CodeScan
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.IImageLoadCallback
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.utilities.scan.utils.PreviewImageUtils
import com.didi.payment.wallet_ui.WalletToast
import com.didi.sdk.util.HandlerUtils
import com.didi.zxing.barcodescanner.BarcodeCallback
import com.didi.zxing.barcodescanner.CameraHelper as BarcodeResult
import com.didi.zxing.barcodescanner.CameraPreview
import com.didi.zxing.barcodescanner.GenericNaviController as CaptureManager
import com.didi.zxing.barcodescanner.DecoratedBarcodeView
import com.didi.zxing.barcodescanner.SourceData

import org.greenrobot.eventbus.EventBus

import preview.OneShotPreviewCallback

import kotlin.math.max

/**
 * Registers this screen under host "one" and path "/zxing_bar_code" for any scheme.
 */
@Router(
    host = "one", path = "/zxing_bar_code", scheme = ".*"
)
class ZXingBarCodeActivity : WBaseActivity<ZXingBarCodeVM>() {
    lateinit var mViewFinderView: BarViewfinderView
    lateinit var mTorchBtn: ImageView
    lateinit var mIvClose: ImageView
    lateinit var mIvPic: ImageView

    lateinit var mTvTitle: TextView
    lateinit var mTvDesc: TextView
    private lateinit var mDecoratedBarcodeView: com.didi.zxing.barcodescanner.DecoratedBarcodeView

    /**
     * Null until initCapture runs from initContentView, so every use goes through a safe call.
     */
    var mCaptureManager: CaptureManager? = null

    /**
     * Mirrors the torch state; the TorchListener and the light sensor listener write it, and the
     * torch button and onDestroy read it.
     */
    var torchOn = false

    private var sensorManager: SensorManager? = null

    private var mLightSensor: Sensor? = null

    /**
     * Set only when the user turns the torch on by hand; while true, the light sensor never turns
     * it on, and only destoryAmbientLightSensor clears it.
     */
    private var mFlashLightClickedByUser: Boolean = false

    /**
     * Makes the scanning-action event fire at most once per screen, whether the feature check or
     * handleBarCode gets there first.
     */
    private var mScanningActionTracked = false

    /**
     * Intent extras that default to 0; handleBarCode uses them for the length check, and every
     * tracked event carries them.
     */
    var minLength = 0
    var maxLength = 0
    var providerId: String? = null
    var classId: String? = null
    var scanScene: String? = null
    var screenMode: String? = null

    /**
     * Light readings at or below this many lux count as too dark to scan.
     */
    private val TOO_DARK_LUX = 40.0f

    /**
     * Carries only the camera-error retry, so clearing it in onPause and onDestroy cancels any
     * pending retry.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onInflateContentLayout(): Int {
        return R.layout.bill_activity_uf_zxing
    }

    override fun initStatusBar() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    //入口路由配置的条码绘制图片地址
    var imgUrl: String? = ""

    //入口路由配置的title内容
    var title: String? = ""

    //是否来自DA，来自DA时通过EventBus回传扫描结果
    private var isFromDa = 0
    override fun initContentView() {
        mViewFinderView = findViewById(R.id.zxing);
        mDecoratedBarcodeView = findViewById(R.id.decorator)
        mIvClose = findViewById(R.id.close_iv)
        mTorchBtn = findViewById(R.id.torchBtn)
        mIvPic = findViewById(R.id.iv_pic)
        mTvTitle = findViewById(R.id.tv_title)
        mTvDesc = findViewById(R.id.tv_desc)

        mIvClose.setOnClickListener {
            trackBarCodeEvent("ibt_boleto_back_after_scan_page_sw")
            finish()
        }

        // Missing extras make imgUrl and title null, replacing their "" defaults.
        imgUrl = intent.getStringExtra("imgUrl")
        title = intent.getStringExtra("title")
        isFromDa = intent.getIntExtra("isFromDa", 0)

        minLength = intent.getIntExtra("minLength", 0)
        maxLength = intent.getIntExtra("maxLength", 0)
        providerId = intent.getStringExtra("providerId")
        classId = intent.getStringExtra("classId")
        scanScene = intent.getStringExtra("scanScene")
        screenMode = intent.getStringExtra("screenMode")

        // An empty or null URL is tracked as result "3", but the load below is still attempted, so
        // its callbacks may also report.
        if (TextUtils.isEmpty(imgUrl)) {
            trackBarCodeEvent(
                "fin_billbarcode_scan_sample_suc_en", mutableMapOf<String, Any?>(
                    "is_successful" to "3"
                )
            )
        }
        GlideUtils.loadImageWithTarget(
            this, imgUrl, mIvPic, object : IImageLoadCallback {
                override fun onLoadFailed() {
                    trackBarCodeEvent(
                        "fin_billbarcode_scan_sample_suc_en", mutableMapOf<String, Any?>(
                            "is_successful" to "2"
                        )
                    )
                }

                override fun onLoadSuccess() {
                    trackBarCodeEvent(
                        "fin_billbarcode_scan_sample_suc_en", mutableMapOf<String, Any?>(
                            "is_successful" to "1"
                        )
                    )
                }
            })
        // Applied only when the title is non-null; an empty title is still formatted into the
        // string.
        title?.let {
            mTvTitle.text = String.format(getString(R.string.scan_bill_title_format), it)
        }

        mDecoratedBarcodeView.barcodeView.setDecodeFormats(
            "AZTEC,CODABAR,CODE_39,CODE_93,CODE_128,DATA_MATRIX,EAN_8,EAN_13,ITF,MAXICODE,PDF_417,QR_CODE,RSS_14,RSS_EXPANDED,UPC_A,UPC_E,UPC_EAN_EXTENSION"
        )



        mViewFinderView.setAnimeFlag(false)
        // For example, if dp2px(32f) gives 96 and dp2px(127f) gives 381 on a 1080x2340 screen, the
        // frame is 984 wide and 381 high, and its top is (2340 - 381) / 2 = 979.
        val pWidth = resources.displayMetrics.widthPixels - UIUtil.dp2px(32f);
        val pHeight = UIUtil.dp2px(127f);
        val pTop = (resources.displayMetrics.heightPixels - pHeight) / 2;

        mViewFinderView.setViewPosition(pWidth, pHeight, pTop)

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Places the description 23dp below the frame's bottom edge, measured from the top of
        // barcode_viewfinder; with the numbers above and 23dp as 69, the margin is 979 + 381 + 69
        // = 1429.
        params.topMargin = pTop + pHeight + UIUtil.dp2px(23f)
        params.startToStart = R.id.barcode_viewfinder
        params.endToEnd = R.id.barcode_viewfinder
        params.topToTop = R.id.barcode_viewfinder

        mTvDesc.layoutParams = params

        // The branch depends on torchOn, which this handler never flips itself; the TorchListener
        // updates it once the torch really changes.
        mTorchBtn.setOnClickListener {
            if (torchOn) {
                mTorchBtn.setBackgroundResource(R.drawable.f_x_zx_vector_smart_redpacket_fingerprint_light_out)
                mDecoratedBarcodeView.setTorchOff()

                trackBarCodeEvent(
                    "ibt_didpay_pay_boleto_flashlight_ck",
                    mutableMapOf<String, Any?>("light" to "close", "method" to "manual")
                )
            } else {
                // Set before the torch turns on, so the light sensor stops making its own
                // decisions from now on.
                mFlashLightClickedByUser = true
                mTorchBtn.setBackgroundResource(R.drawable.f_x_zx_vector_smart_redpacket_fingerprint_light_out)
                mDecoratedBarcodeView.setTorchOn()

                trackBarCodeEvent(
                    "ibt_didpay_pay_boleto_flashlight_ck",
                    mutableMapOf<String, Any?>("light" to "open", "method" to "manual")
                )
            }
        }

        mDecoratedBarcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                torchOn = true
                mTorchBtn.setBackgroundResource(R.drawable.f_x_zx_vector_smart_redpacket_fingerprint_light_out)
            }

            override fun onTorchOff() {
                mTorchBtn.setBackgroundResource(R.drawable.f_x_zx_vector_smart_redpacket_fingerprint_light_out)
                torchOn = false
            }
        })
        // The capture manager must exist before the sensor can turn the torch on through
        // mDecoratedBarcodeView.
        initCapture()
        initAutoFlash()
        trackBarCodeEvent("ibt_gp_didipay_lifebill_code_sw")
    }

    /**
     * Without a light sensor no listener is registered, and the torch changes only by hand.
     */
    private fun initAutoFlash() {
        sensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mLightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)

        if (mLightSensor != null) {
            sensorManager?.registerListener(
                mLightSensorListener, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        }

    }

    /**
     * Only ever turns the torch on, never off. For TYPE_LIGHT, values[0] is the reading in lux, so
     * a reading of 40 or less triggers it once, provided the torch is off and the user has not
     * turned it on.
     */
    private val mLightSensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.values[0] <= TOO_DARK_LUX) {
                if (!torchOn && !mFlashLightClickedByUser) {
                    mDecoratedBarcodeView.setTorchOn()
                    torchOn = true
                    trackBarCodeEvent(
                        "ibt_didpay_pay_boleto_flashlight_ck",
                        mutableMapOf<String, Any?>("light" to "open", "method" to "auto")
                    )
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }

    private fun initCapture() {
        mCaptureManager = CaptureManager(this, mDecoratedBarcodeView)

        mCaptureManager?.setBarcodeCallback(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Pausing first stops more results from arriving during handling; each path that
                // rejects a result calls resume again.
                mCaptureManager?.pause()
                onBarCodeResultGot(result)
            }

            override fun possibleResultPoints(resultPoints: List<PassPointConverter>) {}
        })

        mCaptureManager?.addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() {

            }

            override fun previewStarted() {
                mViewFinderView.setAnimeFlag(true)
            }

            override fun previewStopped() {
                mViewFinderView.setAnimeFlag(false)
            }

            // Retries after 2 s on mHandler, so a pause or destroy before then drops the retry.
            override fun cameraError(error: Exception) {
                mHandler.postDelayed({
                    mCaptureManager?.resume()
                }, 2000);
                error.printStackTrace()
            }

            override fun cameraClosed() {

            }

        })

        // Starts capture as soon as the screen is built; onResume resumes it again.
        mCaptureManager?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending retries are dropped before the capture manager is destroyed, so a late resume
        // cannot reach a destroyed manager.
        mHandler.removeCallbacksAndMessages(null)
        mCaptureManager?.destroy()
        if (torchOn) {
            mDecoratedBarcodeView.setTorchOff()
        }
        destoryAmbientLightSensor()
    }

    /**
     * Shows the "scan frequently" toast; onResume and the daily-limit path post it 30 s ahead, and
     * onPause and each new result cancel it.
     */
    private val runnable = Runnable {
        WalletToast.toastFail(
            this,
            getString(R.string.wallet_scan_frequently)
        )
    }

    /**
     * Gates the feature check; when false, checkBarcodeFeatureIfNeeded analyses nothing and
     * returns null.
     */
    private var mScanningActionToggle = true

    /**
     * 检查预览帧是否有条码特征
     */
    private fun checkBarcodeFeatureIfNeeded(
        data: ByteArray, width: Int, height: Int
    ): PreviewImageUtils.BarcodeFeatureModel? {
        var model: PreviewImageUtils.BarcodeFeatureModel? = null
        // Feature detection is skipped entirely while IoUtils.loadFailed is set, and the method then
        // returns null.
        if (!IoUtils.loadFailed) {
            if (mScanningActionToggle) {
                model = PreviewImageUtils.checkOneBarcodeFeature(data, height, width)
                // Only the first frame with a barcode feature tracks the event and swaps the
                // description text.
                if (!mScanningActionTracked && model != null && model.hasBarcodeFeature) {
                    //有条码特征 扫描中
                    mScanningActionTracked = true
                    trackBarCodeEvent("ibt_boleto_scan_scanning_action_bt")
                    mTvDesc.text = getString(R.string.scan_bill_barcode_desc)
                }
            }
        }
        return model
    }

    private fun onBarCodeResultGot(result: BarcodeResult) {
        // A new result cancels the pending toast; the daily-limit path re-arms it.
        HandlerUtils.removeCallbacks(runnable)
        //达到每日的限制
        if (result.getRawResult().overLimit) {
            WalletToast.toastFail(
                this,
                getString(R.string.wallet_daily_limit)
            )
            //重新开启识别
            mCaptureManager?.resume()
            // Scanning goes on, and the toast appears 30 s later unless another result or a pause
            // comes first.
            HandlerUtils.postDelayed(runnable, 30 * 1000);
            return
        }
        handleBarCode(result)
    }

    /**
     * 解析条码结果
     */
    private fun handleBarCode(result: BarcodeResult) {
        // The scanning-action event is also recorded here in case no preview frame showed a
        // barcode feature first.
        val content = result.getText()
        if (!mScanningActionTracked) {
            trackBarCodeEvent("ibt_boleto_scan_scanning_action_bt")
            mScanningActionTracked = true
        }

        if (isFromDa == 1) {
            val contentLength: Int = content.length
            // Bounds are clamped: min is at least 0, and max is at least min. With minLength 44
            // and maxLength 48, a 47-character code passes and a 49-character one fails; with
            // maxLength 0, max becomes 44, so only exactly 44 characters pass.
            val min: Int = max(0, minLength)
            //最大
            val max: Int = max(min, maxLength)

            if (min > contentLength || contentLength > max) {
                val map = HashMap<String, Any>()
                map["cur_length"] = content.length
                map["max_length"] = maxLength
                map["min_length"] = minLength
                // Reports the raw extras, not the clamped bounds, and goes straight to FinOmegaSDK
                // without the shared page fields.
                FinOmegaSDK.trackEvent("fin_walletscan_barcode_overlimit_sw", map)
                // Undoes the pause taken in barcodeResult so the user can scan again.
                mCaptureManager?.resume()
                return
            }
            trackBarCodeEvent("ibt_boleto_scan_result_valid_sw")
            // The result reaches the caller only through this EventBus event; the screen then
            // closes.
            EventBus.getDefault().post(CodeScan(content))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the toast and any camera retry so neither fires while the screen is in the
        // background.
        HandlerUtils.removeCallbacks(runnable)
        mHandler.removeCallbacksAndMessages(null)
        mCaptureManager?.pause()
    }

    /**
     * Capture is resumed directly and again from the permission callback when camera permission is
     * granted; only the granted path arms the toast and tracks the permission event.
     */
    override fun onResume() {
        super.onResume()
        PermissionUtil.requestPermissions(this, { granted, _ ->
            if (granted) {
                mCaptureManager?.resume()
                HandlerUtils.postDelayed(runnable, 30 * 1000);
                trackBarCodeEvent("ibt_boleto_scan_permission_yes_sw")
            }
        }, arrayOf(Manifest.permission.CAMERA), false)
        mCaptureManager?.resume()
        // Every preview frame the camera manager delivers goes to the barcode feature check, and
        // its return value is dropped; failures are only printed.
        mCaptureManager?.getCameraPreview()?.cameraInstance?.getCameraManager()
            ?.requestPreview(object : OneShotPreviewCallback {
                override fun onPreview(sourceData: SourceData) {
                    checkBarcodeFeatureIfNeeded(
                        sourceData.getData(), sourceData.getWidth(), sourceData.getHeight()
                    )
                }

                override fun onPreviewError(e: Exception?) {
                    e?.printStackTrace()
                }

                override fun oneShot(): Boolean {
                    return false
                }
            })
    }

    /**
     * Returns early when no sensor was registered; otherwise it fetches the manager again if
     * needed and unregisters, and it resets the manual-torch flag.
     */
    private fun destoryAmbientLightSensor() {
        if (mLightSensor == null) {
            return
        }
        if (sensorManager == null) {
            sensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        sensorManager?.unregisterListener(mLightSensorListener)
        mLightSensor = null
        mFlashLightClickedByUser = false
    }

    /**
     * Writes the shared fields into the caller's map, overwriting any same-named keys; the default
     * argument gives each call a new map.
     */
    private fun trackBarCodeEvent(
        eventId: String, params: MutableMap<String, Any?> = mutableMapOf()
    ) {
        params["pub_page"] = "billpayscan"
        params["pub_from_page"] = ""
        params["provider_id"] = providerId
        params["class_id"] = classId
        params["code_length_min"] = minLength
        params["code_length_max"] = maxLength
        params["scan_scene"] = scanScene
        params["screen_mode"] = screenMode
        FinOmegaSDK.trackEvent(eventId, params)
    }
}
