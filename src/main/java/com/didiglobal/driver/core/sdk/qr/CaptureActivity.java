/*
 * Runs a camera QR scan and reports the outcome to the calling activity through the extras
 * intent_qr_result and intent_qr_result_code with RESULT_OK. onCreate sizes a square scan frame,
 * initializes CameraManager and reads scan_msg and scan_type. The camera opens in onResume when
 * the preview surface already exists, or otherwise in surfaceCreated. onPause quits the decode
 * handler and closes the camera. handleDecode receives the decoded Result. In scan_type 1 it
 * returns the text directly. In other modes it sends the text to ScanSignRequester and shows a
 * success or failure panel that has a retry button.
 */
package com.didiglobal.driver.core.sdk.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.driver.core.sdk.qr.zxing.decoding.CaptureActivityHandler;
import com.didiglobal.driver.core.sdk.qr.zxing.decoding.InactivityTimer;
import com.didiglobal.driver.core.sdk.qr.zxing.view.ViewfinderView;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import app.order.filter2.OrderFilterPolicy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import camera.CameraManager;

import java.io.IOException;
import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so the camera is opened only once a preview surface exists.
 */
@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
public class CaptureActivity extends BaseRawActivity implements
        SurfaceHolder.Callback {

    private String logTag = "CaptureActivity";
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume reads it to decide whether
     * to open the camera now or wait for the callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    /**
     * Created only in initCamera and only when null, and quit and nulled in onPause, so each
     * resume gets a fresh handler; it stays null when the camera fails to open.
     */
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView; // 可移动的红外线及取景的view
    private FrameLayout scanContainer;
    private RelativeLayout resultContainer;
    private ImageView statusImage;
    private Button retryButton;
    private TextView statusText;
    private TextView messageText;
    /**
     * Passed to the handler's constructor; the only assignment here is null in onResume.
     */
    private Vector<BarcodeFormat> decodeFormats; // 解码格式集合
    private String characterSet; // 二维码字符集

    private final Handler uiHandler = new Handler();
    private int scanType = 0;//0 一般扫码  1 直接返回结果，不显示回显内容
    /**
     * Used only in scan_type 1: it finishes with code 1 and empty text unless the activity is
     * already finishing.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (scanType == 1 && !isFinishing()) {
                finishWithResult(1, "");
            }
        }
    };

    /**
     * showScanState with isFrontView true only switches back to the scan panel and leaves the
     * status views as they were.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (captureHandler != null) {
                captureHandler.restart();
            }

            showScanState(true, true, "");
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        // Turned off before super.onCreate, and a TitleBar is instead added on top of the content
        // frame below.
        hasTitleBar = false;
        super.onCreate(icicle);
        setContentView(R.layout.qr_capture_activity);
        // The static frame size is set before CameraManager.init.
        initFramingRect();
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderView);

        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("scan_msg"))) {
            viewfinderView.setScanMsg(intent.getStringExtra("scan_msg"));
        }

        // A missing extra means 0, the normal mode with the result panel.
        scanType = intent.getIntExtra("scan_type", 0);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        scanContainer = (FrameLayout) findViewById(R.id.container);
        resultContainer = (RelativeLayout) findViewById(R.id.rl_result_container);
        statusImage = (ImageView) findViewById(R.id.iv_status);
        retryButton = (Button) findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(retryClickListener);
        statusText = (TextView) findViewById(R.id.tv_status);
        messageText = (TextView) findViewById(R.id.tv_message);

        titleBar = new TitleBar(this);
        FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
        content.addView(titleBar);
        // Back finishes without setResult, so the caller gets the platform default
        // RESULT_CANCELED.
        titleBar.setTitleHasBack(R.string.capture_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        switchScanView(true);

        EventTracker2.trackUnbroadcastPageEnter(logTag);
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在;
            // surfaceCreated()不会调用,因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback,等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            // Push buffers are needed for camera preview on old Android versions; newer versions
            // set this type automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Resetting to null means the next handler starts with no preset formats or character set.
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped before the camera driver closes, and nulling it lets initCamera
        // build a new one on resume.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a second camera open when the surface callback arrives after onResume has
        // already opened it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * 初始化摄像头
     *
     * @param holder 预览 surface
     */
    private void initCamera(SurfaceHolder holder) {
        // If the camera fails to open, no decode handler is created and the failed state is
        // shown.
        try {
            // Both IOException and RuntimeException show the failure panel with retry and return
            // before a handler is created.
            CameraManager.getInstance().openDriver(holder);
        } catch (IOException ioe) {
            showScanState(false, false, "");
            return;
        } catch (RuntimeException e) {
            showScanState(false, false, "");
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    private void switchScanView(boolean isScanView) {
        if (isScanView) {
            scanContainer.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);
        } else {
            scanContainer.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
        }
    }

    private void finishWithResult(int code, String qrCode) {
        Intent result = new Intent();
        result.putExtra("intent_qr_result", qrCode);
        result.putExtra("intent_qr_result_code", code);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Makes a square frame of 3/5 of the shorter screen side. For example, 1080x1920 gives
     * 1080*3/5 = 648, and a reported size of 0 falls back to 320, giving 192. The max sizes equal
     * the frame, so the frame cannot grow.
     */
    private void initFramingRect() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        if (w > h) {
            w = h;
        }
        if (w <= 0) {
            w = 320;
        }

        w = w * 3 / 5;
        CameraManager.frameWidth = w;
        CameraManager.frameHeight = w;
        CameraManager.maxFrameWidth = CameraManager.frameWidth;
        CameraManager.maxFrameHeight = CameraManager.frameHeight;
    }

    /**
     * 条形码的回调
     *
     * @param result 扫描二维码解码结果
     * @param barcode 解码结果的图片
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Each decode counts as activity for the inactivity timer.
        inactivityTimer.onActivity();
        String qrResult = result.getText();
        // Direct mode makes no network call: code 0 carries the text and code 1 means empty text.
        if (scanType == 1) {// 直接返回扫描结果
            finishWithResult(TextUtils.isEmpty(qrResult) ? 1 : 0, qrResult);
        } else {
            if (TextUtils.isEmpty(qrResult)) {
                showScanState(false, false, "");

            } else {
                // The loading dialog is dismissed in both callbacks before the null check, so a
                // null response leaves the scan panel showing.
                showLoadingDialog();
                new ScanSignRequester().sendSignScan(qrResult, new ResponseCallback<NBaseResponse>() {
                    @Override
                    public void onSuccess(String cmd, NBaseResponse response) {
                        dismissLoadingDialog();
                        if (response == null) {
                            return;
                        }
                        if (response.getErrno() == 0) {
                            // showScanState passes an empty qrCode, so a server success finishes
                            // with code 0 and empty text.
                            CaptureActivity.this.showScanState(false, true, response.getErrmsg());

                        } else {
                            // A non-zero errno shows the failure panel with the server's message
                            // and the retry button.
                            CaptureActivity.this.showScanState(false, false, response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String cmd, NBaseResponse response) {
                        dismissLoadingDialog();
                        if (response == null) {
                            return;
                        }
                        CaptureActivity.this.showScanState(false, false, response.getErrmsg());
                    }
                });
            }
        }
    }

    private void showScanState(boolean isFrontView, boolean isSuccess, String message) {
        applyScanState(isFrontView, isSuccess, message, "");
    }


    /**
     * isFrontView true only switches to the scan panel; false first fills the status views and
     * then shows the result panel.
     */
    private void applyScanState(boolean isFrontView, boolean isSuccess, String msg, String qrCode) {
        if (!isFrontView) {
            updateStatusViews(isSuccess, msg, qrCode);
        }
        switchScanView(isFrontView);
    }

    /**
     * Success finishes the activity at once with code 0. Failure shows the retry button. An empty
     * message leaves the previous message text unchanged.
     */
    private void updateStatusViews(boolean isSuccess, String message, String qrCode) {
        if (isSuccess) {
            statusImage.setImageResource(R.drawable.qr_capture_success);
            retryButton.setVisibility(View.GONE);
            String successTxt = getString(R.string.capture_success_txt);
            statusText.setText(successTxt);
            finishWithResult(0, qrCode);
        } else {
            statusImage.setImageResource(R.drawable.qr_capture_fail);
            retryButton.setVisibility(View.VISIBLE);
            String failTxt = getString(R.string.capture_failed_txt);
            statusText.setText(failTxt);
        }

        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    /**
     * Returns the decode handler as a plain Handler; it is null while paused or after a failed
     * camera open.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void redrawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

}
