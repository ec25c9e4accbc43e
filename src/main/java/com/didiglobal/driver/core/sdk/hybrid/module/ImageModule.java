/*
 * Exposes image and scanning functions to the web page and delegates all the work to one
 * ImageHelper. Each bridge method reads its JSON arguments and gives the helper a listener or the
 * page callback. The listener passes the result back, mostly as {"image": base64}. Null arguments
 * make every bridge method return without replying. Activity and permission results reach the
 * helper only through handleActivityResult and handleRequestPermissionsResult, which the host has
 * to forward.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.content.Intent;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.driver.util.ViewTextUtils;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;
import app.core.log.DriverLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 图片相关通用功能
 */
public class ImageModule extends AbstractHybridModule {

    /**
     * Built once in the constructor from the activity returned at that moment, so the helper stays
     * bound to that activity for the module's lifetime.
     */
    private final ImageHelper mImageHelper;

    public ImageModule(HybridContainer hybridContainer) {
        super(hybridContainer);
        mImageHelper = new ImageHelper(getActivity());
    }

    @JsBridgeMethod(value = "compressImage")
    public void compressImage(JSONObject dataFromJs, final JsCallback callback) {
        if (dataFromJs == null) {
            return;
        }

        // A missing limitSize reaches the helper as 0 through optInt.
        int limitSize = dataFromJs.optInt("limitSize");

        mImageHelper.handleCompressImage(limitSize, new ImageHelper.ImageResultListener() {
            @Override
            public void onResult(String base64, Map<String, Object> extra) {
                // The logged size is the length of the base64 text, not of the decoded image. For
                // example, 3000 image bytes encode to 4000 characters and are logged as about 4000
                // bytes.
                DriverLogger.getInstance().debugMessage("【compressImage】result size : " + Formatter.formatShortFileSize(getActivity().getApplicationContext(), base64.length()));
                JSONObject object = new JSONObject(Collections.singletonMap("image", base64));
                callback.callback(object);
            }
        });
    }

    /**
     * JSON: { "width": 1024, "height": 768, "quality": 60 }
     * JSON 参数解释：
     *  width 目标宽 (整型)
     * height 目标高 (整型)
     * quality 图片质量 (整型)
     */
    @JsBridgeMethod(value = "photograph")
    public void photograph(JSONObject dataFromJs, final JsCallback callback) {
        if (dataFromJs == null) {
            return;
        }

        // Any missing width, height or quality is passed to the helper as 0.
        int width = dataFromJs.optInt("width");
        int height = dataFromJs.optInt("height");
        int quality = dataFromJs.optInt("quality");

        mImageHelper.handleImageCamera(width, height, quality, new ImageHelper.ImageResultListener() {
            @Override
            public void onResult(String base64, Map<String, Object> result) {
                callback.callback(new JSONObject(Collections.singletonMap("image", base64)));
            }
        });
    }

    /**
     * JSON: {"width": 1024, "height": 768, "quality": 60}
     * JSON 参数解释：
     *  width 目标宽 (整型)
     * height 目标高 (整型)
     * quality 图片质量 (整型)
     */
    @JsBridgeMethod(value = "resizeImage")
    public void resizeImage(JSONObject dataFromJs, final JsCallback callback) {
        if (dataFromJs == null) {
            return;
        }

        int width = dataFromJs.optInt("width");
        int height = dataFromJs.optInt("height");
        int quality = dataFromJs.optInt("quality");


        mImageHelper.handleResizeImage(width, height, quality, new ImageHelper.ImageResultListener() {
            @Override
            public void onResult(String base64, Map<String, Object> extra) {
                callback.callback(new JSONObject(Collections.singletonMap("image", base64)));
            }
        });
    }

    @JsBridgeMethod(value = "screenshot")
    public void screenshot(JSONObject dataFromJs, final JsCallback callback) {
        // The map is filled only inside the listener, so the errno keys are set per result.
        final Map<String, Object> result = new HashMap<>();
        if (dataFromJs == null || getActivity() == null) {
            return;
        }
        // The "save" value is passed as an int flag and becomes 0 when absent.
        int needSaveFile = dataFromJs.optInt("save");
        mImageHelper.captureScreenshot(needSaveFile, new ImageHelper.ImageResultListener() {
            @Override
            public void onResult(String base64, Map<String, Object> extra) {
                // A blank capture replies {"errno":-1}. A success replies
                // {"errno":0,"result":base64}. This reply shape differs from the "image" key used
                // elsewhere.
                if (ViewTextUtils.isBlank(base64)) {
                    result.put("errno", -1);
                } else {
                    result.put("errno", 0);
                    result.put("result", base64);
                }
                callback.callback(new JSONObject(result));
            }
        });
    }

    @JsBridgeMethod(value = "bigImageNativeUpload")
    public void bigImageNativeUpload(JSONObject dataFromJs, JsCallback callback) {
        if (dataFromJs == null) {
            return;
        }

        // The helper receives the raw arguments and the page callback and replies to the page
        // itself.
        mImageHelper.startPlainRequest(dataFromJs, callback);
    }

    @JsBridgeMethod(value = "chooseImage")
    public void chooseImage(JSONObject dataFromJs, final JsCallback callback) {
        if (dataFromJs == null) {
            return;
        }

        mImageHelper.showImageChooser(dataFromJs, new ImageHelper.ImageResultListener() {
            @Override
            public void onResult(String base64, Map<String, Object> growth) {
                // growth 可能为空，所以需要判断一下
                Map<String, Object> data = new HashMap<>(growth != null ? growth.size() + 1 : 1);
                data.put("image", base64);
                if (growth != null) {
                    // The extra entries are copied after the image, so an "image" key in growth
                    // replaces the base64 value.
                    data.putAll(growth);
                }
                JSONObject object = new JSONObject(data);
                callback.callback(object);
            }
        });
    }

    /**
     * 与 chooseImage 相同
     */
    @JsBridgeMethod(value = "chooseImageV2")
    public void chooseImageV2(JSONObject dataFromJs, final JsCallback callback) {
        // Gives the page a second bridge name with the same behavior.
        chooseImage(dataFromJs, callback);
    }

    /**
     * Public entry point that the host calls from its own onActivityResult. Without it, camera and
     * gallery results never reach the helper.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        mImageHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards permission results in the same way, so flows that wait on a permission can
     * continue.
     */
    public void handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @JsBridgeMethod(value = "boletoBarCodeScan")
    public void launchBarCodeScanner(JSONObject dataFromJS, JsCallback callback) {
        if (dataFromJS == null) {
            return;
        }
        mImageHelper.openManualQrInput(dataFromJS, new ImageHelper.ScanResultListener() {
            @Override
            public void onResult(JSONObject result) {
                new StringBuilder()
                        .append("JSONObject").append(result.optString("barcode"));

                // The helper's result object goes to the page unchanged, including its "barcode"
                // field.
                callback.callback(result);
            }
        });
    }

    /**
     * 唤出扫码界面
     */
    @JsBridgeMethod(value = "launchScan")
    public void launchQrCodeScanner(JSONObject dataFromJs, final JsCallback resultCallback) {
        if (dataFromJs == null) {
            return;
        }

        mImageHelper.openQrScanner(dataFromJs, new ImageHelper.ScanResultListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                // The scan result is forwarded to the page unchanged.
                resultCallback.callback(jsonObject);
            }
        });
    }

    /**
     * 拍照/图库选取
     */
    @JsBridgeMethod(value = "pickImage")
    public void pickImage(JSONObject dataFromJS, final JsCallback resultCallback) {
        if (dataFromJS == null) {
            return;
        }

        // ImagePickerListener provides a finished JSONObject, so no reply is built here.
        mImageHelper.showImagePicker(dataFromJS, new ImageHelper.ImagePickerListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                resultCallback.callback(jsonObject);
            }
        });

    }

    @JsBridgeMethod(value = "videoNativeUpload")
    public void videoNativeUpload(JSONObject dataFromJS, JsCallback callback) {
        if (dataFromJS == null) {
            return;
        }
        // As with bigImageNativeUpload, the helper holds the callback and replies to the page
        // directly.
        mImageHelper.startPickedRequest(dataFromJS, callback);
    }
}
