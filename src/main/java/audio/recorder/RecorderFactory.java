/*
 * Returns a SourceRecorderController by building a new LogUtils on each call and delegating to its
 * create.
 */
package audio.recorder;

import app.throttle.LogUtils;

/**
 * 录音机工厂类
 */
public final class RecorderFactory {

    /**
     * 创建录音机控制器
     *
     * @return 录音机控制器实例
     */
    public static SourceRecorderController create() {
        return new LogUtils().create();
    }
}
