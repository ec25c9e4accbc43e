package com.didi.payment.commonsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.onekeyshare.ShareConfig;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.payment.commonsdk.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import share.ShareDismissListener;

/**
 * Shares wallet texts (a PIX key) through the system's share sheet, and a page's picture through
 * the share window: saved into the device's pictures.
 */
public class NCommonShareManager {

    /** The result of a share that the driver picked a platform for. */
    public interface CommonShareCallback {
        void onComplete(SharePlatform sharePlatform);

        void onCancel(SharePlatform sharePlatform);

        void onError(SharePlatform sharePlatform);
    }

    /** Opens the share sheet with text as plain text; nothing happens for an empty text. */
    public void showSimpleStrShareWindow(Activity activity, String text) {
        if (activity == null || TextUtils.isEmpty(text)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }

    /**
     * Shows the share window for the picture at imagePath (title over it when given; scene names
     * the page that shares). Its platform's result goes to callback; ShareConfig's listener is told
     * when the window shows and goes away, with or without a platform picked.
     */
    public static void showCommonShareWindow(FragmentActivity activity, String title, String scene,
                                             String imagePath, CommonShareCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.wallet_share_save_image)}, (dialog, which) -> {
                    dialog.dismiss();
                    SharePlatform platform = SharePlatform.SAVEIMAGE_PLATFORM;
                    if (saveToPictures(activity.getContentResolver(), imagePath)) {
                        callback.onComplete(platform);
                    } else {
                        callback.onError(platform);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            ShareDismissListener listener = ShareConfig.getInstance().getShareListener();
            if (listener != null) {
                listener.onShow(activity);
            }
        });
        dialog.setOnDismissListener(d -> {
            ShareDismissListener listener = ShareConfig.getInstance().getShareListener();
            if (listener != null) {
                listener.onDismiss(activity);
            }
        });
        dialog.show();
    }

    /** Copies the PNG at path into the device's pictures; false when there is none or it fails. */
    private static boolean saveToPictures(ContentResolver resolver, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                resolver.delete(uri, null, null);
                return false;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
