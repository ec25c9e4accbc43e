package app.proxy;

/**
 * 可关闭的对象
 */
public interface Closeable2 {
    /**
     * 关闭对象
     */
    void close();
}
