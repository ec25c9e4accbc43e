/*
 * Starts the collector for the global OCR business type only. start builds a g_2 collector with a
 * GlobalOcrGuideController made from the same params and calls its v method; for any other bizType
 * it does nothing. isEnabled always returns true.
 */
package app.safety;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ocr.guide.GlobalOcrGuideController;
import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.business.g_2;

/**
 * 全球OCR采集启动模块
 */
public class GlobalOcrStarter {
    public static void start(@NonNull  Context context, @NonNull OneSdkParam params) {
        if (BIZ_TYPE.TYPE_GLOBAL_OCR == params.bizType) {
            g_2<?> collector = new g_2<>(context, params, new GlobalOcrGuideController(params));
            collector.v();
        }
    }

    public static boolean isEnabled(){
        return true;
    }

}
