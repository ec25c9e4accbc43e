/*
 * Default Clock that returns System.currentTimeMillis() through a lazily created singleton. The
 * private constructor leaves getInstance as the only way to obtain it.
 */
package app.clock;

/**
 * {@link Clock}默认实现
 */
public class SystemClock2 implements Clock {

    private SystemClock2() {}

    // 单例
    private static SystemClock2 instance;

    public static SystemClock2 getInstance() {
        if (instance == null) {
            instance = new SystemClock2();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
