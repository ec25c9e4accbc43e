package net.renvanix;

/**
 * 数据包监听器
 */
public interface Listener {

}
