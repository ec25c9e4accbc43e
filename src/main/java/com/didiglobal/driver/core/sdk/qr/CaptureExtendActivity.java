/*
 * Runs a camera QR scan screen and returns the decoded text to the caller as an OK result Intent.
 * onCreate builds the Preview first, then a main-thread MainActivityHandler that starts its own
 * DecodeThread. Each restart message moves that handler from SUCCESS to PREVIEW and asks the
 * Preview for a frame, which goes to the decode thread under R.id.decode. A decode failure
 * requests another frame, while a success stops the loop and passes the Result to
 * handleDecodedText. A picked gallery image travels through the same handler as a to_decode
 * message, and onDestroy ends the loop by queuing request_quit.
 */
package com.didiglobal.driver.core.sdk.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.renderscript.RenderScript;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.driver.core.sdk.qr.camera3.preview.Preview;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import app.core.log.DriverLogger;

import decode.DecodeThread;

import camera.CameraHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CaptureExtendActivity extends BaseRawActivity implements DialogInterface.OnDismissListener, View.OnClickListener {


    /**
     * Looper thread named "QrEncode", started in onCreate and quit in onDestroy; it is separate
     * from the DecodeThread owned by resultHandler, which receives the preview frames.
     */
    private HandlerThread decodeThread = new HandlerThread("QrEncode");
    private Handler mainHandler = new Handler();
    private View hintView;

    /**
     * Read from the "scan_type" extra, defaulting to 1 when absent.
     */
    private int scanType = 1;

    /**
     * Main-thread message hub for the scan loop; it is null until onCreate, which is why
     * sendRestartPreviewDelayed checks it.
     */
    private MainActivityHandler resultHandler;

    private TextView messageView;

    private ImageView backButton;

    private ImageView flashButton;

    private Handler workerHandler;

    private DialogDriver permissionDialog;

    private CameraHelper cameraHelper;

    private Preview preview;

    /**
     * Runs the scan state machine on the looper of the thread that builds it, which is the main
     * thread in onCreate. PREVIEW means a frame is being decoded and outcomes are accepted.
     * SUCCESS means a result was taken and the loop waits for a restart. DONE means the loop is
     * shut down and nothing restarts it.
     */
    private static class MainActivityHandler extends Handler {

        private static enum State {
            PREVIEW, SUCCESS, DONE
        }

        private final CaptureExtendActivity activity;
        private State state;
        private final DecodeThread decodeThread;
        private Preview preview;

        public MainActivityHandler(CaptureExtendActivity activity, Collection<BarcodeFormat> decodeFormats,
                                   Map<DecodeHintType,?> baseHints, String characterSet) {
            this.activity = activity;
            // Reads the activity's preview field at construction, so onCreate must assign preview
            // before creating this handler; otherwise this stays null and every frame request
            // throws NullPointerException.
            this.preview = activity.getPreviewInternal();

            decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
            decodeThread.start();
            // Starts in SUCCESS rather than PREVIEW, so the first restart message, sent from
            // onResume, is what triggers the first frame request.
            state = State.SUCCESS;

        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.preview_scan_restart) {
                restartPreviewAndDecode();
            } else if (message.what == R.id.decode_succeeded) {
                // Only a success that arrives while in PREVIEW is used; one arriving after SUCCESS
                // or DONE is dropped.
                if (state == State.PREVIEW) {
                    state = State.SUCCESS;

                    preview.setPreviewState(0);

                    activity.handleDecodedText((Result) message.obj);

                }
            } else if (message.what == R.id.decode_failed) {
                // A failed frame immediately requests the next one, so the loop keeps asking for
                // frames until a success or shutdown.
                if (state == State.PREVIEW) {
                    preview.requestPreviewFrame(decodeThread.getHandler(),
                            R.id.decode);
                }
            } else if (message.what == R.id.return_scan_result) {
                // Returns whatever Intent the message carries as an OK result and closes the
                // screen.
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish();
            } else if (message.what == R.id.to_decode) {
                // Relays a gallery image Uri from onActivityResult to the decode thread's handler
                // under the same message id and payload.
                Handler handler = decodeThread.getHandler();
                Message msgApply = Message.obtain(handler, R.id.to_decode);
                msgApply.obj = message.obj;
                handler.sendMessage(msgApply);
            } else if (message.what == R.id.do_auto_focus) {
                if (state == State.PREVIEW) {
                    try {

                        // Autofocus exceptions are swallowed so they don't propagate out of
                        // handleMessage.
                        preview.autoFocus();
                    } catch (Exception e) {
                    }

                }
            } else if (message.what == R.id.decode_done) {
                state = State.DONE;
            } else if (message.what == R.id.request_quit) {
                // Queued by onDestroy, so the shutdown runs here on the main looper after
                // onDestroy has returned.
                quitSynchronously();
            } else if (message.what == R.id.show_permission_settings_dialog) {
                // isDestroyed is overridden to also report finishing, so no dialog is shown once
                // finish has been called.
                if (!activity.isDestroyed()) {
                    activity.showErrorDialog();
                }
            }
        }

        /**
         * Restart messages that arrive while already in PREVIEW are ignored instead of issuing
         * another frame request.
         */
        private void restartPreviewAndDecode() {
            if (state == State.SUCCESS) {
                state = State.PREVIEW;
                preview.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        /**
         * DONE is set first so decode messages handled afterwards are ignored. The quit message
         * then goes to the decode thread, the join waits at most 500 ms for that thread to end,
         * and an interrupt only ends the wait. Success and failure messages already queued are
         * cleared last.
         */
        public void quitSynchronously() {
            state = State.DONE;
            Message quit = Message.obtain(decodeThread.getHandler(), R.id.request_quit);
            quit.sendToTarget();
            try {
                decodeThread.join(500L);
            } catch (InterruptedException e) {
            }

            removeMessages(R.id.decode_succeeded);
            removeMessages(R.id.decode_failed);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_extend);

        // The saved-state Bundle is handed over so CameraHelper can pick up what saveInstanceState
        // stored in onSaveInstanceState.
        cameraHelper = new CameraHelper(this, savedInstanceState);
        // Clears any brightness override so the window follows the system setting.
        resetScreenBrightness();

        // Must come before the handler construction below, which reads this field.
        preview = new Preview(cameraHelper, (ViewGroup) findViewById(R.id.container));
        if (resultHandler == null) {
            // 构建一个用于回调的Handler
            Map<DecodeHintType, Object> hint = new HashMap(2);
            // TRY_HARDER is the only hint, keyed with a null value; decode formats and character
            // set are passed as null.
            hint.put(DecodeHintType.TRY_HARDER, null);
            resultHandler = new MainActivityHandler(this, null, hint, null);

        }
        messageView = (TextView) findViewById(R.id.message_tv);
        backButton = (ImageView) findViewById(R.id.bt_back);
        flashButton = (ImageView) findViewById(R.id.bt_flash);
        hintView = findViewById(R.id.iv_camera_hint);
        // scan_msg
        Intent intent = getIntent();
        // An empty or missing "scan_msg" extra keeps the layout's default text.
        String msg = intent.getStringExtra("scan_msg");
        if (!TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
        }
        scanType = intent.getIntExtra("scan_type", 1);

        titleBar = new TitleBar(this);
        final FrameLayout container = findViewById(android.R.id.content);
        container.addView(titleBar);
        // The first listener finishes the screen; the one paired with R.string.picture opens the
        // gallery picker.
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

        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        decodeThread.start();
        workerHandler = new Handler(decodeThread.getLooper());

        backButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        // Asks only when CAMERA is not yet granted; the answer comes back in
        // onRequestPermissionsResult with request code 0.
        requestCameraPermission();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Falls back to the unlocalized context when LanguageManager returns null.
        Context context = LanguageManager.getInstance().createLocalizedContext(newBase);
        super.attachBaseContext(context == null ? newBase : context);
    }

    /**
     * Drops every char whose value is 65535 before finishing with the text. For example, a 3-char
     * text with one such char in the middle returns the other 2 chars in order. Empty text instead
     * restarts scanning at once, moving the handler from SUCCESS back to PREVIEW.
     */
    void handleDecodedText(Result result) {
        String text = result.getText();
        if (!TextUtils.isEmpty(text)) {
            StringBuilder filtered = new StringBuilder();
            final char[] chs = text.toCharArray();
            for (int i = 0; i < chs.length; i++) {
                final char ch = chs[i];
                if (ch != 65535) {
                    filtered.append(ch);
                }
            }
            finishWithResult(0, filtered.toString());
        } else {
            sendRestartPreviewDelayed(0L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for gallery request code 1001 that carries a data Uri is decoded; a
        // cancelled pick leaves the camera loop as it was.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                Message msgApply = Message.obtain();
                msgApply.what = R.id.to_decode;
                msgApply.obj = imageUri;
                // Goes through resultHandler, which relays the Uri to the decode thread.
                getHandler().sendMessage(msgApply);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.bt_flash) {
            // The icon follows the flash state read back after the toggle.
            preview.toggleFlash();
            if (preview.isFlashOn()) {
                flashButton.setImageResource(R.drawable.ic_open_flash);
            } else {
                flashButton.setImageResource(R.drawable.ic_close_flash);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        preview.handleConfigurationChanged();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Teardown order is preview and camera helper first, then all RenderScript contexts, then
        // request_quit queued on resultHandler, and finally the activity's own HandlerThread. The
        // queued message runs quitSynchronously later on the main looper.
        preview.destroy();
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        RenderScript.releaseAllContexts();
        Message quit = Message.obtain(getHandler(), R.id.request_quit);
        quit.sendToTarget();
        decodeThread.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preview.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches requestCameraPermission. An empty grantResults array, as when the
        // request is interrupted, leaves allow true, so nothing happens.
        if (requestCode == 0) {
            boolean allow = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allow = false;
                    break;
                }
            }
            if (!allow) {
                // No rationale after a denial means the system will no longer prompt, so the user
                // is pointed to Settings; an ordinary denial just closes the scanner.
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
        getWindow().getDecorView().getRootView().setBackgroundColor(0xff000000);

        preview.resume();
        // Starts the scan loop: from SUCCESS it moves to PREVIEW and requests the first frame, and
        // while already in PREVIEW the message is ignored.
        sendRestartPreviewDelayed(0L);

        // Closes the settings dialog when the user comes back with CAMERA now granted.
        dismissPermissionDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraHelper != null) {
            cameraHelper.saveInstanceState(outState);
        }
    }

    /**
     * Does nothing until resultHandler exists.
     */
    public void sendRestartPreviewDelayed(long delayMS) {
        if (resultHandler != null) {
            resultHandler.sendEmptyMessageDelayed(R.id.preview_scan_restart, delayMS);
        }
    }

    /**
     * 1.0f forces full brightness; -1.0f removes the override so the user's preference applies.
     * The attributes are applied through runOnUiThread, so this may be called from any thread.
     */
    public void setScreenBrightness(final boolean isMax) {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        if (isMax) {
            params.screenBrightness = 1.0f;
        } else {
            params.screenBrightness = -1.0f;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().setAttributes(params);
            }
        });
    }

    public void resetScreenBrightness() {
        setScreenBrightness(false);
    }

    public Handler getHandler() {
        return resultHandler;
    }

    /**
     * Also true while finishing, so checks such as the permission dialog handling treat a
     * finishing screen as gone.
     */
    @Override
    public boolean isDestroyed() {
        final boolean isDestroyed = super.isDestroyed();
        return isFinishing() || isDestroyed;
    }

    public Preview getPreview() {
        return preview;
    }

    /**
     * Package-private twin of getPreview, read by MainActivityHandler's constructor.
     */
    Preview getPreviewInternal() {
        return preview;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dialog closing restarts the scan loop, subject to the handler's SUCCESS guard.
        getHandler().sendEmptyMessage(R.id.preview_scan_restart);
    }

    /**
     * The only caller passes 0 as resultCode; the activity result itself is always RESULT_OK, with
     * the text under "intent_qr_result".
     */
    private void finishWithResult(int resultCode, String result) {
        Intent intent = new Intent();
        intent.putExtra("intent_qr_result", result);
        intent.putExtra("intent_qr_result_code", resultCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showErrorDialog() {
        // 创建对话框
        new DialogDriver.Builder(CaptureExtendActivity.this).setTitle(ViewTextUtils.getStringRes(R.string.sfc_scan_qrcode_error_hint)).setContentGravity(Gravity.CENTER).
            setSecondButtonText(ViewTextUtils.getStringRes(R.string.dialog_default_button_known)).setListener(new DialogDriver.DialogListener() {
            @Override
            public void onPositiveClick(DialogController controller, View clickButton) {
                super.onPositiveClick(controller, clickButton);
                if (controller != null) {
                    controller.close();
                }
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
        permissionDialog = new DialogDriver.Builder(CaptureExtendActivity.this).setTitle(getString(R.string.scan_camera_permission_tip)).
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
                        DriverLogger.getInstance().errorWithThrowable("MainActivity", "scan qr code from camera failed", e);
                    }
                }
            }
        }).create();
        permissionDialog.setCancelable(false);
    }

    private void pickImageFromGallery() {
        // Asks for any openable image; the result arrives in onActivityResult under code 1001, and
        // when no app can handle the request only a warning is logged.
        Intent pickPictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickPictureIntent.setType("image/*");
        pickPictureIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (pickPictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickPictureIntent, 1001);
        } else {
            DriverLogger.getInstance().warnWithTag("MainActivity", "dispatchSelectPictureIntent, pickPictureIntent is empty");
        }
    }

}
