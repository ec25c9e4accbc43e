/*
 * Runs a full-screen camera scan that accepts only long interleaved 2-of-5 barcodes and returns
 * the decoded text to its caller. onCreate asks for camera permission, wires the close and
 * manual-entry buttons, and logs a view event. onResume installs this activity as the scan view's
 * result handler, resets the session start time and the once-per-session tracking flag, and starts
 * the camera. Decoded values arrive in handleResult, which either finishes with RESULT_OK or warns
 * and resumes scanning. A denied permission leads to a settings dialog or to finishing, depending
 * on the system's rationale answer.
 */
package com.didiglobal.driver.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.didiglobal.driver.barcode.widget.BarcodeScanView;
import com.didiglobal.driver.barcode.widget.I25ZBarScannerView;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.core.log.DriverLogger;
import app.barcode.detect.TokenLengthCheck;
import scanresult.ScanResult;
import trace.TraceLogger;

public class BarcodeScanActivity extends RawActivity implements I25ZBarScannerView.ResultHandler {

    private BarcodeScanView scanView;
    private ImageView closeButton;
    private TextView manualInputButton;
    /**
     * Wall-clock millis set on every onResume; each OmegaUtil tracking call receives it, so
     * durations are measured from the latest resume rather than from creation.
     */
    private long startTime;
    private String manualInputUrl;
    /**
     * Kept between calls so a settings dialog is built only when none is showing, and so onResume
     * can dismiss it once permission has been granted.
     */
    private DialogDriver permissionDialog;


    /**
     * Request code 0 is the only code onRequestPermissionsResult acts on; an already-granted
     * permission is tracked here as a "yes" view, because no callback will follow.
     */
    private void requestCameraPermission() {
        final int checkCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            OmegaUtil.trackBoletoScanPermissionYesView();
        }
    }

    /**
     * Runs from onResume, so returning from the settings screen with camera access granted closes
     * the dialog; without access it stays up.
     */
    private void dismissPermissionDialog() {
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission && permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Builds a non-cancelable dialog whose single button opens this app's details page in system
     * settings, falling back to the general settings screen if that launch throws.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new DialogDriver.Builder(this)
                    .setTitle(this.getString(R.string.driver_base_permission_required_title))
                    .setContentGravity(Gravity.CENTER)
                    .setFirstButtonText(ViewTextUtils.getStringRes(R.string.driver_base_menu_setting))
                    .setListener(new DialogDriver.DialogListener() {
                        @Override
                        public void onNeutralClick(DialogController controller, View v) {
                            super.onNeutralClick(controller, v);
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            } catch (Exception e) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                } catch (Exception exp) {
                                    DriverLogger.getInstance().errorWithThrowable("BarcodeScanActivity", "scan qr code from camera failed", e);
                                }
                            }
                        }
                    }).create();
            permissionDialog.setCancelable(false);
        }
    }

    /**
     * One listener serves both buttons by switching on the view id; both branches finish the
     * activity without calling setResult.
     */
    private void initListener() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.boleto_scan_close) {
                    OmegaUtil.trackBoletoBackAfterScan(startTime);
                    BarcodeScanActivity.this.finish();
                } else if (view.getId() == R.id.boleto_scan_manual) {
                    OmegaUtil.trackBoletoManualModeAfterScan(startTime);
                    // The URL is read from the launching intent on each click; when it is null or
                    // empty no web view opens, but the activity still finishes.
                    manualInputUrl = getIntent().getStringExtra("manually_input_url");
                    if (!TextUtils.isEmpty(manualInputUrl)) {
                        WebUtils.openWebView(BarcodeScanActivity.this, manualInputUrl, false);
                    }
                    BarcodeScanActivity.this.finish();
                }
            }
        };
        closeButton.setOnClickListener(clickListener);
        manualInputButton.setOnClickListener(clickListener);
    }

    private void initView() {
        scanView = findViewById(R.id.barcode_scan_view);
        closeButton = findViewById(R.id.boleto_scan_close);
        manualInputButton = findViewById(R.id.boleto_scan_manual);
        scanView.setScanTips(getString(R.string.driver_base_boleto_scan_tips));
    }

    /**
     * The camera is stopped on every pause and restarted in onResume, so the preview never runs
     * while the activity is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        scanView.stopCamera();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TraceLogger.begin("com.didiglobal.driver.barcode.BarcodeScanActivity", "onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_barcode_scan_activity);
        // The permission request only starts here; initView and the listener setup run right away
        // without waiting for the answer.
        requestCameraPermission();
        initView();
        initListener();
        OmegaSDKAdapter.trackEvent("ibt_gp_didipay_lifebill_code_sw");

        TraceLogger.end("com.didiglobal.driver.barcode.BarcodeScanActivity", "onCreate");
    }

    @Override
    public void onResume() {
        TraceLogger.begin("com.didiglobal.driver.barcode.BarcodeScanActivity", "onResume");

        super.onResume();
        // Placed before the camera starts, so a dialog left over from an earlier denial is cleared
        // as soon as the permission is present.
        dismissPermissionDialog();
        // The scanner ignores preview frames while its handler is null, and it clears the handler
        // after each delivered result, so it has to be set again on every resume.
        scanView.setResultHandler(this);
        initTimeStamp();
        // Lets the scanning-event tracking in the scan view fire again once during this visible
        // session.
        scanView.resetResultReported();
        scanView.startCamera();

        TraceLogger.end("com.didiglobal.driver.barcode.BarcodeScanActivity", "onResume");
    }

    private void initTimeStamp() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Runs on the main thread after the scan view has already cleared its handler and stopped the
     * preview.
     */
    @Override
    public void handleResult(ScanResult rawResult) {
        // Reinstalls this handler and resumes the preview first, so if the token check fails,
        // scanning carries on without another resume.
        scanView.resumeScanning(this);
        String content = rawResult.getContent();
        // A decode that fails the length check shows a toast, restarts the camera and records the
        // rejected content, and the activity stays open.
        if (!TokenLengthCheck.isLongToken(content)) {
            Toast.makeText(this, getResources().getString(R.string.driver_base_boleto_scan_token_invalid), Toast.LENGTH_SHORT).show();
            scanView.startCamera();
            OmegaUtil.trackBoletoScanResultInvalid(startTime, content);
            return;
        }
        OmegaUtil.trackBoletoScanResultValid(startTime);
        // If the content is empty the activity neither finishes nor stops the camera, and the
        // preview resumed above keeps scanning.
        if (!TextUtils.isEmpty(content)) {
            scanView.stopCamera();
            Intent intent = new Intent();
            // Callers read the decoded barcode from the "intent_barcode_result" extra.
            intent.putExtra("intent_barcode_result", content);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OmegaUtil.trackBoletoBackAfterScan(startTime);
    }

    /**
     * Request code 0 matches requestCameraPermission; any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                boolean denied = false;
                // A single denied entry is enough to treat the whole request as denied.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        denied = true;
                        break;
                    }
                }
                if (denied) {
                    OmegaUtil.trackBoletoScanPermissionNoView();
                    // When the system says no rationale is needed after a denial, asking again
                    // would not prompt, so the user is sent toward settings; otherwise the
                    // activity simply closes.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showPermissionDialog();
                    } else {
                        finish();
                    }
                } else {
                    OmegaUtil.trackBoletoScanPermissionYesView();
                }
                break;
            default: break;
        }
    }
}
