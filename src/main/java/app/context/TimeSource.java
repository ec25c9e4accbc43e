package app.context;

/**
 * 自定义 Timer 的接口
 */
public interface TimeSource {

    /**
     * Returns the current time used for trace timestamps, as set through setTimeSource.
     */
    long getTimestamp();

}
