package app.hummer.load;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 字体和日志处理接口
 */
public interface FontLogger {

    // Font

    /**
     * 创建指定字体
     *
     * @param context 上下文
     * @param typeface 字体名称
     * @param style 样式
     * @return 创建好的字体
     */
    Typeface createTypeface(@NonNull Context context, @Nullable String typeface, int style);

    // Logger

    /**
     * 输出普通日志
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void logMessage(String tag, String msg);

    /**
     * 输出错误日志
     *
     * @param tag 日志标签
     * @param e 异常
     */
    void logError(String tag, Exception e);

}
