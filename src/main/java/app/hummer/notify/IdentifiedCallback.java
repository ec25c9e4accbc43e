/*
 * Base callback whose equality rests on the identify and contextId pair. The registry keys
 * listeners by getIdentify and uses equals for duplicate checks and removal.
 */
package app.hummer.notify;

import jscallback.ListenerCallback;

/**
 * 按标识比较的回调
 */
public abstract class IdentifiedCallback implements ListenerCallback {

    private long identify;
    private long contextId;

    protected IdentifiedCallback(long identify, long contextId) {
        this.identify = identify;
        this.contextId = contextId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IdentifiedCallback)) {
            return false;
        }
        IdentifiedCallback oth = (IdentifiedCallback) obj;
        return oth.identify == identify && oth.contextId == contextId;
    }

    /**
     * 回调时参数为对象类型
     */
    @Override
    public Object call(Object... args) {
        // Only the first argument reaches handle, and with no arguments it gets null; call always
        // returns null.
        handle(args.length > 0 ? args[0] : null);
        return null;
    }

    protected abstract void handle(Object param);

    public long getIdentify() {
        return identify;
    }
}
