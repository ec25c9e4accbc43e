/*
 * Connects WebChromeClient's onShowFileChooser to a ChooserLauncher. Each call builds a
 * FileChooserAction whose createIntent turns the page's FileChooserParams into a document picker
 * wrapped in a chooser. When the MIME type starts with image/, video/ or audio/, a camera, video
 * or sound-recording intent is added beside the picker. The launcher gets the WebView, the
 * callback and the action, and the action's getResult yields the Uri array that the callback
 * takes.
 */
package com.didiglobal.api.hybrid;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择对话框支持
 */
public final class FileChooserHandler {
    private final WebView webView;
    private final ChooserLauncher launcher;

    /**
     * 创建FileChooserHandler实例
     *
     * @param webView  关联WebView实例
     * @param launcher ChooserLauncher 实例
     */
    public FileChooserHandler(WebView webView, final ChooserLauncher launcher) {
        super();
        this.webView = webView;
        this.launcher = launcher;
    }

    /**
     * FileChooserParams and this callback shape exist only from API 21.
     */
    @TargetApi(21)
    public void onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                  final WebChromeClient.FileChooserParams params) {
        // Each request creates a new action, and with it a new empty target file for capture
        // output.
        launcher.launch(webView, filePathCallback, new FileChooserAction(webView.getContext()) {
            @Override
            public Intent createIntent() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // In multiple mode, EXTRA_ALLOW_MULTIPLE lets the picker return more than one
                // document.
                if (params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }

                String[] acceptTypes = params.getAcceptTypes();
                if (acceptTypes != null) {
                    if (acceptTypes.length > 1) {
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
                        intent.setType("*/*");
                    } else if (acceptTypes.length > 0) {
                        String mimeType = acceptTypes[0];
                        if (TextUtils.isEmpty(mimeType)) {
                            mimeType = "image/*";
                        }
                        intent.setType(mimeType);
                    } else {
                        intent.setType("image/*");
                    }
                }
                // The type is read back after the branches above; it is null only when acceptTypes
                // was null, and then no capture intents are added.
                final String mimeType = intent.getType();
                Intent result = Intent.createChooser(intent, getChooserTitle());
                List<Intent> extraIntents = new ArrayList<Intent>(2);
                if (mimeType != null) {
                    if (mimeType.startsWith("image/")) {
                        extraIntents.add(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, getFileUri()));
                    }
                    if (mimeType.startsWith("video/")) {
                        extraIntents.add(new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, getFileUri()));
                    }
                    if (mimeType.startsWith("audio/")) {
                        // The sound recorder gets no output Uri, so its result comes back only
                        // through the returned intent and parseResult.
                        extraIntents.add(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
                    }
                }
                // EXTRA_INITIAL_INTENTS shows the capture intents in the chooser alongside the
                // document picker.
                if (!extraIntents.isEmpty()) {
                    result.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                            extraIntents.toArray(new Intent[extraIntents.size()]));
                }
                return result;
            }

            public CharSequence getChooserTitle() {
                return params.getTitle();
            }
        });
    }
}
