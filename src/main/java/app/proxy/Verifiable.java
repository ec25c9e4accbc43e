package app.proxy;

/**
 * 检查对象是否有效
 */
public interface Verifiable {
    /**
     * 检查对象是否有效
     */
    boolean isValid();
}
