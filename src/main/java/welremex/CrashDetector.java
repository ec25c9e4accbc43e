/*
 * Contract exposing a single boolean query, implemented by WelreMexStrategy.
 */
package welremex;

/**
 * 判断上一次运行是否异常退出
 */
public interface CrashDetector {
    boolean isLastCrashed();
}
