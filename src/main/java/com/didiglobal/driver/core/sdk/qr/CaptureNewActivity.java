/*
 * Shows a QR scan screen driven by QRScannerView, which reports decodes through handleResult. A
 * non-empty text ends the screen with the result, and anything else shows an error dialog whose
 * button resumes scanning. Gallery images picked from the title bar are decoded on a HandlerThread
 * with Glide and ZXing, then posted back to the main thread into the same handleResult. onResume
 * starts the camera and, for scan type 1, a 20-second timer, and onPause stops both. Camera
 * permission is requested in onCreate, and a permanent denial leads to a dialog that points to the
 * app's settings page.
 */
package com.didiglobal.driver.core.sdk.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.driver.core.sdk.qr.zxing.view.QRScannerView;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import app.core.log.DriverLogger;

import app.order.filter2.OrderFilterPolicy;

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
public class CaptureNewActivity extends BaseRawActivity implements QRScannerView.ResultHandler, DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * From the "scan_type" extra, default 1; only type 1 arms the timeout.
     */
    private int scanType = 1;
    private String activityName = "CaptureNewActivity";
    private TextView messageView;
    private ImageView backButton;
    private ImageView flashButton;
    private View hintView;
    private QRScannerView scannerView;
    /**
     * Background looper used through cameraHandler for gallery-image decoding; quit in onDestroy.
     */
    private HandlerThread decodeThread = new HandlerThread("QrEncode");
    private Handler cameraHandler;
    /**
     * Bound to the main looper when the activity is constructed; it runs the timeout, the hint
     * check and decoded-image results.
     */
    private Handler mainHandler = new Handler();
    private DialogDriver permissionDialog;

    /**
     * 扫码超时任务
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            int currentScanType = scanType;
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Falls back to the unlocalized context when LanguageManager returns null.
        Context context = LanguageManager.getInstance().createLocalizedContext(newBase);
        super.attachBaseContext(context == null ? newBase : context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hasTitleBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_new);
        scannerView = findViewById(R.id.scanner);

        messageView = (TextView) findViewById(R.id.message_tv);
        backButton = (ImageView) findViewById(R.id.bt_back);
        flashButton = (ImageView) findViewById(R.id.bt_flash);
        hintView = findViewById(R.id.iv_camera_hint);
        Intent intent = getIntent();
        String msg = intent.getStringExtra("scan_msg");
        if (!TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
        }
        scanType = intent.getIntExtra("scan_type", 1);
        titleBar = new TitleBar(this);
        final FrameLayout container = findViewById(android.R.id.content);
        container.addView(titleBar);
        titleBar.setTitle(R.string.scan_qrcode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.string.picture, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromGallery();
            }
        });
        decodeThread.start();
        // getLooper returns a valid looper only after the start call above.
        cameraHandler = new Handler(decodeThread.getLooper());
        backButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        EventTracker2.trackPageCreate(activityName);

        requestCameraPermission();
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacks(timeoutTask);
        // quit is wrapped so an exception there cannot skip super.onDestroy.
        try {
            decodeThread.quit();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera and the timer together means the timer cannot fire while the screen
        // is paused.
        scannerView.stopCamera();
        cancelTimeout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches requestCameraPermission; an empty grantResults array leaves allow
        // true and does nothing. No rationale after a denial sends the user toward Settings, while
        // an ordinary denial just finishes.
        if (requestCode == 0) {
            boolean allow = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allow = false;
                    break;
                }
            }
            if (!allow) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    // 权限被拒绝的回调
                    showPermissionSettingsDialog();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, before the camera starts.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        // Each resume posts a fresh 20 s timer and onPause removed the previous one, so the count
        // restarts from zero.
        if (scanType == 1) {
            scheduleTimeout();
        }
        // Posted to the main queue so the hint check runs after onResume returns rather than
        // inside it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scannerView.shouldShowCameraHint()) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }
        });

        // Closes the settings dialog when the user returns with CAMERA now granted.
        dismissPermissionDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns a lit flash off once the screen is no longer visible, and resets the icon to
        // match.
        if (scannerView.getFlash()) {
            scannerView.toggleFlash();
            flashButton.setImageResource(R.drawable.ic_close_flash);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.bt_flash) {
            // The icon follows the flash state read back after the toggle.
            scannerView.toggleFlash();
            if (scannerView.getFlash()) {
                flashButton.setImageResource(R.drawable.ic_open_flash);
            } else {
                flashButton.setImageResource(R.drawable.ic_close_flash);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dialog closing resumes the camera preview.
        resumeScanning();
    }

    @Override
    public void handleResult(Result result) {
        // A null result, as from a failed gallery decode, or empty text shows the error dialog
        // instead of finishing.
        if (result != null && !TextUtils.isEmpty(result.getText())) {
            finishWithResult(0, result.getText());
        } else {
            showErrorDialog();
        }
    }

    /**
     * 扫码超时
     */
    private void scheduleTimeout() {
        // 20000 ms is 20 s, run on the main thread through mainHandler.
        mainHandler.postDelayed(timeoutTask, 20000);
    }

    /**
     * 取消扫码超时任务
     */
    private void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutTask);
    }

    protected void resumeScanning() {
        scannerView.resumeCameraPreview(this);
    }

    private void pickImageFromGallery() {
        Intent pickPictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickPictureIntent.setType("image/*");
        pickPictureIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (pickPictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickPictureIntent, 1001);
        } else {
            DriverLogger.getInstance().warnWithTag(simpleName, "dispatchSelectPictureIntent, pickPictureIntent is empty");
        }
    }

    /**
     * The only caller passes 0 as resultCode; the activity result is always RESULT_OK, with the
     * text under "intent_qr_result".
     */
    private void finishWithResult(int resultCode, String result) {
        Intent intent = new Intent();
        intent.putExtra("intent_qr_result", result);
        intent.putExtra("intent_qr_result_code", resultCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                // Posted to the background looper because decodeImageQr blocks while Glide loads
                // the image.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decodeImageQr(imageUri);
                    }
                });
            }
        }
    }

    private void showErrorDialog() {
        // 创建对话框
        new DialogDriver.Builder(CaptureNewActivity.this).setTitle(ViewTextUtils.getStringRes(R.string.sfc_scan_qrcode_error_hint)).setContentGravity(Gravity.CENTER).
                setSecondButtonText(ViewTextUtils.getStringRes(R.string.dialog_default_button_known)).setListener(new DialogDriver.DialogListener() {
            @Override
            public void onPositiveClick(DialogController controller, View clickButton) {
                super.onPositiveClick(controller, clickButton);
                if (controller != null) {
                    controller.close();
                }
                // Scanning resumes only after the user acknowledges the error.
                resumeScanning();
            }
        }).create().setCancelable(false);
    }

    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    0);
        }
    }

    private void decodeImageQr(Uri imageUri) {

        // Stays null when loading or decoding throws, including when ZXing finds no code;
        // handleResult then shows the error dialog.
        Result scanResult = null;
        FutureTarget<Bitmap> target = null;
        try {
            // Loads the image as RGB_565, scaled with fitCenter to fit within 800x800, and get()
            // blocks until the bitmap is ready. For example, a 1600x1200 photo arrives as 800x600.
            target = Glide.with(this).asBitmap().load(imageUri).format(DecodeFormat.PREFER_RGB_565).fitCenter()
                    .submit(800, 800);
            Bitmap bitmap = target.get();
            // One int per pixel, width*height entries (480000 for 800x600), copied row by row with
            // a stride equal to the width.
            int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            LuminanceSource lu = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
            BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(lu));

            // The reader is a single static instance shared with QRScannerView, so decodes that
            // lock on it run one at a time.
            synchronized (QRScannerView.multiFormatReader) {
                scanResult = QRScannerView.multiFormatReader.decode(bb);
            }
        } catch (Exception e) {
        } finally {
            if (target != null) {
                // Releases the Glide request and its bitmap whether or not decoding succeeded.
                Glide.with(this).clear(target);
            }
        }

        final Result finalResult = scanResult;

        // handleResult touches views and dialogs, so it is posted back to the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleResult(finalResult);
            }
        });
    }

    private void dismissPermissionDialog() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        }
    }

    /**
     * 显示权限设置对话框，点击按钮后跳转到系统应用详情页
     */
    private void showPermissionSettingsDialog() {
        // Returns early so repeated denials don't build a second dialog over one that is showing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        permissionDialog = new DialogDriver.Builder(CaptureNewActivity.this).setTitle(getString(R.string.scan_camera_permission_tip)).
                setContentGravity(Gravity.CENTER).setFirstButtonText(ViewTextUtils.getStringRes(R.string.dialog_default_button_go_to_settings_page)).
                setListener(new DialogDriver.DialogListener() {
            @Override
            public void onNeutralClick(DialogController controller, View clickButton) {
                super.onNeutralClick(controller, clickButton);
                // Opens this app's details page, and if that throws, falls back to the general
                // Settings screen; if both fail, the error is only logged.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri pkgUri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(pkgUri);
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e2) {
                        DriverLogger.getInstance().errorWithThrowable(simpleName, "scan qr code from camera failed", e);
                    }
                }
            }
        }).create();
        permissionDialog.setCancelable(false);
    }
}
