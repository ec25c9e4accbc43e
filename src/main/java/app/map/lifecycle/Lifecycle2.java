/*
 * Two-call contract; each implementation decides what start and stop switch on and off.
 */
package app.map.lifecycle;

/**
 * 简单的启动/停止生命周期
 */
public interface Lifecycle2 {
  void start();
  void stop();
}
