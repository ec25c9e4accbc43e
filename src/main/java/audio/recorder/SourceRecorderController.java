package audio.recorder;

/**
 * Adds a start entry point that takes an explicit file path and record parameters.
 */
public interface SourceRecorderController extends RecorderController {

    /**
     * 启动录音
     *
     * @param filePath 文件路径
     * @param params 录音参数
     */
    void startRecord(String filePath, record.RecordParams params);
}
