package app.proxy;

/**
 * 标记接口
 */
public interface Marker {
}
